// The stub server's endpoints for the call area, with their rules: the pre-call check, call
// charges and the call's end, the callee's answer and refusal, the busy state and the heartbeat.
// Seed data in seed/call.json ("calls": finished calls; "callCharges": accepted call charges).
package stubserver

import stubserver.StubServer.Reply
import stubserver.StubServer.Route
import java.util.concurrent.ConcurrentHashMap

@Suppress("UNCHECKED_CAST")
private fun StubServer.records(key: String) = seed[key] as MutableList<Map<String, Any?>>

internal fun StubServer.callRoutes() {
    // checkPre carries no caller: the app always asks for the anchor's price just before, so the
    // user who last did is the one checked.
    val pricedBy = ConcurrentHashMap<String, String>()
    for ((path, key) in listOf("api/anchor/detail" to "anchorid", "api/video/real/anchor/multiple" to "virtualAnchorid")) {
        val lookup = routes.getValue(path)
        routes[path] = Route(lookup.callerKeys, lookup.open) { p ->
            lookup.handle(this, p).also { reply -> p.caller?.takeIf { reply.code == 200 }?.let { anchor(p[key])?.let { anchor -> pricedBy[anchor["userid"] as String] = it["userid"] as String } } }
        }
    }
    // Type 2 is a video call, 1 a voice call; 101002 sends the user to recharge.
    routes["app/api/user/checkPre"] = Route(emptyList()) { p ->
        val anchor = anchor(p["anchorId"]) ?: anchor(p["virtualAnchorId"]) ?: return@Route Reply(404, "主播不存在")
        val price = ((if (p["type"] == "2") anchor["videoCoin"] else anchor["voiceCoin"]) as Number).toInt()
        val user = pricedBy[anchor["userid"]]?.let { users[it] }
        when {
            anchor["onlineState"] == "离线" -> Reply(101001, "对方不在线，请稍后再试")
            user == null || (user["coin"] as Number).toInt() < price -> Reply(101002, "余额不足，请充值后再拨打")
            else -> ok(true)
        }
    }
    val charge = routes.getValue("api/consumeV2/newCallDeduction2")
    routes["api/consumeV2/newCallDeduction2"] = Route(charge.callerKeys) { p ->
        charge.handle(this, p).also { if (it.code == 200) records("callCharges") += p.toMap() }
    }
    routes["api/consumeV2/call/finish"] = Route(emptyList()) { p ->
        if (p["id"].isNullOrEmpty()) Reply(400, "缺少通话id") else ok("").also { records("calls") += p.toMap() }
    }
    // The callee's answer (1) or refusal (0) of the anchor's call, and the refusals counted by anchor.
    routes["api/blackbox/call/status"] = Route(emptyList()) { p ->
        anchor(p["anchorid"])?.let { it["callStatus"] = p["status"]?.toIntOrNull(); ok("") } ?: Reply(404, "主播不存在")
    }
    routes["app/api/anchor/limit/refuseCall"] = Route(emptyList()) { p ->
        anchor(p["anchorId"])?.let { it["refusedCalls"] = ((it["refusedCalls"] as Int?) ?: 0) + 1; ok(true) } ?: Reply(404, "主播不存在")
    }
    routes["api/user/enable/busy"] = Route(listOf("userId")) { p -> ok("").also { p.caller!!["busy"] = true } }
    routes["api/user/close/busy"] = Route(listOf("userId")) { p -> ok("").also { p.caller!!["busy"] = false } }
    // A banned user's heartbeat answers 406; others are marked seen.
    routes["api/user/heart"] = Route { p ->
        if (p.caller!!["banned"] == true) Reply(406, "账号已被封禁")
        else ok("").also { p.caller["lastHeart"] = System.currentTimeMillis() }
    }
}
