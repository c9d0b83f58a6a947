/*
 * Draws the main screen's top bar from values captured at construction, so each change of route,
 * query or search status needs a new instance. invoke skips when allowed and otherwise runs
 * Content in a real composable lambda. Content picks the search TextField or the TopAppBar by
 * searchStatus. It fills their slots through slot, which calls compiled-form bodies with the
 * current composer.
 */
package app.icons

import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import app.compose.ComposeLambda
import app.music.ui.ActionButtonContent
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.FavoriteState
import ui.DrawerStatus

/**
 * The top bar. With the search closed: the menu button, the route's title and, on the home route,
 * the favourites-only toggle and the search button. With the search open: the search field
 * (typing searches as it goes, the keyboard's search action searches, the close button clears the
 * query and closes the search).
 */
class TopBarContent(
    private val route: String,
    private val favoritesOnly: Boolean,
    private val context: Context,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val searchStatus: DrawerStatus,
    private val onQueryChange: MainActivityCallbacks?,
    private val onSearchClose: MainActivityActions?,
    private val changed1: Int,
    private val query: String,
    private val onSearch: MainActivityCallbacks?,
    private val onSearchOpen: MainActivityActions?,
    private val listState: LazyGridState
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Low change bits equal to 2, together with a skipping composer, let the bar keep its last
        // output, so the whole group is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = { Content() }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit)(composer, 0)
        }
    }

    /**
     * Any body passed here must be a (Composer, Int) function, or the cast throws at run time; it
     * always receives 0 change bits.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun slot(content: Any): Unit = (content as (Composer, Int) -> Unit)(currentComposer, 0)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content() {
        // Only OPENED shows the search field; every other status shows the app bar.
        if (searchStatus == DrawerStatus.OPENED) {
            // Each keystroke goes to onQueryChange. The field displays query, so its text changes
            // only when the caller rebuilds this bar with a new query; a null callback leaves it
            // as it was.
            val onQuery: (String) -> Unit = { onQueryChange?.invoke(it) }
            // Built on each recomposition from onQuery, kind 0 and the search-close call; the
            // trailing button invokes it.
            val close = ActionLambda(onQuery, 0, { onSearchClose?.invoke() })
            // The keyboard's search key sends the query this instance was built with.
            TextField(
                value = query,
                onValueChange = onQuery,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { slot(ActionButtonContent.detailsButtonAction) },
                leadingIcon = { slot(ActionButtonContent.dialogAction) },
                trailingIcon = { IconButton(onClick = { close() }) { slot(ActionButtonContent.closeIconAction) } },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch?.invoke(query) }),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = AppColors.BACKGROUND,
                    unfocusedContainerColor = AppColors.BACKGROUND,
                    focusedTextColor = AppColors.CONTENT,
                    unfocusedTextColor = AppColors.CONTENT,
                    cursorColor = AppColors.CONTENT,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                )
            )
        } else {
            // windowInsets of 0 adds no system-bar padding of its own; the navigation icon is
            // ComposeLambda kind 13 with drawerState.
            TopAppBar(
                title = { slot(NavItemContent(route, favoritesOnly, context)) },
                navigationIcon = { slot(ComposeLambda(scope, 13, drawerState)) },
                actions = {
                    if (route == "home") {
                        // Writes the negation of the captured flag (false becomes true), then
                        // launches RefreshCoroutine on listState. The icon keeps showing the old
                        // flag until a new bar is built with the new one.
                        IconButton(onClick = {
                            FavoriteState.data.update(!favoritesOnly)
                            scope.launch { RefreshCoroutine(listState).invokeSuspend() }
                        }) { slot(FavoriteListContent(favoritesOnly)) }
                        // The favourites toggle and the search button appear only on the home
                        // route; other routes get an empty actions slot.
                        IconButton(onClick = { onSearchOpen?.invoke() }) { slot(NavIconLambdas.SEARCH_ICON) }
                    }
                },
                windowInsets = WindowInsets(0),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AppColors.BACKGROUND,
                    titleContentColor = AppColors.CONTENT,
                    navigationIconContentColor = AppColors.CONTENT,
                    actionIconContentColor = AppColors.CONTENT,
                )
            )
        }
    }
}
