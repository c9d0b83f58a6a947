package app.material


/** Hands the options sheet's (icon URL, station name) on to the shortcut action (kind 3). */
class RouteCallback(private val action: (Any?, Any?) -> Any?, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(iconUrl: Any?, stationName: Any?) {
        action(iconUrl, stationName)
    }
}
