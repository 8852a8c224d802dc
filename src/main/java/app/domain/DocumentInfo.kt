/*
 * Name, MIME type and URI string describing a single document.
 */
package app.domain

data class DocumentInfo(val name: String, val mimeType: String, val uri: String)
