package app.domain

/**
 * Bundles driveway totals, history entries and region into one result.
 */
data class DrivewayHistoryData(
    val driveways: Driveways,
    val drivewayList: List<DrivewayHistory>,
    val region: Region
)
