/*
 * Pairs a name with a URL string, both mutable and unvalidated.
 */
package app.model

data class WebcamModel(
    var name: String,
    var url: String
)
