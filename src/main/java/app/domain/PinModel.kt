/*
 * Holds whether PIN and biometric unlock are each switched on.
 */
package app.domain

data class PinModel(val isPinEnabled: Boolean, val isBiometricEnabled: Boolean)
