/*
 * Wraps eight ActionButtonContent bodies as composable lambdas: a headline and a leading icon for
 * each of four options rows, built once when the object loads.
 */
package app.menu

import androidx.compose.runtime.internal.composableLambdaInstance
import app.music.ui.ActionButtonContent

/** The options sheet rows' texts and icons (ActionButtonContent bodies) as composable lambdas. */
object MenuItemContent {
    /**
     * The keys are consecutive and distinct, so each lambda gets its own group; tracked is false,
     * so the wrapper does not watch its block for changes.
     */
    @JvmField val firstHeadline = composableLambdaInstance(-1176049311, false, ActionButtonContent.emptyTitleAction)
    @JvmField val firstLeading = composableLambdaInstance(-1176049312, false, ActionButtonContent.copyIconAction)
    @JvmField val secondHeadline = composableLambdaInstance(-1176049313, false, ActionButtonContent.downloadTitleAction)
    @JvmField val secondLeading = composableLambdaInstance(-1176049314, false, ActionButtonContent.downloadIconAction)
    @JvmField val thirdHeadline = composableLambdaInstance(-1176049315, false, ActionButtonContent.removeTitleAction)
    @JvmField val thirdLeading = composableLambdaInstance(-1176049316, false, ActionButtonContent.homeAddIconAction)
    @JvmField val fourthHeadline = composableLambdaInstance(-1176049317, false, ActionButtonContent.sectionTitleAction)
    @JvmField val fourthLeading = composableLambdaInstance(-1176049318, false, ActionButtonContent.shareIconAction)
}
