package stubs.server

import com.google.gson.JsonObject
import java.net.URLConnection

/**
 * Placeholder images for seeded photos: GET /images/<name> answers the file stubs/server/resources/stand-in/images/<name>
 * (a small picture of one solid shape). A seed names one by its path, "/images/<name>"; [served] gives its address.
 */
class ImageArea(@Suppress("UNUSED_PARAMETER") server: StandInServer) : Area {
    override fun handle(call: Call): Boolean {
        val name = call.path.removePrefix("/images/").takeIf { call.method == "GET" && it != call.path } ?: return false
        val bytes = image(name)
        if (bytes == null) call.error(404, "NotFound", "Файл не найден")
        else call.respondBytes(200, URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream", bytes)
        return true
    }
}

/** The bytes of the picture stubs/server/resources/stand-in/images/<name>, or null. */
fun image(name: String) = StandInServer::class.java.getResourceAsStream("/stand-in/images/$name")?.use { it.readBytes() }

/** A seeded photo's address: a path ("/images/<name>") on this stand-in, a full URL as it stands. */
fun StandInServer.served(url: String) = if (url.startsWith("/")) this.url + url else url

/** Gives each of the fields a picture's address on this stand-in ([served]), in place; null fields stay null. */
fun StandInServer.serve(json: JsonObject, vararg fields: String) =
    fields.forEach { f -> json.get(f)?.takeIf { !it.isJsonNull }?.let { json.addProperty(f, served(it.asString)) } }
