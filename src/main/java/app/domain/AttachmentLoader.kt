/*
 * Checks the document at a path and uploads it as a new attachment. Its info is read on
 * Dispatchers.IO, and an unsupported MIME type or a path already among the attachments throws.
 * Otherwise the document is uploaded and wrapped with the returned uri.
 */
package app.domain

import android.webkit.MimeTypeMap
import app.repository.AttachmentRepository
import app.repository.getDocumentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentLoader {

    /**
     * Construction fails while AttachmentRepository.instance is still null.
     */
    val repository = AttachmentRepository.instance
        ?: throw NullPointerException("Сначала нужно вызвать метод инициализации init")

    suspend fun fetchAttachment(
        path: String,
        attachments: ArrayList<SpareDocument>
    ): SpareDocument {
        val documentInfo = withContext(Dispatchers.IO) {
            repository.getDocumentInfo(path)
        }

        if (documentInfo.mimeType !in MimeTypes.mimeToExtension) {
            // For example, image/png gives ".png", and a type MimeTypeMap cannot map gives an
            // empty suffix in the error.
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(documentInfo.mimeType)
                ?.let { ".$it" } ?: ""
            throw UnsupportedFileError(extension)
        }

        if (attachments.firstOrNull { it.info.uri == path } != null) {
            throw DoubleUploadFileError(documentInfo.name)
        }

        val uri = repository.uploadImage(documentInfo)

        return SpareDocument(uri, documentInfo)
    }
}
