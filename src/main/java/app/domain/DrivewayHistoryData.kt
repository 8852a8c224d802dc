package app.domain

/**
 * Bundles driveway totals, history entries and region into one result.
 */
data class DrivewayHistoryData(
    val driveways: Driveways,
    val drivewayList: List<DrivewayHistory>,
    val region: String?
) {
    /** A perpetual pass makes the history the pass holder's. */
    val ppv: app.history.DrivewayHistoryState.PpvState
        get() = if (driveways.perpetual > 0) app.history.DrivewayHistoryState.PpvState.Active else app.history.DrivewayHistoryState.PpvState.Inactive
}
