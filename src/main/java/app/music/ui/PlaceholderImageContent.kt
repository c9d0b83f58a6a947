/*
 * Both caseIndex values hand the same arguments to l0_2.a: the value b_2.p0 returns for
 * 2131230799, an empty second string, a 50 dp padding modifier and Color.White. The function takes
 * a Coil SubcomposeAsyncImageScope and an Error state, and the casts throw for any other state.
 * The companion keeps one shared instance per index.
 */
package app.music.ui

import M.l0_2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import kotlin.jvm.internal.Lambda

/**
 * Arity 4 matches the scope, state, composer and change-mask parameters of invoke.
 */
class PlaceholderImageContent(arity: Int, @JvmField val caseIndex: Int) : Lambda<Any?>(arity), (Any?, Any?, Any?, Any?) -> Any?
{
    override fun invoke(
        scopeArg: Any?,
        stateArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any?
    {
        return when (caseIndex)
        {
            0 ->
            {
                val scope = scopeArg as SubcomposeAsyncImageScope
                val state = stateArg as AsyncImagePainter.State.Error
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // 0x281 keeps bits 0, 7 and 9 of the mask. For 384 (256 plus 128) it gives 128, so
                // the group may skip; for 129 it gives 129 because bit 0 is set, so the body runs.
                if ((changed and 0x281) == 128 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // The padding applies on every side, so the content gets 100 dp less width and
                    // height than the space it is placed in.
                    val modifier = Modifier.padding(50.dp)
                    l0_2.a(
                        com.google.android.play.core.appupdate.b_2.p0(2131230799, composer), "", modifier, Color.White,
                        composer, 3512
                    )
                }
                Unit
            }

            else ->
            {
                // Same body as case 0, reached for caseIndex 1 and any other value.
                val scope = scopeArg as SubcomposeAsyncImageScope
                val state = stateArg as AsyncImagePainter.State.Error
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x281) == 128 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    val modifier = Modifier.padding(50.dp)
                    l0_2.a(
                        com.google.android.play.core.appupdate.b_2.p0(2131230799, composer), "", modifier, Color.White,
                        composer, 3512
                    )
                }
                Unit
            }
        }
    }

    companion object
    {
        @JvmField
        val imageLoading = PlaceholderImageContent(4, 0)
        @JvmField
        val imageFallback = PlaceholderImageContent(4, 1)
    }
}
