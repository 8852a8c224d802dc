package stubs.server

import java.net.URLConnection

/**
 * The seeds' image files (stubs/server/resources/stand-in/media/): GET media/<name> answers the file's bytes. A seed
 * names such a file by its path ("media/offer-1.png"); the area that answers it puts the stand-in's address before it.
 */
@Suppress("UNUSED_PARAMETER")
class MediaArea(server: StandInServer) : Area {
    override fun handle(call: Call): Boolean {
        val path = call.path.removePrefix("/")
        if (call.method != "GET" || !path.startsWith("media/")) return false
        val bytes = StandInServer::class.java.getResourceAsStream("/stand-in/$path")?.use { it.readBytes() }
            ?: return true.also { call.error(404, "NotFound", "Файл не найден") }
        call.respondBytes(200, URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream", bytes)
        return true
    }
}
