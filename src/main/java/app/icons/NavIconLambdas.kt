/*
 * Draws navigation labels and icons through twelve shared two-argument lambdas, and the caseIndex
 * fixed at construction picks the branch inside invoke. Each call first casts its arguments to a
 * Composer and a flag number, and it may skip all drawing when the composer allows it. Label
 * branches get their text from a resource id through f3.a_2.T and pass it to L2_2.b with the
 * theme's labelLarge style. Icon branches read a static holder field and build the vector with
 * ImageVectorBuilder only while that field is null, then store it and hand it to l0_2.b. Every
 * instance and every call share those holder fields, so a vector is rebuilt only when its field
 * reads null.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.icons

import M.L2_2
import M.l0_2
import Q.*
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import kotlin.jvm.internal.Lambda

/**
 * Merged composable lambdas for navigation labels and icons; [caseIndex] selects which one runs.
 * Icon vectors are built once and cached in their static holder fields.
 */
class NavIconLambdas(
    arity: Int,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {

    /**
     * Twelve prebuilt instances cover caseIndex 0 to 11, one each. All have arity 2 to match
     * invoke(p1, p2), so reusing them keeps a single lambda object per case.
     */
    companion object {
        /**
         * Label instances sit at indices 0, 3, 5, 7 and 9, and every other index draws an icon.
         * Index 11 has no branch of its own and is reached through the else branch of invoke.
         */
        @JvmField val FIRST_LABEL = NavIconLambdas(2, 0)
        @JvmField val INFO_ICON = NavIconLambdas(2, 1)
        @JvmField val RADIO_ICON = NavIconLambdas(2, 2)
        @JvmField val SECOND_LABEL = NavIconLambdas(2, 3)
        @JvmField val SETTINGS_ICON = NavIconLambdas(2, 4)
        @JvmField val THIRD_LABEL = NavIconLambdas(2, 5)
        @JvmField val TIMER_ICON = NavIconLambdas(2, 6)
        @JvmField val FOURTH_LABEL = NavIconLambdas(2, 7)
        @JvmField val EXIT_ICON = NavIconLambdas(2, 8)
        @JvmField val FIFTH_LABEL = NavIconLambdas(2, 9)
        @JvmField val MENU_ICON = NavIconLambdas(2, 10)
        @JvmField val SEARCH_ICON = NavIconLambdas(2, 11)
    }

    /**
     * p1 must be the current Composer and p2 a Number carrying change flags. Either cast throws
     * ClassCastException on any other type. The result is Unit whether or not anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Nothing changed and the composer may skip: jump to the end of the group
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            // The mask 0xb keeps bits 0, 1 and 3 only. For example, p2 = 6 gives 6 and 0xb = 2, so
            // this returns early when composer.skipping is true. p2 = 3 gives 3 and always draws.
            composer.skipToGroupEnd()
            // Returning here skips the whole when block, so a skipped pass makes no label or icon
            // call and builds no vector.
            return Unit
        }
        // caseIndex is the only per-instance state. It is a val, so an instance takes the same
        // branch on every call.
        when (caseIndex) {
            // The five label branches (0, 3, 5, 7 and 9) differ only in the id passed to f3.a_2.T.
            // Any change to the argument list of L2_2.b has to be made to all five alike.
            0 -> {
                // composer.consume(LocalTypography) reads the typography provided higher in the
                // composition, so the label takes labelLarge from whatever theme encloses it.
                L2_2.b(
                    f3.a_2.T(2131820702, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer.consume(LocalTypography).labelLarge, composer, 0, 0, 65534
                )
            }
            1 -> {
                // g8.h_2.b is a static slot that every call shares. A non-null value is reused as
                // it is, so the construction below runs only on a pass that finds the slot null.
                var icon = g8.h_2.b
                if (icon == null) {
                    // Each icon builder gets its name, a 24 by 24 size and viewport, and the same
                    // trailing arguments. The exit branch is the only one that passes true in the
                    // boolean position.
                    val builder = vector.ImageVectorBuilder("Outlined.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = vector.PathDefaults.fillType
                    val fill = SolidColor(Color.Black)
                    // The calls on path run in the order written, and path.c is then passed to
                    // addPath. The radio branch passes a node list in that same position, so
                    // reordering these calls changes the outline.
                    val path = P0_2(11)
                    path.w(11.0f, 7.0f)
                    path.t(2.0f)
                    path.B(2.0f)
                    path.t(-2.0f)
                    path.l()
                    path.w(11.0f, 11.0f)
                    path.t(2.0f)
                    path.B(6.0f)
                    path.t(-2.0f)
                    path.l()
                    path.w(12.0f, 2.0f)
                    path.m(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.y(4.48f, 10.0f, 10.0f, 10.0f)
                    path.y(10.0f, -4.48f, 10.0f, -10.0f)
                    path.x(17.52f, 2.0f, 12.0f, 2.0f)
                    path.l()
                    path.w(12.0f, 20.0f)
                    path.n(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                    path.y(3.59f, -8.0f, 8.0f, -8.0f)
                    path.y(8.0f, 3.59f, 8.0f, 8.0f)
                    path.y(-3.59f, 8.0f, -8.0f, 8.0f)
                    path.l()
                    // Any further paths must be added before build, as the radio branch does with
                    // its second path.
                    vector.ImageVectorBuilder.addPath(builder, path.c, fill)
                    icon = builder.build()
                    // The finished vector is stored before drawing, so later passes skip the whole
                    // construction.
                    g8.h_2.b = icon
                }
                // The info, radio, settings, timer and exit icons all pass null, null, 0L and the
                // flag pair 48, 12. Only the menu and search calls use other values.
                l0_2.b(icon, null, null, 0L, composer, 48, 12)
            }
            // Radio is the only icon here made of two addPath calls: the outline built through
            // P0_2, then a second path given as a list.
            2 -> {
                // Radio shares the u0.c_2 holder with the menu icon but uses its c field, while
                // menu uses b. The two fields must stay distinct, or one branch would draw the
                // other's vector.
                var icon = u0.c_2.c
                if (icon == null) {
                    val builder = vector.ImageVectorBuilder("Outlined.Radio", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = vector.PathDefaults.fillType
                    // color is held in a variable because both the outline fill and the second
                    // path's fill are made from it.
                    val color = Color.Black
                    val fill = SolidColor(color)
                    val path = P0_2(11)
                    path.w(20.0f, 6.0f)
                    path.u(8.3f, 6.0f)
                    path.v(8.26f, -3.34f)
                    path.u(15.88f, 1.0f)
                    path.u(3.24f, 6.15f)
                    path.m(2.51f, 6.43f, 2.0f, 7.17f, 2.0f, 8.0f)
                    path.B(12.0f)
                    path.n(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    path.t(16.0f)
                    path.n(1.11f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.u(22.0f, 8.0f)
                    path.n(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
                    path.l()
                    path.w(20.0f, 8.0f)
                    path.B(3.0f)
                    path.t(-2.0f)
                    path.u(18.0f, 9.0f)
                    path.t(-2.0f)
                    path.B(2.0f)
                    path.u(4.0f, 11.0f)
                    path.u(4.0f, 8.0f)
                    path.t(16.0f)
                    path.l()
                    path.w(4.0f, 20.0f)
                    path.B(-7.0f)
                    path.t(16.0f)
                    path.B(7.0f)
                    path.u(4.0f, 20.0f)
                    path.l()
                    // The first path is added before the second one is built, so the outline comes
                    // first in the vector's path order.
                    vector.ImageVectorBuilder.addPath(builder, path.c, fill)
                    // The second path gets its own SolidColor made from the same colour, so both
                    // paths fill alike.
                    val circleFill = SolidColor(color)
                    // The four q0 entries stand in for a P0_2 builder here. The two q0.q_2 entries
                    // carry x offsets of 5 and -5, which sum to zero.
                    val list = ArrayList<Any>(32)
                    list.add(q0.m_2(8.0f, 16.48f))
                    list.add(q0.u(-2.5f, 0.0f))
                    list.add(q0.q_2(2.5f, 2.5f, 0.0f, true, true, 5.0f, 0.0f))
                    list.add(q0.q_2(2.5f, 2.5f, 0.0f, true, true, -5.0f, 0.0f))
                    // The cast to List<Nothing> only fits the addPath signature. It is unchecked,
                    // so the elements stay the q0 objects added above.
                    vector.ImageVectorBuilder.addPath(builder, list as List<Nothing>, circleFill)
                    icon = builder.build()
                    // Writing to the c field leaves the menu icon's b field in the same holder
                    // untouched.
                    u0.c_2.c = icon
                }
                l0_2.b(icon, null, null, 0L, composer, 48, 12)
            }
            // Same call as branch 0 apart from the resource id.
            3 -> {
                L2_2.b(
                    f3.a_2.T(2131820843, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer.consume(LocalTypography).labelLarge, composer, 0, 0, 65534
                )
            }
            4 -> {
                // Y7.d_2.b caches the settings vector. Its outline is the longest here, with four
                // groups each ended by path.l(), and all of them go in a single addPath call.
                var icon = Y7.d_2.b
                if (icon == null) {
                    // The name string is the only thing that tells this builder apart from the
                    // info builder; the size arguments are the same.
                    val builder = vector.ImageVectorBuilder("Outlined.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = vector.PathDefaults.fillType
                    val fill = SolidColor(Color.Black)
                    val path = P0_2(11)
                    path.w(19.43f, 12.98f)
                    path.n(0.04f, -0.32f, 0.07f, -0.64f, 0.07f, -0.98f)
                    path.n(0.0f, -0.34f, -0.03f, -0.66f, -0.07f, -0.98f)
                    path.v(2.11f, -1.65f)
                    path.n(0.19f, -0.15f, 0.24f, -0.42f, 0.12f, -0.64f)
                    path.v(-2.0f, -3.46f)
                    path.n(-0.09f, -0.16f, -0.26f, -0.25f, -0.44f, -0.25f)
                    path.n(-0.06f, 0.0f, -0.12f, 0.01f, -0.17f, 0.03f)
                    path.v(-2.49f, 1.0f)
                    path.n(-0.52f, -0.4f, -1.08f, -0.73f, -1.69f, -0.98f)
                    path.v(-0.38f, -2.65f)
                    path.m(14.46f, 2.18f, 14.25f, 2.0f, 14.0f, 2.0f)
                    path.t(-4.0f)
                    path.n(-0.25f, 0.0f, -0.46f, 0.18f, -0.49f, 0.42f)
                    path.v(-0.38f, 2.65f)
                    path.n(-0.61f, 0.25f, -1.17f, 0.59f, -1.69f, 0.98f)
                    path.v(-2.49f, -1.0f)
                    path.n(-0.06f, -0.02f, -0.12f, -0.03f, -0.18f, -0.03f)
                    path.n(-0.17f, 0.0f, -0.34f, 0.09f, -0.43f, 0.25f)
                    path.v(-2.0f, 3.46f)
                    path.n(-0.13f, 0.22f, -0.07f, 0.49f, 0.12f, 0.64f)
                    path.v(2.11f, 1.65f)
                    path.n(-0.04f, 0.32f, -0.07f, 0.65f, -0.07f, 0.98f)
                    path.n(0.0f, 0.33f, 0.03f, 0.66f, 0.07f, 0.98f)
                    path.v(-2.11f, 1.65f)
                    path.n(-0.19f, 0.15f, -0.24f, 0.42f, -0.12f, 0.64f)
                    path.v(2.0f, 3.46f)
                    path.n(0.09f, 0.16f, 0.26f, 0.25f, 0.44f, 0.25f)
                    path.n(0.06f, 0.0f, 0.12f, -0.01f, 0.17f, -0.03f)
                    path.v(2.49f, -1.0f)
                    path.n(0.52f, 0.4f, 1.08f, 0.73f, 1.69f, 0.98f)
                    path.v(0.38f, 2.65f)
                    path.n(0.03f, 0.24f, 0.24f, 0.42f, 0.49f, 0.42f)
                    path.t(4.0f)
                    path.n(0.25f, 0.0f, 0.46f, -0.18f, 0.49f, -0.42f)
                    path.v(0.38f, -2.65f)
                    path.n(0.61f, -0.25f, 1.17f, -0.59f, 1.69f, -0.98f)
                    path.v(2.49f, 1.0f)
                    path.n(0.06f, 0.02f, 0.12f, 0.03f, 0.18f, 0.03f)
                    path.n(0.17f, 0.0f, 0.34f, -0.09f, 0.43f, -0.25f)
                    path.v(2.0f, -3.46f)
                    path.n(0.12f, -0.22f, 0.07f, -0.49f, -0.12f, -0.64f)
                    path.v(-2.11f, -1.65f)
                    path.l()
                    path.w(17.45f, 11.27f)
                    path.n(0.04f, 0.31f, 0.05f, 0.52f, 0.05f, 0.73f)
                    path.n(0.0f, 0.21f, -0.02f, 0.43f, -0.05f, 0.73f)
                    path.v(-0.14f, 1.13f)
                    path.v(0.89f, 0.7f)
                    path.v(1.08f, 0.84f)
                    path.v(-0.7f, 1.21f)
                    path.v(-1.27f, -0.51f)
                    path.v(-1.04f, -0.42f)
                    path.v(-0.9f, 0.68f)
                    path.n(-0.43f, 0.32f, -0.84f, 0.56f, -1.25f, 0.73f)
                    path.v(-1.06f, 0.43f)
                    path.v(-0.16f, 1.13f)
                    path.v(-0.2f, 1.35f)
                    path.t(-1.4f)
                    path.v(-0.19f, -1.35f)
                    path.v(-0.16f, -1.13f)
                    path.v(-1.06f, -0.43f)
                    path.n(-0.43f, -0.18f, -0.83f, -0.41f, -1.23f, -0.71f)
                    path.v(-0.91f, -0.7f)
                    path.v(-1.06f, 0.43f)
                    path.v(-1.27f, 0.51f)
                    path.v(-0.7f, -1.21f)
                    path.v(1.08f, -0.84f)
                    path.v(0.89f, -0.7f)
                    path.v(-0.14f, -1.13f)
                    path.n(-0.03f, -0.31f, -0.05f, -0.54f, -0.05f, -0.74f)
                    path.y(0.02f, -0.43f, 0.05f, -0.73f)
                    path.v(0.14f, -1.13f)
                    path.v(-0.89f, -0.7f)
                    path.v(-1.08f, -0.84f)
                    path.v(0.7f, -1.21f)
                    path.v(1.27f, 0.51f)
                    path.v(1.04f, 0.42f)
                    path.v(0.9f, -0.68f)
                    path.n(0.43f, -0.32f, 0.84f, -0.56f, 1.25f, -0.73f)
                    path.v(1.06f, -0.43f)
                    path.v(0.16f, -1.13f)
                    path.v(0.2f, -1.35f)
                    path.t(1.39f)
                    path.v(0.19f, 1.35f)
                    path.v(0.16f, 1.13f)
                    path.v(1.06f, 0.43f)
                    path.n(0.43f, 0.18f, 0.83f, 0.41f, 1.23f, 0.71f)
                    path.v(0.91f, 0.7f)
                    path.v(1.06f, -0.43f)
                    path.v(1.27f, -0.51f)
                    path.v(0.7f, 1.21f)
                    path.v(-1.07f, 0.85f)
                    path.v(-0.89f, 0.7f)
                    path.v(0.14f, 1.13f)
                    path.l()
                    path.w(12.0f, 8.0f)
                    path.n(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                    path.y(1.79f, 4.0f, 4.0f, 4.0f)
                    path.y(4.0f, -1.79f, 4.0f, -4.0f)
                    path.y(-1.79f, -4.0f, -4.0f, -4.0f)
                    path.l()
                    path.w(12.0f, 14.0f)
                    path.n(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                    path.y(0.9f, -2.0f, 2.0f, -2.0f)
                    path.y(2.0f, 0.9f, 2.0f, 2.0f)
                    path.y(-0.9f, 2.0f, -2.0f, 2.0f)
                    path.l()
                    // One addPath carries every group, so they all share the single black fill.
                    vector.ImageVectorBuilder.addPath(builder, path.c, fill)
                    icon = builder.build()
                    // After this store, later settings passes skip all of the commands above.
                    Y7.d_2.b = icon
                }
                l0_2.b(icon, null, null, 0L, composer, 48, 12)
            }
            // Same label call as branch 0 apart from the resource id.
            5 -> {
                L2_2.b(
                    f3.a_2.T(2131820859, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer.consume(LocalTypography).labelLarge, composer, 0, 0, 65534
                )
            }
            6 -> {
                // a.a_2.b caches the timer vector and follows the same check, build and store
                // steps as the other icons.
                var icon = a.a_2.b
                if (icon == null) {
                    val builder = vector.ImageVectorBuilder("Outlined.Timer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = vector.PathDefaults.fillType
                    val fill = SolidColor(Color.Black)
                    val path = P0_2(11)
                    path.w(15.0f, 1.0f)
                    path.s(9.0f)
                    path.B(2.0f)
                    path.t(6.0f)
                    path.A(1.0f)
                    path.l()
                    path.w(11.0f, 14.0f)
                    path.t(2.0f)
                    path.A(8.0f)
                    path.t(-2.0f)
                    path.A(14.0f)
                    path.l()
                    path.w(19.03f, 7.39f)
                    path.v(1.42f, -1.42f)
                    path.n(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f)
                    path.v(-1.42f, 1.42f)
                    path.m(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f)
                    path.n(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                    path.y(4.02f, 9.0f, 9.0f, 9.0f)
                    path.y(9.0f, -4.03f, 9.0f, -9.0f)
                    path.m(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f)
                    path.l()
                    path.w(12.0f, 20.0f)
                    path.n(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                    path.y(3.13f, -7.0f, 7.0f, -7.0f)
                    path.y(7.0f, 3.13f, 7.0f, 7.0f)
                    path.x(15.87f, 20.0f, 12.0f, 20.0f)
                    path.l()
                    // Three groups, each ended by path.l(), go in together with one fill.
                    vector.ImageVectorBuilder.addPath(builder, path.c, fill)
                    icon = builder.build()
                    // Storing before the draw call means a failure inside l0_2.b still leaves the
                    // vector cached.
                    a.a_2.b = icon
                }
                l0_2.b(icon, null, null, 0L, composer, 48, 12)
            }
            // Same label call as branch 0 apart from the resource id.
            7 -> {
                L2_2.b(
                    f3.a_2.T(2131820644, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer.consume(LocalTypography).labelLarge, composer, 0, 0, 65534
                )
            }
            8 -> {
                // q7.a_2.a_5 caches the exit vector, and the same null check guards its
                // construction.
                var icon = q7.a_2.a_5
                if (icon == null) {
                    // This builder passes true in its boolean argument, matching the AutoMirrored
                    // prefix of its name, while the other five builders pass false. Keep the name
                    // and the flag in step.
                    val builder = vector.ImageVectorBuilder(
                        "AutoMirrored.Outlined.ExitToApp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                    )
                    val fillType = vector.PathDefaults.fillType
                    val fill = SolidColor(Color.Black)
                    val path = P0_2(11)
                    path.w(10.09f, 15.59f)
                    path.u(11.5f, 17.0f)
                    path.v(5.0f, -5.0f)
                    path.v(-5.0f, -5.0f)
                    path.v(-1.41f, 1.41f)
                    path.u(12.67f, 11.0f)
                    path.s(3.0f)
                    path.B(2.0f)
                    path.t(9.67f)
                    path.v(-2.58f, 2.59f)
                    path.l()
                    path.w(19.0f, 3.0f)
                    path.s(5.0f)
                    path.n(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.B(4.0f)
                    path.t(2.0f)
                    path.A(5.0f)
                    path.t(14.0f)
                    path.B(14.0f)
                    path.s(5.0f)
                    path.B(-4.0f)
                    path.s(3.0f)
                    path.B(4.0f)
                    path.n(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    path.t(14.0f)
                    path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.A(5.0f)
                    path.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.l()
                    vector.ImageVectorBuilder.addPath(builder, path.c, fill)
                    icon = builder.build()
                    // Once stored, later exit passes skip the builder and use this vector.
                    q7.a_2.a_5 = icon
                }
                l0_2.b(icon, null, null, 0L, composer, 48, 12)
            }
            // Same label call as branch 0 apart from the resource id.
            9 -> {
                L2_2.b(
                    f3.a_2.T(2131820701, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer.consume(LocalTypography).labelLarge, composer, 0, 0, 65534
                )
            }
            10 -> {
                // Menu reads the b field of u0.c_2, the same holder whose c field caches the radio
                // vector.
                var icon = u0.c_2.b
                if (icon == null) {
                    // Unlike the outlined icons, this name carries the Filled prefix; the size and
                    // trailing arguments match the others.
                    val builder = vector.ImageVectorBuilder("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = vector.PathDefaults.fillType
                    val fill = SolidColor(Color.Black)
                    val path = P0_2(11)
                    path.w(3.0f, 18.0f)
                    path.t(18.0f)
                    path.B(-2.0f)
                    path.u(3.0f, 16.0f)
                    path.B(2.0f)
                    path.l()
                    path.w(3.0f, 13.0f)
                    path.t(18.0f)
                    path.B(-2.0f)
                    path.u(3.0f, 11.0f)
                    path.B(2.0f)
                    path.l()
                    path.w(3.0f, 6.0f)
                    path.B(2.0f)
                    path.t(18.0f)
                    path.u(21.0f, 6.0f)
                    path.u(3.0f, 6.0f)
                    path.l()
                    vector.ImageVectorBuilder.addPath(builder, path.c, fill)
                    icon = builder.build()
                    // Stored in b, so the radio vector cached in c is not replaced.
                    u0.c_2.b = icon
                }
                // Menu passes packed white instead of 0L and the flag pair 3120, 4 instead of 48, 12.
                // Here 3120 is 48 + 3072, so the low flags match the other icons. The value, the
                // flags and the trailing 4 must change together.
                l0_2.b(icon, null, null, Color.White.value.toLong(), composer, 3120, 4)
            }
            else -> {
                // Every caseIndex not matched above lands here: 11 (SEARCH_ICON) and also any
                // out-of-range value, since the constructor accepts any Int. This branch builds
                // and caches nothing; it calls F4.a_2.k0() on each pass. It is the only call that
                // passes a text, "search station", in the second argument instead of null.
                l0_2.b(F4.a_2.k0(), "search station", null, Color.White.value.toLong(), composer, 3120, 4)
            }
        }
        // Every branch falls through to here, so each non-skipped call also ends by returning
        // Unit, as the Any? return type requires a value.
        return Unit
    }
}
