package app.navhost

/** The app's look that goes with each launcher icon (AppIcon). */
enum class IconTheme {
    DEFAULT,
    CLASSIC,
    BLUE,
    FEBRUARY_23,
    FEBRUARY_14,
    MARCH_8,
    MARCH_9,
    NEW_YEAR,
}
