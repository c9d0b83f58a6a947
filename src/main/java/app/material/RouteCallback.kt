package app.material

/** Hands a (String, String) pair on to [action] (kind 3: the shortcut action, icon URL and station name). */
class RouteCallback(private val action: (Any?, Any?) -> Any?, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        action(first, second)
    }
}
