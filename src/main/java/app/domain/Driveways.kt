/*
 * Holds the perpetual and days counts; a perpetual count above zero makes DrivewayHistoryData's
 * ppv Active.
 */
package app.domain

data class Driveways(val perpetual: Int, val days: Int)
