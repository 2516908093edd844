// The stub server's endpoints for the home area (anchor lists, profiles, matching, search), with
// their rules; seed data in seed.json ("anchors") and seed/home.json.
package stubserver

import stubserver.StubServer.Reply
import stubserver.StubServer.Route

internal fun StubServer.homeRoutes() {
    routes["api/anchor/detail"] = Route { p ->
        anchors[p["anchorid"]]?.let { ok(anchorInfo(it)) } ?: Reply(404, "主播不存在")
    }
}

/** An anchor as AnchorInfo reads it: its profile under the detail's names, pictures as URLs. */
fun StubServer.anchorInfo(anchor: Map<String, Any?>): Map<String, Any?> = anchor + mapOf(
    "nickName" to anchor["name"], "personalSign" to anchor["sign"], "photo" to url(anchor["photoUrl"]),
    "photoUrl" to url(anchor["photoUrl"]), "photoUrls" to (anchor["photoUrls"] as List<*>? ?: emptyList<Any>()).map { url(it) }
)
