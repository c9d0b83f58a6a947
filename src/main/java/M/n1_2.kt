package M

import androidx.compose.material3.DrawerState
import app.icons.OpenSessionCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The menu button's click (kind 2): opens the drawer in the screen's scope. */
class n1_2(private val scope: CoroutineScope, private val drawerState: DrawerState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { OpenSessionCoroutine(drawerState).invokeSuspend() }
    }
}
