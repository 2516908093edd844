// The stub server's endpoints for the message area, with their rules; seed data in seed/message.json.
package stubserver

internal fun StubServer.messageRoutes() {
}
