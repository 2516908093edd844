// The stub server's endpoints for the call area, with their rules; seed data in seed/call.json.
package stubserver

internal fun StubServer.callRoutes() {
}
