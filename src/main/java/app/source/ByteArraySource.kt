/*
 * Request body held in memory: the given length is reported as the content length and is handed
 * with the bytes to the sink.
 */
package app.source

import buffer.BufferSink

class ByteArraySource(
    val mediaType: MediaType?,
    val length: Int,
    val bytes: ByteArray
) : RequestBodies() {
    
    override fun getContentType() = mediaType
    
    override fun contentLength() = length.toLong()
    
    override fun writeTo(sink: BufferSink) {
        sink.writeBytes(length, bytes)
    }
}
