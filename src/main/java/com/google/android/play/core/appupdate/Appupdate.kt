package com.google.android.play.core.appupdate

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Compose and navigation helpers the compiled code reaches under this host name (not Play Core). */
object b_2 {
    /** The not-a-favourite icon. */
    @JvmStatic
    fun c0(): ImageVector = Icons.Outlined.FavoriteBorder

    /** `n.sp` as compiled code passes a TextUnit (packed: unit type Sp in the high word). */
    @JvmStatic
    fun f0(n: Int): Long = (1L shl 32) or (n.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    /** `painterResource(id)`. */
    @JvmStatic
    fun p0(id: Int, composer: Composer): Painter {
        val body: @Composable () -> Painter = { painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> Painter)(composer, 0)
    }

    /** `builder.composable(route) { content }`. */
    @JvmStatic
    fun Q(builder: NavGraphBuilder, route: String, content: Any) {
        @Suppress("UNCHECKED_CAST")
        builder.composable(route, content = Y.slot<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content))
    }
}
