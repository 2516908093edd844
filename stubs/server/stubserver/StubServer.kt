// Stand-in for the app's HTTP server: the endpoints of ApiService that the app's jobs call, kept in
// memory and seeded from stubs/server/seed.json. Not part of the app; tests and the start command
// run it in-process on 127.0.0.1 and point AppConfig.baseUrl at it.
package stubserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class StubServer(val seed: Map<String, Any?> = loadSeed(), port: Int = 0) {
    class Reply(val code: Int, val msg: String, val data: Any? = null)

    /**
     * One request: its fields (query, form, multipart parts, a JSON object's top-level values and
     * the route's `{id}` path segments), the parsed JSON body, and the calling user when the request
     * carries one of the route's caller keys.
     */
    class Request(fields: Map<String, String>, val body: Any?, val caller: MutableMap<String, Any?>?) : Map<String, String> by fields

    /**
     * An endpoint: [callerKeys] name the fields that carry the caller, in order; a request must
     * carry a logged-in caller under one of them unless the route is [open] (or names no key).
     */
    class Route(val callerKeys: List<String> = listOf("userid", "userId"), val open: Boolean = false, val handle: StubServer.(Request) -> Reply)

    val json = Moshi.Builder().build().adapter(Any::class.java)
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    @Suppress("UNCHECKED_CAST")
    fun list(key: String) = seed[key] as List<Map<String, Any?>>

    /** Users by userid; the userid is the token the app sends as "userid"/"userId". */
    val users = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** Anchors by userid. */
    val anchors = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** The listed (virtual) anchor with this id, or the one bound to it as its real anchor ("realAnchorid"). */
    fun anchor(id: String?): MutableMap<String, Any?>? =
        id?.let { anchors[it] ?: anchors.values.find { anchor -> anchor["realAnchorid"] == it } }

    /** Tokens issued by register and login in this server's life. */
    val issued: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The SMS gateway stand-in: the last code it would have sent to each phone. */
    val sentCodes = ConcurrentHashMap<String, String>()

    /** Follows, blocks, intimacy and records that several areas share. */
    val relations = Relations(seed)

    /** The object store (OSS stand-in) on the same port. */
    val objects = ObjectStore()

    val port get() = http.address.port

    val baseUrl get() = "http://127.0.0.1:$port/"

    /** The endpoints, by path; `{name}` segments match any one segment. The area files add theirs at start. */
    val routes = mutableMapOf<String, Route>()

    init {
        list("users").forEach { users[it["userid"] as String] = it.toMutableMap() }
        list("anchors").forEach { anchors[it["userid"] as String] = it.toMutableMap() }
        http.createContext("/") { exchange -> handle(exchange) }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val bytes = exchange.requestBody.readBytes()
        if (objects.serve(exchange, path, bytes)) return
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val body = if (type.contains("json")) runCatching { json.fromJson(bytes.toString(Charsets.UTF_8)) }.getOrNull() else null
        val (route, ids) = find(path)
        val params = parse(exchange.requestURI.rawQuery) + ids + when {
            type.contains("form-urlencoded") -> parse(bytes.toString(Charsets.UTF_8))
            type.contains("multipart/") -> multipart(bytes, type.substringAfter("boundary=").trim('"'))
            body is Map<*, *> -> body.entries.filter { it.value !is Map<*, *> && it.value !is List<*> }
                .associate { it.key.toString() to text(it.value) }
            else -> emptyMap()
        }
        val callerId = route?.callerKeys?.firstNotNullOfOrNull { params[it] }
        val reply = when {
            route == null -> null
            route.callerKeys.isNotEmpty() && !route.open && (callerId == null || callerId !in issued) -> Reply(401, "请先登录")
            else -> route.handle(this, Request(params, body, callerId?.let { users[it] }))
        }
        val out = if (reply == null) "" else json.toJson(mapOf("code" to reply.code, "msg" to reply.msg, "data" to reply.data))
        send(exchange, if (reply == null) 404 else 200, out.toByteArray(), "application/json; charset=utf-8")
    }

    /** The route for [path], with the ids that its `{name}` segments take. */
    private fun find(path: String): Pair<Route?, Map<String, String>> {
        routes[path]?.let { return it to emptyMap() }
        for ((pattern, route) in routes) {
            val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
            if (names.isEmpty()) continue
            val match = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)")).matchEntire(path) ?: continue
            return route to names.zip(match.groupValues.drop(1)).toMap()
        }
        return null to emptyMap()
    }

    fun ok(data: Any? = null) = Reply(200, "success", data)

    /** A seeded file path ("oss/...") as a URL on this server; full URLs and "" stay. */
    fun url(path: Any?): String = path?.toString().orEmpty().let { if (it.isEmpty() || "://" in it) it else baseUrl + it }

    fun signed(params: Map<String, String>, keys: List<String>): Boolean =
        sign(keys.sorted().associateWith { params[it] ?: "" }) == params["sign"]

    fun issue(user: MutableMap<String, Any?>): Reply {
        user["loginToken"] = java.util.UUID.randomUUID().toString()
        issued += user["userid"] as String
        return ok(user)
    }

    private fun codeMatches(params: Map<String, String>) =
        sentCodes[params["phone"]].let { it != null && it == params["verifyCode"] }

    private fun register(params: Map<String, String>): Reply {
        if (!signed(params, registerSigned)) return Reply(403, "签名错误")
        val phone = params["phone"].orEmpty()
        if (phone.isNotEmpty() && !codeMatches(params)) return Reply(402, "验证码错误")
        if (phone.isNotEmpty() && users.values.any { it["phone"] == phone }) return Reply(409, "该手机号已注册")
        val userid = (100001 + users.size).toString()
        val user = mutableMapOf<String, Any?>(
            "userid" to userid, "phone" to phone, "nickName" to params["nickName"].orEmpty(),
            "photo" to params["photo"].orEmpty(), "age" to (params["age"]?.toIntOrNull() ?: 0),
            "sex" to (params["sex"]?.toIntOrNull() ?: 0), "coin" to seed["newUserCoin"], "channel" to params["channel"].orEmpty()
        )
        users[userid] = user
        sentCodes.remove(phone)
        return issue(user)
    }

    /** The text check before a nickname or message is used: "normal" with the text, else "reject" with none. */
    private fun validateText(params: Map<String, String>): Reply {
        val text = params["content"].orEmpty()
        return if (text.isBlank() || blockedWords.any { text.contains(it, true) }) Reply(200, "reject", "")
        else Reply(200, "normal", text)
    }

    private val blockedWords = listOf("微信", "qq", "vx")

    /** Takes [cost] coins from the user, refusing when the balance is short. */
    fun deduct(params: Request, cost: Int): Reply {
        val user = params.caller!!
        synchronized(user) {
            val coin = (user["coin"] as Number).toInt()
            if (cost > coin) return Reply(100109, "金币不足")
            user["coin"] = coin - cost
            return ok(coin - cost)
        }
    }

    private val open = setOf(
        "api/sms/send", "api/user/get/user", "api/user/phone/login", "api/p6/flow/register", "api/user/p6/register",
        "app/api/config/search", "api/sys/setting/list", "api/paramConfigV2/getParamConfigValue",
        "api/activation/info/flow", "api/device/active", "api/coin/control/get", "api/voice/anchor/list",
        "api/message/validate"
    )

    private fun accountRoutes() = mapOf<String, StubServer.(Request) -> Reply>(
        "api/sms/send" to { p ->
            if (!signed(p, listOf("phone"))) Reply(403, "签名错误")
            else ok("").also { sentCodes[p["phone"].orEmpty()] = Random.nextInt(100000, 1000000).toString() }
        },
        // Tells whether a phone is registered; the token is only handed out by login.
        "api/user/get/user" to { p ->
            users.values.find { it["phone"] == p["phone"] }?.let { ok(it - "userid" - "loginToken") } ?: Reply(404, "该手机号未注册")
        },
        "api/user/phone/login" to { p ->
            val user = users.values.find { it["phone"] == p["phone"] }
            when {
                !codeMatches(p) -> Reply(402, "验证码错误")
                user == null -> Reply(404, "该手机号未注册")
                else -> issue(user).also { sentCodes.remove(p["phone"]) }
            }
        },
        "api/p6/flow/register" to { register(it) },
        "api/message/validate" to { validateText(it) },
        "api/user/p6/register" to { register(it) },
        "api/user/login" to { p -> ok(users[p["userid"]]) },
        "api/user/info" to { p -> ok(users[p["userid"]]) },
        "app/api/config/search" to { ok(seed["remoteConfig"]) },
        "api/sys/setting/list" to { ok(seed["settings"]) },
        "api/paramConfigV2/getParamConfigValue" to { p ->
            (seed["params"] as Map<*, *>)[p["code"]]?.let { ok(it) } ?: Reply(404, "没有该配置")
        },
        "api/activation/info/flow" to { ok(seed["active"]) },
        "api/device/active" to { ok(seed["active"]) },
        // Gift pictures and animations as URLs on this server.
        "api/coin/control/get" to { ok(json.fromJson(json.toJson(seed["prices"])!!.replace("\"oss/", "\"${baseUrl}oss/"))) },
        "api/voice/anchor/list" to { ok(seed["anchors"]) },
        "user/taskList" to { ok(seed["tasks"]) },
        "api/consumeV2/newGiftDeduction" to { p ->
            gifts().find { it["name"] == p["giftType"] }?.let { deduct(p, (it["coin"] as Number).toInt()) }
                ?: Reply(404, "没有该礼物")
        },
        "api/consumeV2/newCallDeduction2" to { p ->
            if (!signed(p, listOf("callType", "coin", "id", "type", "userid"))) Reply(403, "签名错误")
            else deduct(p, p["coin"]?.toIntOrNull() ?: 0)
        },
    ).forEach { (path, handle) -> routes[path] = Route(open = path in open, handle = handle) }

    @Suppress("UNCHECKED_CAST")
    private fun gifts() = ((seed["prices"] as Map<*, *>)["otherSetting"] as Map<*, *>)["presentCoins"] as List<Map<String, Any?>>

    init {
        // A placeholder file for each gift animation: the SVGA stand-in decodes no frames.
        gifts().mapNotNull { it["dynamicPic"] as String? }.filter { it.isNotEmpty() }.forEach { objects.objects[it] = "SVGA".toByteArray() }
        accountRoutes()
        sharedRoutes()
        homeRoutes()
        messageRoutes()
        callRoutes()
        dynamicRoutes()
        mineRoutes()
    }

    companion object {
        const val SIGN_KEY = "SIGN_KEY_PLACEHOLDER"

        /** The fields the app signs on register. */
        private val registerSigned = listOf(
            "nickName", "age", "photo", "phone", "channel", "timestamp", "aversion", "packName", "init",
            "oaid", "androidid", "isRegister", "isTextChat", "sex", "channelNo", "mac"
        )

        /** MD5 hex of "k1=v1&...&key=SIGN_KEY", the fields in the given order. */
        fun sign(fields: Map<String, String>): String =
            MessageDigest.getInstance("MD5")
                .digest((fields.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + SIGN_KEY).toByteArray())
                .joinToString("") { "%02x".format(it) }

        private fun parse(text: String?): Map<String, String> =
            text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }

        /** A JSON value as a field: whole numbers without the ".0" that JSON parsing gives them. */
        fun text(value: Any?): String = when (value) {
            null -> ""
            is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
            else -> value.toString()
        }

        /** The named parts of a multipart/form-data body, as text. */
        private fun multipart(bytes: ByteArray, boundary: String): Map<String, String> =
            bytes.toString(Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1).toString(Charsets.UTF_8)
            }.toMap()

        /** Sends one answer and closes the connection, so no client keeps one to a server that a test stopped. */
        fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
            exchange.responseHeaders.add("Content-Type", type)
            exchange.responseHeaders.add("Connection", "close")
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }

        /** seed.json, with the top-level keys of each area's file in seed/ added. */
        @Suppress("UNCHECKED_CAST")
        fun loadSeed(file: File = File("stubs/server/seed.json")): Map<String, Any?> {
            val adapter = Moshi.Builder().build().adapter(Any::class.java)
            return (listOf(file) + (File(file.parentFile, "seed").listFiles()?.sorted() ?: emptyList()))
                .fold(emptyMap()) { seed, part -> seed + adapter.fromJson(part.readText()) as Map<String, Any?> }
        }
    }
}

/** Runs the server alone: `main [port]` (default 8080), until the process is stopped. */
fun main(args: Array<String>) {
    val server = StubServer(port = args.firstOrNull()?.toInt() ?: 8080).start()
    println("stub server at ${server.baseUrl}")
}
