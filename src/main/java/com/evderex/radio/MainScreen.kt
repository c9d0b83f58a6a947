package com.evderex.radio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.icons.ActivityContent

/** The activity's content: the main screen inside the app theme (ActivityContent kind 1). */
@Composable
fun MainScreen(activity: MainActivity) {
    ActivityContent(activity, 1).invoke(currentComposer, 0)
}
