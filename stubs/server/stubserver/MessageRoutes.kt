// The stub server's endpoints for the message area, with their rules; seed data in seed/message.json.
// The AI reply service is a plain stand-in: it answers over the RTM relay, as the anchor, with the
// seeded lines in turn ("aiReplies"; the last one for a conversation's end).
package stubserver

import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.SendMessageOptions
import stubserver.StubServer.Route
import java.lang.reflect.Proxy

internal fun StubServer.messageRoutes() {
    routes["app/api/user/search-app-copywrite"] = Route(open = true) { ok(seed["copywrites"]) }
    // The user's intimacy with each anchor, highest first.
    routes["api/user/getIntimacyListMultiple"] = Route { p ->
        ok(relations.intimacy.filterKeys { it.startsWith(p["userId"] + ":") }.entries.sortedByDescending { it.value }.map { (key, value) ->
            val anchor = anchors[key.substringAfter(':')]
            mapOf("userid" to key.substringAfter(':').toLong(), "intimacy" to value.toString(),
                "nickName" to anchor?.get("name"), "photo" to url(anchor?.get("photoUrl")))
        })
    }
    val replies = mutableMapOf<String, Int>()
    routes["api/msg/aiReply"] = Route { p ->
        // Answers as the anchor id it is asked for (the real one), with the bound anchor's profile.
        val id = p["anchorId"].orEmpty()
        val anchor = anchor(id) ?: return@Route StubServer.Reply(404, "主播不存在")
        @Suppress("UNCHECKED_CAST") val lines = seed["aiReplies"] as List<String>
        val turn = synchronized(replies) { replies.merge("${p["userId"]}:${p["anchorId"]}", 1, Int::plus)!! - 1 }
        val line = if (p["isEnd"] == "1") lines.last() else lines[turn % (lines.size - 1)]
        val reply = mapOf("anchorid" to id, "avatar" to url(anchor["photoUrl"]), "nickName" to anchor["name"],
            "content" to line, "type" to "text", "isRobot" to "1", "isReply" to "输", "userId" to p["userId"])
        val text = json.toJson(mapOf("senderid" to id, "content" to json.toJson(reply), "msgGroup" to "ai-$id"))
        aiClient.sendMessageToPeer(p["userId"], aiClient.createMessage().apply { this.text = text },
            SendMessageOptions().apply { enableOfflineMessaging = true }, null)
        ok(line)
    }
}

/** The AI service's own client on the relay; its replies name the anchor as their sender. */
private val aiClient: RtmClient by lazy {
    val listener = Proxy.newProxyInstance(RtmClientListener::class.java.classLoader, arrayOf(RtmClientListener::class.java)) { _, _, _ -> null }
    RtmClient.createInstance(null, "", listener as RtmClientListener).apply { login(null, "ai", null) }
}
