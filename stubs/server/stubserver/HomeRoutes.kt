// The stub server's endpoints for the home area (anchor lists, profiles, matching, search, sign-in,
// location, start-up calls and reports), with their rules; seed data in seed.json ("anchors") and
// seed/home.json.
package stubserver

import stubserver.StubServer.Reply
import stubserver.StubServer.Route
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

internal fun StubServer.homeRoutes() {
    routes["api/anchor/detail"] = Route { p ->
        anchor(p["anchorid"])?.let { ok(anchorInfo(it)) } ?: Reply(404, "主播不存在")
    }
    // The anchors without videos ("AI" list: every user, and the voice match) and the video
    // anchors (VIP users only), by userid, a page at a time.
    routes["api/voice/anchor/list"] = Route(open = true) { p -> ok(page(p, sortedAnchors().filter { it["anchorType"] != "video" })) }
    routes["api/anchor/video/list2"] = Route { p ->
        if ((p.caller!!["vip"] as Number?)?.toInt() != 1) Reply(403, "仅限VIP用户")
        else ok(page(p, sortedAnchors().filter { it["anchorType"] == "video" }))
    }
    // Video match: a random online anchor that neither blocks nor is blocked by the caller.
    routes["api/anchor/fetch/get"] = Route { p ->
        val me = p["userid"].orEmpty()
        anchors.values.filter {
            it["onlineState"] == "在线" && me !in relations.of(relations.blocks, it["userid"]) &&
                it["userid"] !in relations.of(relations.blocks, me)
        }.randomOrNull()?.let {
            ok(mapOf("userid" to (it["userid"] as String).toLong(), "photo" to url(it["photoUrl"]), "nickName" to it["name"], "onlineState" to it["onlineState"]))
        } ?: Reply(404, "暂无在线主播")
    }
    routes["app/api/user/search"] = Route(open = true) { p ->
        anchors[p["anchorId"]?.trim()]?.let { ok(row(it)) } ?: Reply(404, "未找到该用户")
    }
    // A listed anchor's real anchor, from the binding; an anchor bound to none has no answer.
    routes["api/video/real/anchor/multiple"] = Route { p ->
        anchors[p["virtualAnchorid"]]?.takeIf { it["realAnchorid"] != null }?.let {
            ok(mapOf("userid" to p["userid"]!!.toInt(), "anchorid" to (it["realAnchorid"] as String).toInt(),
                "virtualAnchorid" to (it["userid"] as String).toInt(),
                "textChatCoin" to it["textChatCoin"], "videoCoin" to it["videoCoin"], "voiceCoin" to it["voiceCoin"]))
        } ?: Reply(404, "主播不存在")
    }
    // Sign-in: once a day; the n-th sign of the week gives n diamonds (10 coins each).
    routes["api/fee/continuous/sign"] = Route { p ->
        synchronized(p.caller!!) {
            val days = signDays(p.caller)
            if (LocalDate.now().toString() in days) return@Route Reply(400, "今日已签到")
            days += LocalDate.now().toString()
            p.caller["coin"] = (p.caller["coin"] as Number).toInt() + 10 * weekOf(days).size
            ok("")
        }
    }
    // This week's (from Sunday) sign-ins, each with its day of the week, Sunday 0.
    routes["api/sign/list/weekly"] = Route { p ->
        ok(weekOf(signDays(p.caller!!)).sorted().map { mapOf("signDay" to it.dayOfWeek.value % 7) })
    }
    routes["api/user/address/update"] = Route { p ->
        if (p["address"].isNullOrBlank()) Reply(400, "地址为空") else ok("").also { p.caller!!["address"] = p["address"] }
    }
    routes["api/user/location/save"] = Route { p ->
        val lat = p["lat"]?.toDoubleOrNull()
        val lng = p["lng"]?.toDoubleOrNull()
        if (lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0) Reply(400, "坐标无效")
        else ok("").also { p.caller!!["lat"] = lat; p.caller["lng"] = lng }
    }
    // The user's saved push choice (on unless they turned it off).
    routes["api/user/push/select"] = Route { p -> ok(p.caller!!["push"] ?: 1) }
    // Which pay buttons a package shows.
    routes["app/api/user/getPackageInfo"] = Route(open = true) { p ->
        (seed["packages"] as Map<*, *>)[p["packageName"]]?.let { ok(it) } ?: Reply(404, "未知的包名")
    }
    // The online state that the app reports at start: "在线" or "离线" only.
    routes["app/api/user/update-state"] = Route(open = true) { p ->
        if (p["state"] in listOf("在线", "离线")) ok("") else Reply(400, "状态无效")
    }
    // A report names a known anchor and a reason; its evidence URLs must be files in the object store.
    routes["report/saveReport"] = Route { p ->
        val evidence = p["evidence"].orEmpty().split(',').filter { it.isNotEmpty() }
        when {
            anchors[p["anchorId"]] == null -> Reply(404, "主播不存在")
            p["reason"].isNullOrBlank() -> Reply(400, "请填写举报原因")
            evidence.size > 4 || evidence.any { objects.objects[it.removePrefix(baseUrl)] == null } -> Reply(400, "举报图片无效")
            else -> ok("").also { @Suppress("UNCHECKED_CAST") (anchors.getValue(p["anchorId"]!!).getOrPut("reports") { mutableListOf<Any>() } as MutableList<Any>) += p.toMap() }
        }
    }
}

private fun StubServer.sortedAnchors() = anchors.values.sortedBy { it["userid"] as String }

/** The page of [all] that the request's 1-based "page" and "pageSize" name. */
private fun StubServer.page(p: Map<String, String>, all: List<Map<String, Any?>>): List<Map<String, Any?>> {
    val size = p["pageSize"]?.toIntOrNull()?.coerceIn(1, 50) ?: 20
    val from = ((p["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1) - 1) * size
    return all.drop(from).take(size).map { row(it) }
}

/** The days ("2024-01-31") that [user] signed in on. */
@Suppress("UNCHECKED_CAST")
private fun signDays(user: MutableMap<String, Any?>) = user.getOrPut("signDays") { mutableListOf<String>() } as MutableList<String>

/** This week's days (the week starting on Sunday) of [days]. */
private fun weekOf(days: List<String>): List<LocalDate> {
    val sunday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
    return days.map { LocalDate.parse(it) }.filter { !it.isBefore(sunday) }
}

/** An anchor as a list row (HomeGirlBean): its picture as a URL. */
private fun StubServer.row(anchor: Map<String, Any?>) = anchor + ("photoUrl" to url(anchor["photoUrl"]))

/** An anchor as AnchorInfo reads it: its profile under the detail's names, pictures as URLs. */
fun StubServer.anchorInfo(anchor: Map<String, Any?>): Map<String, Any?> = anchor + mapOf(
    "nickName" to anchor["name"], "personalSign" to anchor["sign"], "photo" to url(anchor["photoUrl"]),
    "photoUrl" to url(anchor["photoUrl"]), "photoUrls" to (anchor["photoUrls"] as List<*>? ?: emptyList<Any>()).map { url(it) }
)
