/*
 * Stand-in for the hosted backend the app talks to, which can't be had here: a small HTTP server
 * on this machine (127.0.0.1, a free port) that holds its own data and does the real work. Auth
 * under /auth/v1/ signs in with e-mail and password and renews tokens; /rest/v1/ serves the
 * employees and online orders of the caller's tenant and the accept, reject and status RPCs.
 * Errors answer with a status code and the message as plain text. Started by the tests and by the
 * README's start command; the app reaches it through the `backend.url` system property.
 */
package backend

import at.favre.lib.crypto.bcrypt.BCrypt
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BackendStub : AutoCloseable {
    class User(val email: String, val password: String, val tenantId: String, val role: String)

    class Employee(val id: String, val tenantId: String, val fullName: String, val role: String, pin: String?) {
        val pinHash: String? = pin?.let { BCrypt.withDefaults().hashToString(4, it.toCharArray()) }
    }

    class Order(
        val id: String,
        val tenantId: String,
        var status: String,
        val customerName: String,
        val items: JsonArray,
        val total: Double,
        val tip: Double = 0.0,
        val notes: String? = null,
        val createdAt: Instant = Instant.now(),
    ) {
        var rejectionReason: String? = null
        val times = mutableMapOf<String, String>()
    }

    private class Session(val user: User, val expiresAt: Long)

    val plans = mapOf("t-1" to "Pro", "t-2" to "Básico")
    val users = listOf(
        User("caja@tienda.mx", "secreto123", "t-1", "owner"),
        User("otra@tienda.mx", "secreto456", "t-2", "owner"),
    )
    val employees = listOf(
        Employee("e-1", "t-1", "Ana López", "Cajera", "1234"),
        Employee("e-2", "t-1", "Bruno Díaz", "Cocinero", "5678"),
        Employee("e-3", "t-1", "Carla Ruiz", "Mesera", null),
        Employee("e-9", "t-2", "Otro Empleado", "Cajero", "0000"),
    )
    val orders: MutableList<Order> = mutableListOf(
        Order("a1b2c3d4-paid", "t-1", "paid", "María Pérez",
            items(item(2, "Tacos al pastor", "m-1" to "Sin cebolla", "m-2" to "Salsa verde"), item(1, "Agua de horchata")),
            185.5, tip = 20.0, notes = "Paso a las 2", createdAt = Instant.now().minusSeconds(300)),
        Order("e5f6a7b8-accepted", "t-1", "accepted", "Luis Gómez", items(item(1, "Torta de milanesa")), 95.0,
            createdAt = Instant.now().minusSeconds(900)),
        Order("c9d0e1f2-unpaid", "t-1", "pending_payment", "Sin Pago", items(item(1, "Quesadilla")), 40.0),
        Order("a3b4c5d6-other", "t-2", "paid", "De Otra Tienda", items(item(1, "Café")), 30.0),
    )

    /** Lifetime of new access tokens. */
    @Volatile var tokenLifetimeSeconds = 3600
    /** While true, every request answers 503, as an outage would. */
    @Volatile var unavailable = false
    /** Every request, as "METHOD path?query". */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private val sessions = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, User>()
    private var nextFolio = 1001
    private val json = Json { ignoreUnknownKeys = true }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): BackendStub = apply {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, e.toString())
            }
        }
        server.start()
    }

    override fun close() = server.stop(0)

    fun addOrder(order: Order) = synchronized(this) { orders.add(order) }

    fun order(id: String): Order = synchronized(this) { orders.first { it.id == id } }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        requests.add("${exchange.requestMethod} $path?${exchange.requestURI.rawQuery.orEmpty()}")
        if (unavailable) return reply(exchange, 503, "Servicio no disponible")
        val body = exchange.requestBody.readBytes().decodeToString()
        val input = if (body.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(body).jsonObject
        when {
            path == "/auth/v1/token" -> signIn(exchange, query["grant_type"], input)
            !path.startsWith("/rest/v1/") -> reply(exchange, 404, "No existe $path")
            else -> {
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                val session = token?.let { sessions[it] }
                if (session == null || session.expiresAt < System.currentTimeMillis()) {
                    reply(exchange, 401, "Token inválido o vencido")
                } else synchronized(this) {
                    data(exchange, path.removePrefix("/rest/v1/"), query, input, session.user.tenantId)
                }
            }
        }
    }

    private fun signIn(exchange: HttpExchange, grant: String?, input: JsonObject) {
        val user = when (grant) {
            "password" -> users.firstOrNull {
                it.email == input.string("email") && it.password == input.string("password")
            } ?: return reply(exchange, 400, "Correo o contraseña incorrectos")
            "refresh_token" -> refreshTokens.remove(input.string("refresh_token"))
                ?: return reply(exchange, 400, "Refresh token inválido")
            else -> return reply(exchange, 400, "grant_type no soportado")
        }
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        sessions[access] = Session(user, System.currentTimeMillis() + tokenLifetimeSeconds * 1000L)
        refreshTokens[refresh] = user
        reply(exchange, 200, buildJsonObject {
            put("access_token", access)
            put("refresh_token", refresh)
            put("expires_in", tokenLifetimeSeconds)
            put("user", buildJsonObject {
                put("id", "u-" + user.email)
                put("email", user.email)
                put("app_metadata", buildJsonObject {
                    put("tenant_id", user.tenantId)
                    put("role", user.role)
                    put("plan", plans[user.tenantId])
                })
            })
        })
    }

    private fun data(exchange: HttpExchange, resource: String, query: Map<String, String>, input: JsonObject, tenant: String) {
        when (resource) {
            "employees" -> {
                if (query["tenant_id"] != "eq.$tenant") return reply(exchange, 403, "Tenant ajeno")
                val rows = employees.filter { it.tenantId == tenant }.map {
                    mapOf("id" to JsonPrimitive(it.id), "full_name" to JsonPrimitive(it.fullName),
                        "role" to JsonPrimitive(it.role), "pin" to JsonPrimitive(it.pinHash))
                }
                reply(exchange, 200, table(rows, query))
            }
            "online_orders" -> {
                val statuses = query["status"]?.removePrefix("in.(")?.removeSuffix(")")?.split(',')
                val rows = orders.filter { it.tenantId == tenant && (statuses == null || it.status in statuses) }
                    .map { it.row() }
                reply(exchange, 200, table(rows, query))
            }
            "rpc/accept_online_order" -> {
                val order = find(tenant, input) ?: return reply(exchange, 404, "Pedido no encontrado")
                if (order.status != "paid") return reply(exchange, 409, "El pedido ya no está pendiente")
                order.status = "accepted"
                order.times["accepted_at"] = Instant.now().toString()
                reply(exchange, 200, buildJsonObject {
                    put("sale_id", "s-" + order.id)
                    put("folio", nextFolio++)
                })
            }
            "rpc/reject_online_order" -> {
                val order = find(tenant, input) ?: return reply(exchange, 404, "Pedido no encontrado")
                if (order.status != "paid") return reply(exchange, 409, "El pedido ya no está pendiente")
                order.status = "rejected"
                // An omitted p_reason takes the RPC's default, as a database function's would.
                order.rejectionReason = input.string("p_reason") ?: "No disponible"
                reply(exchange, 204, null)
            }
            "rpc/update_online_order_status" -> {
                val order = find(tenant, input) ?: return reply(exchange, 404, "Pedido no encontrado")
                val next = input.string("p_status")
                if (NEXT_STATUS[order.status] != next) {
                    return reply(exchange, 409, "No se puede pasar de ${order.status} a $next")
                }
                order.status = next!!
                order.times["${next}_at"] = Instant.now().toString()
                reply(exchange, 204, null)
            }
            else -> reply(exchange, 404, "No existe $resource")
        }
    }

    private fun find(tenant: String, input: JsonObject) =
        orders.firstOrNull { it.id == input.string("p_order_id") && it.tenantId == tenant }

    private fun Order.row(): Map<String, JsonElement> = mapOf(
        "id" to JsonPrimitive(id), "status" to JsonPrimitive(status),
        "payment_status" to JsonPrimitive(if (status == "pending_payment") "pending" else "paid"),
        "customer_name" to JsonPrimitive(customerName), "customer_phone" to JsonPrimitive("5512345678"),
        "items" to items, "subtotal" to JsonPrimitive(total - tip), "iva" to JsonPrimitive((total - tip) * 0.16),
        "total" to JsonPrimitive(total), "tip_amount" to JsonPrimitive(tip),
        "rejection_reason" to JsonPrimitive(rejectionReason), "pickup_notes" to JsonPrimitive(notes),
        "created_at" to JsonPrimitive(createdAt.toString()),
    ) + times.mapValues { JsonPrimitive(it.value) }

    /** Rows ordered as `order=column.asc|desc` asks, with only the `select`ed columns. */
    private fun table(rows: List<Map<String, JsonElement>>, query: Map<String, String>): JsonArray {
        val (column, direction) = (query["order"] ?: "id.asc").split('.').let { it[0] to it.getOrElse(1) { "asc" } }
        // Values sort as text, not by number, so sorting ascending by total puts 185.5 before
        // 95.0. A numeric column in a database sorts by value instead.
        val sorted = rows.sortedBy { it[column]?.jsonPrimitive?.content.orEmpty() }
            .let { if (direction == "desc") it.reversed() else it }
        val columns = query["select"]?.split(',')
        return JsonArray(sorted.map { row -> JsonObject(if (columns == null) row else row.filterKeys { it in columns }) })
    }

    private fun reply(exchange: HttpExchange, status: Int, body: Any?) {
        val bytes = body?.toString()?.encodeToByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", if (body is JsonElement) "application/json" else "text/plain; charset=utf-8")
        exchange.sendResponseHeaders(status, if (status == 204) -1 else bytes.size.toLong())
        if (status != 204) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.content

    companion object {
        private val NEXT_STATUS = mapOf("accepted" to "preparing", "preparing" to "ready", "ready" to "picked_up")

        fun item(quantity: Int, name: String, vararg modifiers: Pair<String, String>) = buildJsonObject {
            put("quantity", quantity)
            put("name", name)
            put("modifiers", buildJsonArray {
                modifiers.forEach { (id, label) -> add(buildJsonObject { put("id", id); put("name", label) }) }
            })
        }

        fun items(vararg items: JsonObject) = JsonArray(items.toList())
    }
}
