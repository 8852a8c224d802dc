/*
 * Queries the content resolver for a URI's display name and MIME type and returns them with the
 * original URI string as a DocumentInfo.
 */
package app.repository

import android.net.Uri
import app.domain.DocumentInfo

/**
 * Get document metadata from URI
 */
internal suspend fun AttachmentRepository.getDocumentInfo(uriString: String): DocumentInfo {
    val uri = Uri.parse(uriString)
    val cursor = context.contentResolver.query(
        uri,
        arrayOf("_display_name", "mime_type"),
        null,
        null
    )
    
    // use closes the cursor; a null cursor, no rows or a null column value all end in
    // NullPointerException.
    return cursor?.use {
        if (it.moveToFirst()) {
            val nameIndex = it.getColumnIndexOrThrow("_display_name")
            val mimeTypeIndex = it.getColumnIndexOrThrow("mime_type")
            val name = it.getString(nameIndex)
            val mimeType = it.getString(mimeTypeIndex)
            DocumentInfo(name!!, mimeType!!, uriString)
        } else null
    } ?: throw NullPointerException()
}
