package stubs.server

import com.google.gson.JsonObject
import java.net.URLConnection

/**
 * Placeholder images for seeded photos: GET /images/<name> answers the file stubs/server/resources/stand-in/images/<name>
 * (a small picture of one solid shape), and GET app_ios/api/image.php?val=<name> the same. A seed names one by its path,
 * "/images/<name>" ([served] gives its address), or, in a photo list that the app loads through image.php, by its name.
 */
class ImageArea(@Suppress("UNUSED_PARAMETER") server: StandInServer) : Area {
    override fun handle(call: Call): Boolean {
        // The app's image.php?val=<name> (a seeded photo of a list: GetImageList's url) answers the same pictures
        val name = (if (call.path == "/app_ios/api/image.php") call.query["val"]?.takeIf { image(it) != null }
            else call.path.removePrefix("/images/").takeIf { it != call.path })?.takeIf { call.method == "GET" } ?: return false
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
