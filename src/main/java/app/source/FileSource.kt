/*
 * Request body read from a file. The content length is the file's size at the time it is asked
 * for. Each write opens a new stream and copies it to the sink.
 */
package app.source

import buffer.BufferSink
import buffer.Encodings
import buffer.InputSource
import java.io.File
import java.io.FileInputStream

class FileSource(
    val mediaType: MediaType?,
    val file: File
) : RequestBodies() {
    
    override fun getContentType() = mediaType
    
    override fun contentLength() = file.length()
    
    override fun writeTo(sink: BufferSink) {
        // use closes the wrapping source after the copy, even when writeAll throws.
        InputSource(FileInputStream(file), Encodings.DEFAULT).use { source ->
            sink.writeAll(source)
        }
    }
}
