package app.common

/** Patterns the app builds once and shares. */
object LazyDependencies {

    /** What is not a digit ("120 000 км" keeps "120000"). */
    val numberFilterRegex: Lazy<Regex> = lazy { Regex("\\D") }

    /** A file name's extension with its dot ("scan.pdf" keeps "scan"). */
    val fileNameRegex: Regex = Regex("\\.[^.]*$")

    /** Splits a car plate where letters meet digits or at spaces: "A123BC77" gives A, 123, BC, 77. */
    val firstDependency: Lazy<Regex> = lazy { Regex("\\s+|(?<=[^\\d\\s])(?=\\d)|(?<=\\d)(?=[^\\d\\s])") }
}
