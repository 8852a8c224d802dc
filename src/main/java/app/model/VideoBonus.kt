/*
 * Holds seven mutable strings; is_file and level also stay unparsed text.
 */
package app.model

data class VideoBonus(
    var filename: String,
    var filetype: String,
    var id: String,
    var is_file: String,
    var level: String,
    var link: String,
    var name: String
)
