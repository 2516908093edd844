// The stub server's endpoints for the mine area, with their rules; seed data in seed/mine.json.
package stubserver

internal fun StubServer.mineRoutes() {
}
