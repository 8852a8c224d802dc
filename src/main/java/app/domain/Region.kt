package app.domain

/** The client's region: Saint Petersburg or the Leningrad Oblast. */
enum class Region {
    SPB,
    LO,
}
