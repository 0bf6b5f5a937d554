package server

/** Has the server stand-in leave one key out of its answers on a path, until the returned undo runs. */
fun StubServer.leaveOut(path: String, key: String): () -> Unit {
    @Suppress("UNCHECKED_CAST")
    val routes = StubServer::class.java.getDeclaredField("routes").apply { isAccessible = true }
        .get(this) as MutableMap<String, StubServer.Handler>
    val handler = routes.getValue(path)
    routes[path] = StubServer.Handler { request -> handler.handle(request).also { (it.data as MutableMap<*, *>).remove(key) } }
    return { routes[path] = handler }
}
