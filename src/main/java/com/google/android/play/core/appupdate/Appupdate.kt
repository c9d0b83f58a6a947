package com.google.android.play.core.appupdate

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Compose helpers kept under an R8 host name of this package (not Play Core). */
object b_2 {
    /** Cached Filled.StayCurrentPortrait icon. */
    @JvmField
    var c: ImageVector? = null

    /** n.sp */
    @JvmStatic
    fun f0(n: Int): TextUnit = n.sp
}
