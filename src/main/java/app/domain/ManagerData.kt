/*
 * Pairs a manager with a registration flag.
 */
package app.domain

import app.model.Manager

data class ManagerData(
    val isRegistered: Boolean,
    val manager: Manager
)
