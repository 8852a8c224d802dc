/*
 * Maps document MIME types to file extensions; a lookup of any type not listed gives null.
 */
package app.domain

object MimeTypes {
    val mimeToExtension = mapOf(
        "application/pdf" to "pdf",
        "text/plain" to "txt",
        "application/msword" to "doc",
        "application/vnd.ms-excel" to "xls",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to "docx",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to "xlsx"
    )
}
