/*
 * Provides composable bodies for text labels and icons as two-argument lambdas that take a
 * Composer and an int, with [variant] choosing the branch. Text variants resolve one string
 * resource and draw it through TextComposables.text. Icon variants draw an image vector through
 * IconComposables.icon, mostly with a string resource as its description. Four icon variants build
 * their vector from path commands the first time they run, store it in a static field, and reuse
 * it after that; variant 6 gets its vector from DivUtils instead. Every branch first checks
 * whether the composer may skip the group.
 */
package app.icons2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.div.engine.DivUtils

import cache.LockIconHolder

import icons.IconHolder

import kotlin.jvm.internal.Lambda

import material.IconComposables
import material.TextComposables

import resources.StringResources

import runtime.PathBuilder

import vector.ImageVectorBuilder
import vector.PathDefaults

/** Text and icon content lambdas; [variant] selects which one is drawn. Vector icons are built once and cached. */
class IconSet(arity: Int, val variant: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {

    /**
     * Variants 0 to 14 each have one instance, and 14 reaches the else branch. Variants 8 and 11
     * show the same string id, so portraitColumnsTitle and landscapeColumnsTitle render alike.
     */
    companion object {
        val stationImagesSummary =
            IconSet(2, 0)
        val keepScreenOnTitle =
            IconSet(2, 2)
        val keepScreenOnSummary =
            IconSet(2, 3)
        val autoplayTitle =
            IconSet(2, 5)
        val portraitColumnsTitle =
            IconSet(2, 8)
        val portraitColumnsSummary =
            IconSet(2, 9)
        val landscapeColumnsTitle =
            IconSet(2, 11)
        val landscapeColumnsSummary =
            IconSet(2, 12)
        val stationImagesTitle =
            IconSet(2, 14)
        val playCircleIcon =
            IconSet(2, 6)
        val filledImageIcon =
            IconSet(2, 1)
        val appsIcon =
            IconSet(2, 7)
        val screenLockPortraitIcon =
            IconSet(2, 4)
        val stayCurrentPortraitIcon =
            IconSet(2, 10)
        val stayCurrentLandscapeIcon =
            IconSet(2, 13)
    }

    /**
     * Every branch returns Unit, whether it skipped or drew.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = when (variant) {
        // Shown by stationImagesSummary.
        0 -> {
            val composer2 = o as Composer
            // Skips only when the int masked by 0xb equals 2 and the composer reports skipping.
            // For example, 2 gives 2 and may skip, while 3 gives 3 and always draws. The same test
            // opens every branch.
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                // The group is skipped to its end instead of being composed again.
                composer2.skipToGroupEnd()
            } else {
                // The string is resolved through the composer, and the remaining text arguments
                // are fixed values.
                TextComposables.text(
                    StringResources.stringResource(2131820858, composer2), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070
                )
            }
            Unit
        }
        // Shown by filledImageIcon.
        1 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                // When IconHolder.filledImageIcon is null, the vector is built and stored there;
                // later calls find it non-null and go straight to drawing.
                var filledImage = IconHolder.filledImageIcon
                if (filledImage == null) {
                    // The vector is named Filled.Image, and every coordinate in the path below
                    // lies between 3 and 21.
                    val builder = ImageVectorBuilder("Filled.Image", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = PathDefaults.fillType
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder(11)
                    // The first subpath is the outer frame. It runs from (21,19) up to (21,5),
                    // curves to (19,3), goes across to (5,3), curves to (3,5), goes down 14 to
                    // (3,19), curves to (5,21), goes right 14 to (19,21), and curves back to
                    // (21,19).
                    path.moveTo(21.0f, 19.0f)
                    path.verticalLineTo(5.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.horizontalLineTo(5.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(14.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.close()
                    // The second subpath is the picture inside. It runs from (8.5,13.5) by
                    // (2.5,3.01) to (11,16.51), then to (14.5,12), by (4.5,6) to (19,18), left to
                    // x 5, and by (3.5,-4.5) back to (8.5,13.5).
                    path.moveTo(8.5f, 13.5f)
                    path.lineToRelative(2.5f, 3.01f)
                    path.lineTo(14.5f, 12.0f)
                    path.lineToRelative(4.5f, 6.0f)
                    path.horizontalLineTo(5.0f)
                    path.lineToRelative(3.5f, -4.5f)
                    path.close()
                    // Both subpaths go into one path with a solid black fill.
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    filledImage = builder.build()
                    // The vector is stored before drawing, so the next composition skips the
                    // build.
                    IconHolder.filledImageIcon = filledImage
                }
                // The description uses the same string id as variant 14, the text shown by
                // stationImagesTitle.
                IconComposables.icon(
                    filledImage, StringResources.stringResource(2131820839, composer2), null, 0L, composer2, 0, 12
                )
            }
            Unit
        }
        // Shown by keepScreenOnTitle.
        2 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                TextComposables.text(
                    StringResources.stringResource(2131820709, composer2), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070
                )
            }
            Unit
        }
        // Shown by keepScreenOnSummary.
        3 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                TextComposables.text(
                    StringResources.stringResource(2131820710, composer2), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070
                )
            }
            Unit
        }
        // Shown by screenLockPortraitIcon.
        4 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                // The vector is built into LockIconHolder.screenLockPortrait the first time and
                // read back from there afterwards.
                var screenLock = LockIconHolder.screenLockPortrait
                if (screenLock == null) {
                    val builder = ImageVectorBuilder(
                        "Filled.ScreenLockPortrait", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                    )
                    val defaultFillType = PathDefaults.fillType
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder(11)
                    // The first subpath outlines the padlock. It runs from (10,16) to (14,16),
                    // curves to (15,15), goes up to (15,12), curves to (14,11), rises to (14,10),
                    // arcs over (12,8) to (10,10), drops to (10,11), curves to (9,12), goes down
                    // to (9,15), and returns to (10,16).
                    path.moveTo(10.0f, 16.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    path.verticalLineToRelative(-3.0f)
                    path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    path.verticalLineToRelative(-1.0f)
                    path.curveToRelative(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(1.0f)
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    path.verticalLineToRelative(3.0f)
                    path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    path.close()
                    // The second subpath is the small shape under the shackle. It runs from
                    // (10.8,10), curves through (12,8.8) to (13.2,10), goes down to (13.2,11),
                    // left 2.4 to (10.8,11), and up 1 to the start.
                    path.moveTo(10.8f, 10.0f)
                    path.curveToRelative(0.0f, -0.66f, 0.54f, -1.2f, 1.2f, -1.2f)
                    path.curveToRelative(0.66f, 0.0f, 1.2f, 0.54f, 1.2f, 1.2f)
                    path.verticalLineToRelative(1.0f)
                    path.horizontalLineToRelative(-2.4f)
                    path.verticalLineToRelative(-1.0f)
                    path.close()
                    // The third subpath is the phone outline, spanning x 5 to 19 and y 1 to 23. It
                    // runs from (17,1) to (7,1), curves to (5,3), goes down to (5,21), curves to
                    // (7,23), goes right to (17,23), curves to (19,21), goes up to (19,3), and
                    // curves back to (17,1).
                    path.moveTo(17.0f, 1.0f)
                    path.lineTo(7.0f, 1.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(18.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(10.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(19.0f, 3.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    // The last subpath is the screen rectangle from (7,5) to (17,19).
                    path.moveTo(17.0f, 19.0f)
                    path.lineTo(7.0f, 19.0f)
                    path.lineTo(7.0f, 5.0f)
                    path.horizontalLineToRelative(10.0f)
                    path.verticalLineToRelative(14.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    screenLock = builder.build()
                    LockIconHolder.screenLockPortrait = screenLock
                }
                // The description shares variant 2's string id, so it matches the text of
                // keepScreenOnTitle.
                IconComposables.icon(
                    screenLock, StringResources.stringResource(2131820709, composer2), null, 0L, composer2, 0, 12
                )
            }
            Unit
        }
        // Shown by autoplayTitle.
        5 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                TextComposables.text(
                    StringResources.stringResource(2131820863, composer2), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070
                )
            }
            Unit
        }
        // Shown by playCircleIcon.
        6 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                // No holder is consulted in this branch. The description shares variant 5's string
                // id, the text of autoplayTitle.
                IconComposables.icon(
                    DivUtils.getPlayCircle(), StringResources.stringResource(2131820863, composer2),
                    null, 0L, composer2, 0, 12
                )
            }
            Unit
        }
        // Shown by appsIcon.
        7 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                // The vector is read from com.bumptech.glide.c_2.b. A null value leads to the
                // build below, and the result is written back to that same field.
                var apps = com.bumptech.glide.c_2.b
                if (apps == null) {
                    val builder = ImageVectorBuilder("Filled.Apps", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = PathDefaults.fillType
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder(11)
                    // Nine 4-by-4 squares follow, each a closed subpath of its own. Their columns
                    // start at x 4, 10 and 16 and their rows at y 4, 10 and 16, but they are not
                    // drawn in row order. This first square spans (4,4) to (8,8).
                    path.moveTo(4.0f, 8.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.lineTo(8.0f, 4.0f)
                    path.lineTo(4.0f, 4.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    path.moveTo(10.0f, 20.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    path.moveTo(4.0f, 20.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.lineTo(4.0f, 16.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    path.moveTo(4.0f, 14.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.lineTo(4.0f, 10.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    path.moveTo(10.0f, 14.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    path.moveTo(16.0f, 4.0f)
                    path.verticalLineToRelative(4.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.lineTo(20.0f, 4.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.close()
                    path.moveTo(10.0f, 8.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.lineTo(14.0f, 4.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    path.moveTo(16.0f, 14.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    path.moveTo(16.0f, 20.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(-4.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.verticalLineToRelative(4.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    apps = builder.build()
                    com.bumptech.glide.c_2.b = apps
                }
                // This is the one icon branch that passes null for the description, so no string
                // resource is resolved here.
                IconComposables.icon(apps, null, null, 0L, composer2, 48, 12)
            }
            Unit
        }
        // Shown by portraitColumnsTitle.
        8 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                TextComposables.text(
                    StringResources.stringResource(2131820820, composer2), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070
                )
            }
            Unit
        }
        // Shown by portraitColumnsSummary.
        9 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                TextComposables.text(
                    StringResources.stringResource(2131820823, composer2), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070
                )
            }
            Unit
        }
        // Shown by stayCurrentPortraitIcon.
        10 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                // The vector is read from com.google.android.play.core.appupdate.b_2.c. When it is
                // null, the vector is built below and written back there.
                var stayPortrait = com.google.android.play.core.appupdate.b_2.c
                if (stayPortrait == null) {
                    val builder = ImageVectorBuilder(
                        "Filled.StayCurrentPortrait", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                    )
                    val defaultFillType = PathDefaults.fillType
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder(11)
                    // The outer outline runs from (17,1.01) to (7,1), curves to (5.01,3), goes
                    // down to (5.01,21), curves to (7,23), goes right to (17,23), curves to
                    // (19,21), goes up to (19,3), and curves back to (17,1.01).
                    path.moveTo(17.0f, 1.01f)
                    path.lineTo(7.0f, 1.0f)
                    path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.verticalLineToRelative(18.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
                    path.horizontalLineToRelative(10.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.verticalLineTo(3.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f)
                    path.close()
                    // The inner rectangle spans (7,5) to (17,19), the same as the last subpath of
                    // variant 4.
                    path.moveTo(17.0f, 19.0f)
                    path.horizontalLineTo(7.0f)
                    path.verticalLineTo(5.0f)
                    path.horizontalLineToRelative(10.0f)
                    path.verticalLineToRelative(14.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    stayPortrait = builder.build()
                    com.google.android.play.core.appupdate.b_2.c = stayPortrait
                }
                // The description shares variant 9's string id, the text of portraitColumnsSummary.
                IconComposables.icon(
                    stayPortrait, StringResources.stringResource(2131820823, composer2), null, 0L, composer2, 0, 12
                )
            }
            Unit
        }
        // Shown by landscapeColumnsTitle.
        11 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                TextComposables.text(
                    StringResources.stringResource(2131820820, composer2), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070
                )
            }
            Unit
        }
        // Shown by landscapeColumnsSummary.
        12 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                TextComposables.text(
                    StringResources.stringResource(2131820711, composer2), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070
                )
            }
            Unit
        }
        // Shown by stayCurrentLandscapeIcon. Its shape is variant 10's turned sideways, spanning x
        // 1 to 23 and y 5 to 19.
        13 -> {
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                // The vector is read from com.bumptech.glide.d_2.e. A null value leads to the
                // build below, and the result is written back to the same field.
                var stayLandscape = com.bumptech.glide.d_2.e
                if (stayLandscape == null) {
                    val builder = ImageVectorBuilder(
                        "Filled.StayCurrentLandscape", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                    )
                    val defaultFillType = PathDefaults.fillType
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder(11)
                    // The outer outline runs from (1.01,7) to (1,17), curves to (3,19), goes right
                    // to (21,19), curves to (23,17), goes up to (23,7), curves to (21,5), goes
                    // left to (3,5), and curves back to (1.01,7).
                    path.moveTo(1.01f, 7.0f)
                    path.lineTo(1.0f, 17.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(18.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.verticalLineTo(7.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.horizontalLineTo(3.0f)
                    path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.close()
                    // The inner rectangle spans (5,7) to (19,17).
                    path.moveTo(19.0f, 7.0f)
                    path.verticalLineToRelative(10.0f)
                    path.horizontalLineTo(5.0f)
                    path.verticalLineTo(7.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    stayLandscape = builder.build()
                    com.bumptech.glide.d_2.e = stayLandscape
                }
                // The description shares variant 12's string id, the text of landscapeColumnsSummary.
                IconComposables.icon(
                    stayLandscape, StringResources.stringResource(2131820711, composer2), null, 0L, composer2, 0, 12
                )
            }
            Unit
        }
        else -> {
            // Reached by variant 14, which is stationImagesTitle, and by any variant outside 0 to
            // 13.
            val composer2 = o as Composer
            if (((o1 as Number).toInt() and 0xb) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                TextComposables.text(
                    StringResources.stringResource(2131820839, composer2), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070
                )
            }
            Unit
        }
    }
}
