package app.music.ui

import androidx.compose.runtime.internal.composableLambdaInstance

/** The search field's leading icon button content: the search icon (ActionButtonContent case 12). */
object IconButtonContent {
    @JvmField val icon = composableLambdaInstance(1917226373, false, ActionButtonContent.iconStationAction)
}
