package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.vector.ImageVector

/** Compose helpers kept under R8 host names of this package (not Glide). */
object c_2 {
    /** Cached Filled.Apps icon. */
    @JvmField
    var b: ImageVector? = null

    /** rememberSaveable(*inputs) { init() } with the default saver (a null saver). */
    @JvmStatic
    fun U(inputs: Array<Any>, saver: Any?, init: () -> Any, composer: Composer, changed: Int, default: Int): Any {
        val saveable: @Composable () -> Any = { rememberSaveable(*inputs) { init() } }
        @Suppress("UNCHECKED_CAST")
        return (saveable as (Composer, Int) -> Any)(composer, 0)
    }
}

object d_2 {
    /** Cached Filled.StayCurrentLandscape icon. */
    @JvmField
    var e: ImageVector? = null
}
