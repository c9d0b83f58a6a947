package app.icons

/** A drawer item's click: the item's action, then [closeDrawer]. */
class DrawerClickAction(private val action: () -> Unit, private val closeDrawer: () -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() {
        action()
        closeDrawer()
    }
}
