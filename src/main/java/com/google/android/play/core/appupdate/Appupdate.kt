package com.google.android.play.core.appupdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Compose helpers under the R8 host-class name compiled-form code uses (not Play Core). */
object b_2 {
    /** Cached Filled.StayCurrentPortrait icon. */
    @JvmField
    var c: ImageVector? = null

    /** painterResource(id). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun p0(id: Int, composer: Composer): Painter {
        val read: @Composable () -> Painter = { painterResource(id) }
        return (read as (Composer, Int) -> Painter)(composer, 0)
    }

    /** n.sp */
    @JvmStatic
    fun f0(n: Int): TextUnit = n.sp
}
