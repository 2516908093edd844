// The stub server's endpoints for the dynamic area, with their rules; seed data in seed/dynamic.json.
package stubserver

import stubserver.StubServer.Reply
import stubserver.StubServer.Route
import java.text.SimpleDateFormat
import java.util.Date

internal fun StubServer.dynamicRoutes() {
    // The feed: every post (real users' and anchors'), newest first, a page at a time.
    routes["api/mix/dynamic/list"] = Route { p -> ok(page(dynamics(), p).map { dynamicRow(it, p.caller) }) }
    // The feed for users who have not recharged: the anchors' posts only.
    routes["api/dynamic/list"] = Route { p -> ok(page(dynamics().filter { it["userid"] in anchors.keys }, p).map { dynamicRow(it, p.caller) }) }
    routes["api/user/dynamic/list"] = Route { p -> ok(dynamics().filter { it["userid"] == p["userid"] }.map { dynamicRow(it, p.caller) }) }
    routes["api/anchor/dynamic/list"] = Route(listOf("userId")) { p ->
        if (p["anchorId"] !in anchors.keys) Reply(404, "主播不存在")
        else ok(dynamics().filter { it["userid"] == p["anchorId"] }.map { dynamicRow(it, p.caller) })
    }
    routes["api/dynamic/like/ok"] = Route { like(it) }
    routes["api/dynamic/like/ok2"] = Route { like(it) }
    routes["api/user/dynamic/save"] = Route { p ->
        val photos = p["photoUrl"].orEmpty().trim(',')
        val video = p["videoUrl"].orEmpty()
        if (p["content"].isNullOrBlank() && photos.isEmpty() && video.isEmpty()) return@Route Reply(400, "动态内容不能为空")
        val id = ((store("dynamics").maxOfOrNull { (it["dynamicid"] as String).toLong() } ?: 300000L) + 1).toString()
        store("dynamics") += mutableMapOf(
            "dynamicid" to id, "userid" to p["userid"], "content" to p["content"].orEmpty(), "photoUrl" to photos,
            "videoUrl" to video, "videoFrame" to "", "createTime" to now(),
            "fileType" to when { photos.isNotEmpty() && video.isNotEmpty() -> "M"; video.isNotEmpty() -> "V"; photos.isNotEmpty() -> "P"; else -> "T" }
        )
        ok(id)
    }
    // Sends only the post's id: a user may delete a user's post, never an anchor's.
    routes["api/user/dynamic/info/delete/v2"] = Route(emptyList()) { p ->
        val post = store("dynamics").find { it["dynamicid"] == p["dynamicId"] }
        when {
            post == null -> Reply(404, "动态不存在")
            post["userid"] !in users.keys -> Reply(403, "只能删除自己的动态")
            else -> ok("").also {
                store("dynamics").remove(post)
                store("dynamicLikes").removeAll { it["dynamicid"] == post["dynamicid"] }
            }
        }
    }
    // The caller's unread notices: others' likes of the caller's posts, newest first.
    routes["api/user/dynamic/like/notice"] = Route { p ->
        ok(notices(p["userid"]).filter { (it["isShow"] as Number).toInt() == 0 }.map { like ->
            val post = store("dynamics").first { it["dynamicid"] == like["dynamicid"] }
            val (nickName, avatar) = author(like["userid"])
            like + mapOf("isShow" to 0, "nickName" to nickName, "avatar" to avatar, "photoUrl" to urls(post["photoUrl"]),
                "videoUrl" to url(post["videoUrl"]), "fileType" to post["fileType"])
        })
    }
    // The profile's dynamics section: the anchor's detail carries the anchor's posts.
    routes["api/anchor/detail"]?.let { detail ->
        routes["api/anchor/detail"] = Route(detail.callerKeys, detail.open) { p ->
            val reply = detail.handle(this, p)
            @Suppress("UNCHECKED_CAST") val info = reply.data as? Map<String, Any?> ?: return@Route reply
            Reply(reply.code, reply.msg, info + ("dynamicList" to dynamics().filter { it["userid"] == p["anchorid"] }.map { dynamicRow(it, p.caller) }))
        }
    }
    // Marks the listed notices of the caller read; ids come as "3,7,".
    routes["api/user/dynamic/like/updateState"] = Route { p ->
        val ids = p["ids"].orEmpty().split(',').filter { it.isNotEmpty() }
        notices(p["userid"]).filter { it["id"] in ids }.forEach { it["isShow"] = 1 }
        ok("")
    }
}

@Suppress("UNCHECKED_CAST")
private fun StubServer.store(key: String) = seed[key] as MutableList<MutableMap<String, Any?>>

/** The posts, newest first. */
private fun StubServer.dynamics() = store("dynamics").sortedByDescending { (it["dynamicid"] as String).toLong() }

private fun page(list: List<Map<String, Any?>>, p: StubServer.Request): List<Map<String, Any?>> {
    val size = p["pageSize"]?.toIntOrNull() ?: 10
    val page = p["page"]?.toIntOrNull() ?: 1
    return list.drop((page - 1).coerceAtLeast(0) * size).take(size)
}

private fun StubServer.likes(dynamicId: Any?) = store("dynamicLikes").filter { it["dynamicid"] == dynamicId }

/** Likes of [userid]'s posts by others. */
private fun StubServer.notices(userid: String?): List<MutableMap<String, Any?>> {
    val own = store("dynamics").filter { it["userid"] == userid }.map { it["dynamicid"] }.toSet()
    return store("dynamicLikes").filter { it["dynamicid"] in own && it["userid"] != userid }
        .sortedByDescending { (it["id"] as String).toLong() }
}

/** A user's or an anchor's name and picture. */
private fun StubServer.author(userid: Any?): Pair<Any?, String> =
    anchors[userid]?.let { it["name"] to url(it["photoUrl"]) } ?: users[userid].let { it?.get("nickName") to url(it?.get("photo")) }

private fun StubServer.urls(paths: Any?) = paths?.toString().orEmpty().split(',').filter { it.isNotEmpty() }.joinToString(",") { url(it) }

/** A post as DynamicListBean reads it, with its author, its likes and whether [caller] liked it. */
private fun StubServer.dynamicRow(post: Map<String, Any?>, caller: Map<String, Any?>?): Map<String, Any?> {
    val author = anchors[post["userid"]] ?: users[post["userid"]].orEmpty()
    val likes = likes(post["dynamicid"])
    return post + mapOf(
        "nickName" to author(post["userid"]).first, "photo" to author(post["userid"]).second, "age" to author["age"],
        "constellation" to author["constellation"], "address" to author["address"], "onlineState" to author["onlineState"],
        "photoUrl" to urls(post["photoUrl"]), "videoUrl" to url(post["videoUrl"]), "videoFrame" to url(post["videoFrame"]),
        "likeNum" to likes.size, "isLike" to if (likes.any { it["userid"] == caller?.get("userid") }) "Y" else "N"
    )
}

/** A like by the caller: refused for a missing post or one the caller liked already. */
private fun StubServer.like(p: StubServer.Request): Reply {
    val post = store("dynamics").find { it["dynamicid"] == p["dynamicid"] } ?: return Reply(404, "动态不存在")
    if (likes(post["dynamicid"]).any { it["userid"] == p["userid"] }) return Reply(409, "已经点过赞了")
    val id = ((store("dynamicLikes").maxOfOrNull { (it["id"] as String).toLong() } ?: 0L) + 1).toString()
    store("dynamicLikes") += mutableMapOf("id" to id, "dynamicid" to post["dynamicid"], "userid" to p["userid"], "isShow" to 0, "createTime" to now())
    return ok("")
}

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
