/*
 * The stand-in for the app's three backends, which can't be had here: the old PHP API
 * (app_android/api/getData.php?main_type=..., local/NAME.php, service/NAME.php), the main JSON API (api/v1, api/v2:
 * Bearer token, {data, error} envelope, token refresh on 401) and the site API (api/v1/articles/...).
 * A small HTTP server on loopback (the JDK's com.sun.net.httpserver). It keeps what the app posts (in memory,
 * for the run) and answers from that and from the data seeded per area in stubs/server/resources/stand-in/.
 * It answers only the endpoints the app's jobs call, in the shapes the app's models read.
 * The app reaches it through the setting app.backend.url (NetworkClients.backendUrl), which keeps each
 * backend's path: the old API under /app_android/, the main and site APIs under /api/.
 * One handler per area (AuthArea, OldApiArea, ...); a later part adds its area as a file stubs.server.<Name>Area
 * (a class implementing Area with a constructor taking the StandInServer), with its seed file.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import org.junit.rules.ExternalResource

class StandInServer {
    val gson = Gson()
    /** Everything the stand-in knows about the app's users: seeded, then what the app posts. */
    val clients = Clients(seed("clients"))
    val tokens = TokenIssuer(seed("auth").get("tokenLifetimeSeconds").asLong)
    val areas: List<Area> = listOf(AuthArea(this), OldApiArea(this)) + partAreas()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        executor = Executors.newFixedThreadPool(4)
        createContext("/") { exchange -> serve(exchange) }
    }

    /** The parts' areas: each class stubs.server.<Name>Area beside this one, so that a part adds its area by adding its file. */
    private fun partAreas(): List<Area> =
        java.io.File(StandInServer::class.java.getResource("StandInServer.class")!!.toURI()).parentFile
            .list().orEmpty().filter { it.endsWith("Area.class") && '$' !in it }.sorted()
            .map { Class.forName("stubs.server." + it.removeSuffix(".class")) }
            .filter { !it.isInterface && Area::class.java.isAssignableFrom(it) && it != AuthArea::class.java && it != OldApiArea::class.java }
            .map { it.getConstructor(StandInServer::class.java).newInstance(this) as Area }

    /** The value for the setting app.backend.url. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start() = apply { server.start() }

    fun stop() {
        server.stop(0)
        (server.executor as java.util.concurrent.ExecutorService).shutdownNow()
    }

    /** The seed file of one area: stubs/server/resources/stand-in/<name>.json. */
    fun seed(name: String): JsonObject {
        val stream = StandInServer::class.java.getResourceAsStream("/stand-in/$name.json")
            ?: error("no seed file stand-in/$name.json")
        return stream.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    }

    private fun serve(exchange: HttpExchange) {
        val call = Call(exchange, gson)
        try {
            if (areas.none { it.handle(call) }) call.respond(404, JsonObject().apply { addProperty("error", "Not found") })
        } catch (e: Exception) {
            e.printStackTrace()
            call.respond(500, JsonObject().apply { addProperty("error", e.toString()) })
        } finally {
            exchange.close()
        }
    }

    /** Starts the stand-in before the app is created and points the setting at it; stops it after. */
    class Rule : ExternalResource() {
        lateinit var server: StandInServer

        override fun before() {
            server = StandInServer().start()
            System.setProperty(BACKEND_URL_PROPERTY, server.url)
        }

        override fun after() {
            System.clearProperty(BACKEND_URL_PROPERTY)
            server.stop()
        }
    }

    companion object {
        /** The app's setting (app.navhost.NetworkClients.BACKEND_URL_PROPERTY). */
        const val BACKEND_URL_PROPERTY = "app.backend.url"
    }
}

/** One backend area: answers the calls it knows and returns true, or leaves them to the next area. */
fun interface Area {
    fun handle(call: Call): Boolean
}

/** One request: its method, path, query and JSON body, and the answer. */
class Call(private val exchange: HttpExchange, private val gson: Gson) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.path
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
    /** The raw request body (a multipart upload); [body] reads the same bytes as JSON. */
    val bytes: ByteArray by lazy { exchange.requestBody.readBytes() }
    val body: JsonObject by lazy {
        val text = bytes.toString(Charsets.UTF_8)
        if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun respond(status: Int, json: JsonElement) {
        val bytes = gson.toJson(json).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** An answer that is not JSON (a file). */
    fun respondBytes(status: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The main API's envelope: {"data": ..., "error": null}. */
    fun data(data: JsonElement, status: Int = 200) = respond(status, JsonObject().apply { add("data", data); add("error", null) })

    /** The main API's error: a 4xx with {"data": null, "error": {"code", "message"}}. */
    fun error(status: Int, code: String, message: String) = respond(status, JsonObject().apply {
        add("data", null)
        add("error", JsonObject().apply { addProperty("code", code); addProperty("message", message) })
    })
}
