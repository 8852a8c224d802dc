/*
 * Wraps the minimum app version as a plain string value.
 */
package app.domain

data class MinAppVersion(val value: String)
