/*
 * Request body that wraps an existing payload; the payload's size is the content length, and the
 * payload is written to the sink as is.
 */
package app.source

import buffer.BufferSink
import buffer.Payload

class StreamSource(
    val mediaType: MediaType?,
    val source: Payload
) : RequestBodies() {
    
    override fun getContentType() = mediaType
    
    override fun contentLength() = source.size
    
    override fun writeTo(sink: BufferSink) {
        sink.writePayload(source)
    }
}
