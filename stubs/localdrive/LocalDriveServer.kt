// Stand-in for Google Drive's server: a small local HTTP server that answers the Drive v3 requests
// the app makes through the real Drive client (files list with q by name, create and update with
// a resumable or media upload, get with alt=media). Files are kept in memory. It runs on the JDK's
// com.sun.net.httpserver, which Android lacks, so only tests and the start program start it; they
// point the "drive.root.url" system property at rootUrl, which GoogleAccountFragment reads.
package localdrive

import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream

class LocalDriveServer : AutoCloseable {
    class StoredFile(val metadata: File, var content: ByteArray)

    /** The files on this Drive by id. */
    val files = ConcurrentHashMap<String, StoredFile>()
    // Resumable uploads under way: upload id to the metadata of the file they create or update
    private val sessions = ConcurrentHashMap<String, File>()
    private val ids = AtomicInteger()
    private val json = JacksonFactory.getDefaultInstance()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val rootUrl: String
        get() = "http://${server.address.hostString}:${server.address.port}/"

    fun start(): LocalDriveServer = apply {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, error(500, e.toString().replace("\"", "'")))
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    override fun close() = server.stop(0)

    /** The content of the file with this name, or null when there is none. */
    fun content(name: String): ByteArray? = files.values.firstOrNull { it.metadata.name == name }?.content

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestHeaders.getFirst("X-HTTP-Method-Override") ?: exchange.requestMethod
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val input = exchange.requestBody
        val body = (if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(input) else input).readBytes()
        val id = exchange.requestURI.path.substringAfter("/files").trim('/')
        val known = files[id]
        val uploadId = query["upload_id"]
        when {
            uploadId != null -> sessions.remove(uploadId)?.let { send(exchange, 200, json.toByteArray(store(it, body))) }
                ?: send(exchange, 404, error(404, "No such upload"))
            exchange.requestURI.path.startsWith("/upload/") && (id.isEmpty() || known != null) -> {
                val metadata = if (body.isEmpty() || query["uploadType"] == "media") File()
                    else json.fromInputStream(body.inputStream(), File::class.java)
                metadata.id = id.ifEmpty { null }
                if (query["uploadType"] == "resumable") {
                    metadata.mimeType = metadata.mimeType ?: exchange.requestHeaders.getFirst("X-Upload-Content-Type")
                    val session = "${ids.incrementAndGet()}"
                    sessions[session] = metadata
                    exchange.responseHeaders.set("Location", "${rootUrl.trimEnd('/')}${exchange.requestURI.path}?uploadType=resumable&upload_id=$session")
                    send(exchange, 200, ByteArray(0))
                } else {
                    metadata.mimeType = exchange.requestHeaders.getFirst("Content-Type")
                    send(exchange, 200, json.toByteArray(store(metadata, body)))
                }
            }
            method == "GET" && id.isEmpty() -> {
                val name = Regex("name\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'").find(query["q"] ?: "")?.groupValues?.get(1)
                val found = files.values.filter { name == null || it.metadata.name == name }.map { it.metadata }
                send(exchange, 200, json.toByteArray(FileList().setKind("drive#fileList").setFiles(found)))
            }
            method == "GET" && known != null && query["alt"] == "media" ->
                send(exchange, 200, known.content, "application/octet-stream")
            method == "GET" && known != null -> send(exchange, 200, json.toByteArray(known.metadata))
            else -> send(exchange, 404, error(404, "File not found: $id"))
        }
    }

    // Creates the file, or replaces the content (and the name, when given) of the one with metadata.id
    private fun store(metadata: File, content: ByteArray): File {
        val stored = files[metadata.id ?: ""] ?: StoredFile(File().setKind("drive#file").setId("file${ids.incrementAndGet()}"), content)
        stored.metadata.name = metadata.name ?: stored.metadata.name
        stored.metadata.mimeType = metadata.mimeType ?: stored.metadata.mimeType ?: "application/octet-stream"
        stored.content = content
        files[stored.metadata.id] = stored
        return stored.metadata
    }

    private fun error(code: Int, message: String) =
        "{\"error\":{\"code\":$code,\"message\":\"$message\"}}".toByteArray()

    private fun send(exchange: HttpExchange, status: Int, body: ByteArray, type: String = "application/json; charset=UTF-8") {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
    }
}
