// The stub server's endpoints that several areas' jobs call: follows and fans, the blacklist,
// text-chat deductions and message records, intimacy levels, the picture check and the behaviour
// log. Seed data in seed.json ("follows", "blocks", "intimacy").
package stubserver

import stubserver.StubServer.Reply
import stubserver.StubServer.Route
import java.util.concurrent.ConcurrentHashMap

/** Who follows whom, who blocks whom, intimacy by "user:anchor", and what was logged. */
class Relations(seed: Map<String, Any?>) {
    val follows = ConcurrentHashMap<String, MutableSet<String>>()
    val blocks = ConcurrentHashMap<String, MutableSet<String>>()
    val intimacy = ConcurrentHashMap<String, Int>()
    val messages: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())
    val behaviour: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        (seed["follows"] as List<*>? ?: emptyList<Any>()).forEach { pair -> (pair as List<*>).let { of(follows, it[0]) += it[1].toString() } }
        (seed["blocks"] as List<*>? ?: emptyList<Any>()).forEach { pair -> (pair as List<*>).let { of(blocks, it[0]) += it[1].toString() } }
        (seed["intimacy"] as Map<*, *>? ?: emptyMap<Any, Any>()).forEach { (k, v) -> intimacy[k.toString()] = (v as Number).toInt() }
    }

    fun of(map: ConcurrentHashMap<String, MutableSet<String>>, who: Any?): MutableSet<String> =
        map.getOrPut(who.toString()) { ConcurrentHashMap.newKeySet() }

    fun fansOf(who: String) = follows.filterValues { who in it }.keys
}

internal fun StubServer.sharedRoutes() {
    // Follow and unfollow answer through postUrlAck; following twice or cancelling a follow that
    // is not there is refused.
    routes["api/attention/add"] = Route { p ->
        if (relations.of(relations.follows, p["userid"]).add(p["friendid"].orEmpty())) ok("") else Reply(400, "已关注")
    }
    routes["api/attention/cancel"] = Route { p ->
        if (relations.of(relations.follows, p["userid"]).remove(p["friendid"])) ok("") else Reply(400, "未关注")
    }
    routes["api/is/follow"] = Route { p -> ok(if (p["friendid"] in relations.of(relations.follows, p["userid"])) "1" else "0") }
    routes["api/get/attention/and/fans/num"] = Route(open = true) { p ->
        val who = p["userid"].orEmpty()
        ok(mapOf("attentionNum" to relations.of(relations.follows, who).size, "fansNum" to relations.fansOf(who).size))
    }
    routes["api/attention/list"] = Route { p ->
        ok(relations.of(relations.follows, p["userid"]).map { follow(it, true) })
    }
    routes["api/fans/list"] = Route { p ->
        val mine = relations.of(relations.follows, p["userid"])
        ok(relations.fansOf(p["userid"].orEmpty()).map { follow(it, it in mine) })
    }
    routes["api/black/list/add"] = Route { p ->
        relations.of(relations.blocks, p["userid"]) += p["targetid"].orEmpty()
        ok("")
    }
    routes["api/consumeV2/getIsMutualBeBlackened"] = Route(listOf("senderId")) { p ->
        val sender = p["senderId"].orEmpty()
        val recipient = p["recipientId"].orEmpty()
        ok(mapOf(
            "recipientBlockSender" to (sender in relations.of(relations.blocks, recipient)),
            "senderBlockRecipient" to (recipient in relations.of(relations.blocks, sender))
        ))
    }
    routes["api/userInfo/insert"] = Route { p ->
        relations.behaviour += p.toMap()
        ok("")
    }
    // A text message costs the coin that the app asks for (the anchor's text price, or a greeting's);
    // the anchor is the real one named, else the virtual one; a blocked sender is refused.
    routes["api/consumeV2/newTextChatDeduction"] = Route(listOf("senderId")) { p ->
        val anchor = anchor(p["recipientId"].orEmpty().ifEmpty { p["virtualAnchorId"] })
        val coin = p["coin"]?.toIntOrNull()
        when {
            anchor == null -> Reply(404, "主播不存在")
            coin == null -> Reply(400, "缺少扣费金额")
            p["senderId"] in relations.of(relations.blocks, anchor["userid"]) -> Reply(403, "对方已将你拉黑")
            else -> deduct(p, coin)
        }
    }
    routes["api/message/add"] = Route { p ->
        if (!signed(p, listOf("content", "friendid", "userid", "virtualAnchorid"))) Reply(403, "签名错误")
        else ok("").also { relations.messages += p.toMap() }
    }
    routes["api/user/getIntimacyMultiple"] = Route { p -> ok(relations.intimacy["${p["userId"]}:${p["anchorId"]}"] ?: 0) }
    // A picture passes ("0") when it is a non-empty file held by this server's object store.
    routes["api/shumei/checkPicReturnResult"] = Route { p ->
        val key = p["img"].orEmpty().removePrefix(baseUrl)
        ok(if (objects.objects[key]?.isNotEmpty() == true) "0" else "1")
    }
}

/** A follow or fan row (FollowBean) for an anchor or user id. */
private fun StubServer.follow(id: String, followed: Boolean): Map<String, Any?> {
    val who = anchors[id] ?: users[id]
    return mapOf(
        "uid" to id.toLong(), "name" to (who?.get("name") ?: who?.get("nickName")).toString(),
        "photoUrl" to url(who?.get("photoUrl") ?: who?.get("photo")), "isAttention" to if (followed) 1 else 0
    )
}
