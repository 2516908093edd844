// The stub server's endpoints for the dynamic area, with their rules; seed data in seed/dynamic.json.
package stubserver

internal fun StubServer.dynamicRoutes() {
}
