package app.music.ui

import androidx.compose.runtime.internal.composableLambdaInstance

/** The cover image's error slots: the placeholder image in a composable lambda. */
object CoverImageSlots {
    @JvmField val coverBodySlot = composableLambdaInstance(-1398421447, false, PlaceholderImageContent.imageLoading)
    @JvmField val coverPlaceholderSlot = composableLambdaInstance(-1398421446, false, PlaceholderImageContent.imageFallback)
}
