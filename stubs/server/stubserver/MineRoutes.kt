// The stub server's endpoints for the mine area (profile fields, album, real-name check, phone
// binding, tasks, version, logout and account deletion, recharge and pay), with their rules; seed
// data in seed/mine.json. Billing is not rebuilt: an order is kept unpaid and no coins are granted.
package stubserver

import stubserver.StubServer.Reply
import stubserver.StubServer.Route
import java.time.LocalDate
import java.util.UUID

/** The profile endpoints: the multipart field each takes, and the user key it is kept under. */
private val profileFields = mapOf(
    "api/user/photo/update" to ("photo" to "photo"), "api/user/name/update" to ("name" to "nickName"),
    "api/user/age/update" to ("age" to "age"), "api/user/height/update" to ("height" to "height"),
    "api/user/weight/update" to ("weight" to "weight"), "api/user/emotion/state/update" to ("emotionState" to "emotionState"),
    "api/user/label/update" to ("label" to "label")
)

private val numberFields = setOf("age", "height", "weight")

@Suppress("UNCHECKED_CAST")
private fun MutableMap<String, Any?>.items(key: String) =
    getOrPut(key) { mutableListOf<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>

/** The money of the user's paid orders of today. */
private fun paidToday(user: Map<String, Any?>): Double = (user["orders"] as List<Map<String, Any?>>? ?: emptyList())
    .filter { it["paid"] == true && it["date"] == LocalDate.now().toString() }.sumOf { (it["money"] as Number).toDouble() }

/** An 18-character resident ID: a valid birth date and the ISO 7064 MOD 11-2 check character. */
private fun validIdNumber(id: String): Boolean {
    if (!Regex("\\d{17}[\\dXx]").matches(id)) return false
    runCatching { LocalDate.parse("${id.substring(6, 10)}-${id.substring(10, 12)}-${id.substring(12, 14)}") }.getOrNull() ?: return false
    val sum = (0 until 17).sumOf { (id[it] - '0') * ((1 shl (17 - it)) % 11) }
    return "10X98765432"[sum % 11] == id[17].uppercaseChar()
}

@Suppress("UNCHECKED_CAST")
internal fun StubServer.mineRoutes() {
    (seed["albums"] as Map<String, List<Map<String, Any?>>>).forEach { (id, photos) ->
        users[id]?.items("photos")?.addAll(photos.map { it.toMutableMap() })
    }
    val settings = seed["mine"] as Map<String, Any?>

    profileFields.forEach { (path, names) ->
        val (field, key) = names
        routes[path] = Route { p ->
            val value = p[field].orEmpty().trim()
            when {
                value.isEmpty() -> Reply(400, "参数错误")
                field in numberFields -> value.toIntOrNull()?.let { p.caller!![key] = it; ok("") } ?: Reply(400, "参数错误")
                else -> ok("").also { p.caller!![key] = value }
            }
        }
    }

    routes["api/photo/list"] = Route { p -> ok(p.caller!!.items("photos").map { it + ("photoUrl" to url(it["photoUrl"])) }) }
    // Only a picture that the object store holds is added.
    routes["api/album/v2/upload"] = Route { p ->
        val imgUrl = p["imgUrl"].orEmpty()
        if (!imgUrl.startsWith(baseUrl) || !objects.objects.containsKey(imgUrl.removePrefix(baseUrl))) Reply(404, "图片不存在")
        else {
            val photoid = (users.values.flatMap { it.items("photos") }.maxOfOrNull { (it["photoid"] as Number).toLong() } ?: 0) + 1
            val photo = mutableMapOf<String, Any?>("photoid" to photoid, "photoUrl" to imgUrl)
            p.caller!!.items("photos").add(0, photo)
            ok(photo)
        }
    }
    // Takes "id,id," and carries no user: each listed photo is removed from the album that holds it.
    routes["api/user/v2/photo/batch/delete"] = Route(emptyList()) { p ->
        val ids = p["photoId"].orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.toSet()
        if (ids.isEmpty()) Reply(400, "参数错误")
        else ok("").also { users.values.forEach { user -> user.items("photos").removeAll { (it["photoid"] as Number).toLong() in ids } } }
    }

    routes["aliyun/getByIdUserAuthLog"] = Route { p -> ok((p.caller!!["certNo"] != null).toString()) }
    routes["aliyun/user/auth/save"] = Route { p ->
        val name = p["certName"].orEmpty()
        val number = p["certNo"].orEmpty()
        if (!Regex("[\\u4e00-\\u9fa5·]{2,20}").matches(name) || !validIdNumber(number)) Reply(400, "姓名与身份证号不匹配")
        else ok("").also { p.caller!!["certName"] = name; p.caller["certNo"] = number }
    }

    routes["api/user/phone/bind"] = Route { p ->
        val phone = p["phone"].orEmpty()
        when {
            sentCodes[phone].let { it == null || it != p["verifyCode"] } -> Reply(402, "验证码错误")
            users.values.any { it["phone"] == phone && it !== p.caller } -> Reply(409, "该手机号已绑定其他账号")
            else -> ok(phone).also { p.caller!!["phone"] = phone; sentCodes.remove(phone) }
        }
    }

    // A task is done when the user's data shows it: an album photo, an avatar, the real-name check,
    // personality tags; the recharge task by a paid order of today.
    routes["user/taskList"] = Route { p ->
        val user = p.caller!!
        val done = mapOf(
            "noviceTask" to mapOf(1 to user.items("photos").isNotEmpty(), 2 to (user["photo"]?.toString().orEmpty().isNotEmpty()),
                3 to (user["certNo"] != null), 4 to (user["label"]?.toString().orEmpty().isNotEmpty())),
            "dailyTask" to mapOf(3 to (paidToday(user) > 0))
        )
        ok((seed["tasks"] as Map<String, List<Map<String, Any?>>>).mapValues { (group, tasks) ->
            tasks.map { it + ("result" to (done[group]?.get((it["id"] as Number).toInt()) ?: false)) }
        })
    }

    routes["api/versionUpdate/getVersionByChannel"] = Route(emptyList()) { p ->
        (seed["versions"] as Map<String, Map<String, Any?>>)[p["channel"]]?.let { ok(it + ("appUrl" to url(it["appUrl"]))) }
            ?: Reply(404, "没有该渠道的版本")
    }

    // Logout ends the session; deleting the account removes the user as well.
    routes["api/user/logout"] = Route { p -> ok("").also { issued.remove(p["userid"]) } }
    routes["api/user/logoff"] = Route { p -> ok("").also { issued.remove(p["userid"]); users.remove(p["userid"]) } }

    routes["app/api/pay/v2/getPayType"] = Route(emptyList()) { p ->
        (settings["payTypes"] as Map<String, Any?>)[p["payType"]]?.let { ok(it) } ?: Reply(404, "没有该支付方式")
    }
    // An order for one of the price list's items, kept unpaid: no wallet answers here, so no coins follow.
    routes["app/api/pay/v2/wakeUpPay"] = Route(listOf("userId")) { p ->
        val coin = p["coinAmount"]?.toIntOrNull()
        val money = p["chargeAmount"]?.toDoubleOrNull()
        val price = ((seed["prices"] as Map<String, Any?>)["coins"] as List<Map<String, Any?>>)
            .find { (it["coin"] as Number).toInt() == coin && (it["money"] as Number).toDouble() == money }
        val type = p["payType"]
        if (price == null || type !in setOf("ZN", "WN")) return@Route Reply(400, "充值金额不存在")
        val orderid = System.currentTimeMillis() * 1000 + p.caller!!.items("orders").size
        p.caller.items("orders").add(mutableMapOf("orderid" to orderid, "payType" to type, "coin" to coin, "money" to money,
            "paid" to false, "date" to LocalDate.now().toString()))
        val account = settings["wechatPay"] as Map<String, Any?>
        if (type == "ZN") ok("out_trade_no=$orderid&total_amount=${p["chargeAmount"]}&subject=${coin}钻石")
        else ok(account + mapOf("orderid" to orderid, "prepayId" to "wx$orderid", "nonceStr" to UUID.randomUUID().toString().take(16),
            "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "paySign" to UUID.randomUUID().toString()))
    }
    // The warning shows once today's paid money reaches its level; the limit refuses past its own.
    routes["charge/warning/{userId}"] = Route(listOf("userId")) { p ->
        val warning = (settings["chargeWarning"] as Number).toDouble()
        ok(mapOf("flag" to (paidToday(p.caller!!) >= warning), "msg" to "今日已充值${paidToday(p.caller).toInt()}元，请理性消费"))
    }
    routes["charge/limit/{userId}"] = Route(listOf("userId")) { p ->
        val limit = (settings["chargeLimit"] as Number).toDouble()
        ok(mapOf("flag" to (paidToday(p.caller!!) < limit), "msg" to "当天充值已达到限额"))
    }
}
