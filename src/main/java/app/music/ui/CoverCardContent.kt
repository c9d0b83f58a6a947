package app.music.ui

import A0.S_2

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import b7.A_2

import app.player.media.D_2

import colorspace.N_2

import w.x_2

import kotlin.jvm.internal.Lambda

/**
 * Both indices build the same image request. Index 0 passes coverBodySlot and bitmapAsyncLoad;
 * index 1 passes coverPlaceholderSlot and bitmapAsyncLoadAlt.
 */
class CoverCardContent(arity: Int, @JvmField val caseIndex: Int) : Lambda<Any?>(arity), o7.f
{
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any?
    {
        return when (caseIndex)
        {
            0 ->
            {
                val scope = scopeArg as x_2
                val composer = composerArg as Q.r_2
                val changed = (changedArg as Number).toInt()
                // This is the skip test for the three-argument form. 0x51 is 81 (64 + 16 + 1):
                // changed = 16 may skip, while changed = 17 or 80 always draws.
                if ((changed and 0x51) == 16 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    // A new request is built on every run that is not skipped. The context is read
                    // through the composer, so this must run during composition.
                    val requestBuilder = t3.h_2(composer.l(AndroidCompositionLocals_androidKt.b) as Context)
                    requestBuilder.c = Y7.d_2.L(D_2.k, composer).getValue()
                    requestBuilder.b()
                    requestBuilder.r = false
                    val request = requestBuilder.a()
                    val contentScale: S_2 = A0.k_2.a
                    val modifier = androidx.appcompat.app.a_2.o(
                        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.c),
                        B.f.a(2)
                    )
                    // The cast is to a nullable type, so a null value is allowed, but a value of
                    // another type throws.
                    val color = Y7.d_2.L(e5.c_2.k, composer).getValue() as k0.v_2?
                    // Without a dominant color the default background color is used.
                    j3.q_2.d(
                        request, "cover picture",
                        androidx.compose.foundation.a_2.b(modifier, if (color != null) color.a else k5.a_2.t, N_2.a_5),
                        CoverImageSlots.coverBodySlot,
                        BitmapLoadAction.bitmapAsyncLoad, contentScale, composer, 102236216, 48, 128696
                    )
                }
                A_2.a
            }

            else ->
            {
                val scope = scopeArg as x_2
                val composer = composerArg as Q.r_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    // This builds the same request as index 0, again on every run that is not
                    // skipped.
                    val requestBuilder = t3.h_2(composer.l(AndroidCompositionLocals_androidKt.b) as Context)
                    requestBuilder.c = Y7.d_2.L(D_2.k, composer).getValue()
                    requestBuilder.b()
                    requestBuilder.r = false
                    val request = requestBuilder.a()
                    val contentScale: S_2 = A0.k_2.a
                    val modifier = androidx.appcompat.app.a_2.o(
                        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.c),
                        B.f.a(2)
                    )
                    // A null value here also falls back to the default background color.
                    val color = Y7.d_2.L(e5.c_2.k, composer).getValue() as k0.v_2?
                    j3.q_2.d(
                        request, "cover picture",
                        androidx.compose.foundation.a_2.b(modifier, if (color != null) color.a else k5.a_2.t, N_2.a_5),
                        CoverImageSlots.coverPlaceholderSlot,
                        BitmapLoadAction.bitmapAsyncLoadAlt, contentScale, composer, 102236216, 48, 128696
                    )
                }
                A_2.a
            }
        }
    }

    companion object
    {
        @JvmField
        val coverCardBody = CoverCardContent(3, 0)
        @JvmField
        val coverCardPlaceholder = CoverCardContent(3, 1)
    }
}
