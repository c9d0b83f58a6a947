package app.music.ui

import M.l0_2

import b7.A_2

import app.image.internal.z_2

import kotlin.jvm.internal.Lambda

/**
 * Both indices run the same body, so imageLoading and imageFallback draw an identical placeholder.
 */
class PlaceholderImageContent(arity: Int, @JvmField val caseIndex: Int) : Lambda<Any?>(arity), o7.g_2
{
    override fun e(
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
                // scopeArg and stateArg must have these types, or the cast throws.
                val scope = scopeArg as z_2
                val state = stateArg as j3.f
                val composer = composerArg as Q.r_2
                val changed = (changedArg as Number).toInt()
                // This is the skip test for the four-argument form. 0x281 is 641 (512 + 128 + 1):
                // changed = 128 may skip, while changed = 129 or 640 always draws.
                if ((changed and 0x281) == 128 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    val modifier = androidx.compose.foundation.layout.a_2.h(d0.l_2.b, 50)
                    // The resource image is drawn with an empty content description.
                    l0_2.a(
                        com.google.android.play.core.appupdate.b_2.p0(2131230799, composer), "", modifier, k0.v_2.d,
                        composer, 3512
                    )
                }
                A_2.a
            }

            else ->
            {
                val scope = scopeArg as z_2
                val state = stateArg as j3.f
                val composer = composerArg as Q.r_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x281) == 128 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    val modifier = androidx.compose.foundation.layout.a_2.h(d0.l_2.b, 50)
                    l0_2.a(
                        com.google.android.play.core.appupdate.b_2.p0(2131230799, composer), "", modifier, k0.v_2.d,
                        composer, 3512
                    )
                }
                A_2.a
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
