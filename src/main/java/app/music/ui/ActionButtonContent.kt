package app.music.ui

import H.a1_2
import H.h0_2

import M.L2_2
import M.l0_2

import Q.P0_2

import b7.A_2

import colorspace.V_2

import q0.F_2

import kotlin.jvm.internal.Lambda

/**
 * One lambda class serves fifteen composable bodies. caseIndex picks the body, and any index
 * outside 0..13 falls to the else branch and draws the close icon. Each body has its own skip
 * check, so a new case needs that check copied too.
 */
class ActionButtonContent(arity: Int, @JvmField val caseIndex: Int) : Lambda<Any?>(arity), o7.e_2
{
    // In every branch composerArg must be a Q.r_2 and changedArg a Number. Any other type throws
    // ClassCastException at the cast.
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any?
    {
        // This is read before the when so that cases 11 and 13 can both build their modifier from
        // it. The other cases do not use it.
        val modifierCompanion = d0.l_2.b
        // Every branch returns this same value, whether it drew content or skipped.
        val result = A_2.a
        return when (caseIndex)
        {
            0 ->
            {
                val composer = composerArg as Q.r_2
                // Nothing changed and the composer may skip: leave the group as it is.
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    // Cases 0, 4, 6 and 8 differ only in the resource id given to f3.a_2.T. The
                    // text is looked up through the composer on each run that is not skipped.
                    L2_2.b(
                        f3.a_2.T(2131820614, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                result
            }

            1 ->
            {
                val composer = composerArg as Q.r_2
                // This is the same skip test as case 0. 0xb is binary 1011, so changed = 2 gives 2
                // and may skip, while changed = 3 gives 3 and always draws.
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    // The text is a fixed literal, not a resource, so it stays the same in every
                    // locale.
                    L2_2.b(
                        "Доступно только по подписке",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                        0, 131070
                    )
                }
                result
            }

            2 ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    // This is the same icon call as case 7, but here it carries a content
                    // description. That description is the text case 10 shows.
                    l0_2.b(
                        androidx.appcompat.app.a_2.x(),
                        "Добавить станцию на домашний экран",
                        null, 0L, composer, 48, 12
                    )
                }
                result
            }

            3 ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    // The icon is built once and cached in a static field.
                    var copyIcon: q0.e_2? = com.google.android.play.core.appupdate.b_2.b
                    // On first use the field is null and the icon is built. Later runs reuse the
                    // stored instance, so edits to the path below take effect only while the field
                    // is still null.
                    if (copyIcon == null)
                    {
                        // All path coordinates below lie within 0..24, the range of the 24.0f
                        // sizes passed here.
                        val builder = q0.d_2("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = F_2.a
                        val fill = V_2(k0.v_2.b)
                        val path = P0_2(11)
                        path.w(16.0f, 1.0f)
                        path.u(4.0f, 1.0f)
                        path.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.B(14.0f)
                        path.t(2.0f)
                        path.u(4.0f, 3.0f)
                        path.t(12.0f)
                        path.u(16.0f, 1.0f)
                        path.l()
                        path.w(19.0f, 5.0f)
                        path.u(8.0f, 5.0f)
                        path.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.B(14.0f)
                        path.n(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.t(11.0f)
                        path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.u(21.0f, 7.0f)
                        path.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.l()
                        path.w(19.0f, 21.0f)
                        path.u(8.0f, 21.0f)
                        path.u(8.0f, 7.0f)
                        path.t(11.0f)
                        path.B(14.0f)
                        path.l()
                        // The path must be attached before builder.b() is called, or the built
                        // icon would lack it.
                        q0.d_2.a(builder, path.c, fill)
                        copyIcon = builder.b()
                        // The icon is stored only after the build has finished, so the field never
                        // holds a partly built icon.
                        com.google.android.play.core.appupdate.b_2.b = copyIcon
                    }
                    // No content description is passed here, unlike case 2.
                    l0_2.b(copyIcon, null, null, 0L, composer, 48, 12)
                }
                result
            }

            4 ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    L2_2.b(
                        f3.a_2.T(2131820830, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                result
            }

            5 ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    var downloadIcon: q0.e_2? = f3.a_2.a
                    // This uses the same build-once caching as the copy icon, in its own static
                    // field.
                    if (downloadIcon == null)
                    {
                        val builder = q0.d_2("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = F_2.a
                        val fill = V_2(k0.v_2.b)
                        val path = P0_2(11)
                        path.w(5.0f, 20.0f)
                        path.t(14.0f)
                        path.B(-2.0f)
                        path.s(5.0f)
                        path.A(20.0f)
                        path.l()
                        path.w(19.0f, 9.0f)
                        path.t(-4.0f)
                        path.A(3.0f)
                        path.s(9.0f)
                        path.B(6.0f)
                        path.s(5.0f)
                        path.v(7.0f, 7.0f)
                        path.u(19.0f, 9.0f)
                        path.l()
                        q0.d_2.a(builder, path.c, fill)
                        downloadIcon = builder.b()
                        f3.a_2.a = downloadIcon
                    }
                    l0_2.b(downloadIcon, null, null, 0L, composer, 48, 12)
                }
                result
            }

            6 ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    L2_2.b(
                        f3.a_2.T(2131820615, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                result
            }

            7 ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    l0_2.b(androidx.appcompat.app.a_2.x(), null, null, 0L, composer, 48, 12)
                }
                result
            }

            8 ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    L2_2.b(
                        f3.a_2.T(2131820844, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                result
            }

            9 ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    // This uses the same build-once caching as the copy icon, in its own static
                    // field.
                    var shareIcon: q0.e_2? = android.support.v4.media.session.b_2.e_3
                    if (shareIcon == null)
                    {
                        val builder = q0.d_2("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = F_2.a
                        val fill = V_2(k0.v_2.b)
                        val path = P0_2(11)
                        path.w(18.0f, 16.08f)
                        path.n(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                        path.u(8.91f, 12.7f)
                        path.n(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                        path.y(-0.04f, -0.47f, -0.09f, -0.7f)
                        path.v(7.05f, -4.11f)
                        path.n(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                        path.n(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        path.y(-1.34f, -3.0f, -3.0f, -3.0f)
                        path.y(-3.0f, 1.34f, -3.0f, 3.0f)
                        path.n(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                        path.u(8.04f, 9.81f)
                        path.m(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                        path.n(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.y(1.34f, 3.0f, 3.0f, 3.0f)
                        path.n(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                        path.v(7.12f, 4.16f)
                        path.n(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        path.n(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                        path.n(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                        path.y(-1.31f, -2.92f, -2.92f, -2.92f)
                        path.l()
                        q0.d_2.a(builder, path.c, fill)
                        shareIcon = builder.b()
                        android.support.v4.media.session.b_2.e_3 = shareIcon
                    }
                    l0_2.b(shareIcon, null, null, 0L, composer, 48, 12)
                }
                result
            }

            10 ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    // This shows, as plain text, the same literal that case 2 uses as an icon
                    // description.
                    L2_2.b(
                        "Добавить станцию на домашний экран",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                        0, 131070
                    )
                }
                result
            }

            11 ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    val modifier = android.support.v4.media.session.b_2.k(
                        modifierCompanion,
                        androidx.appcompat.app.a_2.A(0, composer)
                    )
                    // Unlike the other text cases, this passes a modifier, the color k0.v_2.d and
                    // the value from f0(18) explicitly.
                    a1_2.b(
                        f3.a_2.T(2131820838, composer), modifier, k0.v_2.d,
                        com.google.android.play.core.appupdate.b_2.f0(18), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3456, 0, 131056
                    )
                }
                result
            }

            12 ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    l0_2.b(F4.a_2.k0(), null, null, k0.v_2.d, composer, 3120, 4)
                }
                result
            }

            13 ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    val modifier = android.support.v4.media.session.b_2.k(
                        modifierCompanion,
                        androidx.appcompat.app.a_2.A(0, composer)
                    )
                    // EmptyAction.instance only returns the unit value, so invoking this callback
                    // has no effect.
                    h0_2.a(EmptyAction.instance, modifier, false, null, IconButtonContent.icon, composer, 24582, 12)
                }
                result
            }

            else ->
            {
                val composer = composerArg as Q.r_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.A())
                {
                    composer.P()
                }
                else
                {
                    // This uses the same build-once caching as the other icons, in its own static
                    // field.
                    var closeIcon: q0.e_2? = com.bumptech.glide.d_2.f_2
                    if (closeIcon == null)
                    {
                        val builder = q0.d_2("Outlined.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = F_2.a
                        val fill = V_2(k0.v_2.b)
                        val path = P0_2(11)
                        path.w(19.0f, 6.41f)
                        path.u(17.59f, 5.0f)
                        path.u(12.0f, 10.59f)
                        path.u(6.41f, 5.0f)
                        path.u(5.0f, 6.41f)
                        path.u(10.59f, 12.0f)
                        path.u(5.0f, 17.59f)
                        path.u(6.41f, 19.0f)
                        path.u(12.0f, 13.41f)
                        path.u(17.59f, 19.0f)
                        path.u(19.0f, 17.59f)
                        path.u(13.41f, 12.0f)
                        path.u(19.0f, 6.41f)
                        path.l()
                        q0.d_2.a(builder, path.c, fill)
                        closeIcon = builder.b()
                        com.bumptech.glide.d_2.f_2 = closeIcon
                    }
                    // Unlike the other cached icons, this one passes a content description and the
                    // color k0.v_2.d.
                    l0_2.b(closeIcon, "delete/close", null, k0.v_2.d, composer, 3120, 4)
                }
                result
            }
        }
    }

    // Each instance is shared and holds no state beyond caseIndex. All use arity 2, matching the
    // two parameters of invoke.
    companion object
    {
        @JvmField
        val emptyTitleAction = ActionButtonContent(2, 0)
        @JvmField
        val subscriptionNotice = ActionButtonContent(2, 1)
        @JvmField
        val addHomeShortcutAction = ActionButtonContent(2, 2)
        @JvmField
        val copyIconAction = ActionButtonContent(2, 3)
        @JvmField
        val downloadTitleAction = ActionButtonContent(2, 4)
        @JvmField
        val downloadIconAction = ActionButtonContent(2, 5)
        @JvmField
        val removeTitleAction = ActionButtonContent(2, 6)
        @JvmField
        val homeAddIconAction = ActionButtonContent(2, 7)
        @JvmField
        val sectionTitleAction = ActionButtonContent(2, 8)
        @JvmField
        val shareIconAction = ActionButtonContent(2, 9)
        @JvmField
        val addStationHintAction = ActionButtonContent(2, 10)
        @JvmField
        val detailsButtonAction = ActionButtonContent(2, 11)
        @JvmField
        val iconStationAction = ActionButtonContent(2, 12)
        @JvmField
        val dialogAction = ActionButtonContent(2, 13)
        // Index 14 has no case of its own, so it reaches the else branch.
        @JvmField
        val closeIconAction = ActionButtonContent(2, 14)
    }
}
