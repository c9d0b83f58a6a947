/*
 * Builds a cover image for a column. It reads an image source from DownloadResultState.liveData
 * and a nullable Color from CoverCardColor.flow through HolderStates.observeAsState. It turns the
 * first into a Coil ImageRequest and passes it to j3.q_2.d over a background of the second. The
 * two caseIndex values differ only in the CoverImageSlots field and the BitmapLoadAction instance
 * they pass, and the companion keeps one shared instance for each.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.music.ui


import app.player.media.CoverCardColor
import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.request.ImageRequest

import playback.DownloadResultState

import kotlin.jvm.internal.Lambda
import state.HolderStates
import theme.AppColors

class CoverCardContent(arity: Int, @JvmField val caseIndex: Int) : Lambda<Any?>(arity), (Any?, Any?, Any?) -> Any?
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
                val scope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // 0x51 keeps bits 0, 4 and 6 of the mask. For 48 (binary 110000) it gives 16, so
                // the group may skip; for 17 it gives 17 because bit 0 is set, so the body runs.
                if ((changed and 0x51) == 16 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // The Context is read from LocalContext at this point in the composition.
                    val requestBuilder = ImageRequest.Builder(composer.consume(LocalContext) as Context)
                    requestBuilder.data(HolderStates.observeAsState(DownloadResultState.liveData, composer).value)
                    requestBuilder.crossfade(true)
                    // Palette reads pixels, which a hardware bitmap does not allow, so a software
                    // bitmap keeps the loaded image usable by the toBitmap and Palette steps in
                    // BitmapLoadAction.
                    requestBuilder.allowHardware(false)
                    val request = requestBuilder.build()
                    val contentScale: ContentScale = ContentScale.Crop
                    // RoundedCornerShape(2) takes a percent of the shorter side, so a 300 by 200
                    // px box gets corners of 4 px.
                    val modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(2))
                    // The cast throws if the observed value is neither null nor a Color.
                    val color = HolderStates.observeAsState(CoverCardColor.flow, composer).value as Color?
                    // Without a dominant color the default background color is used.
                    j3.q_2.d(
                        request, "cover picture",
                        modifier.background(if (color != null) color else AppColors.coverBackground, RectangleShape),
                        CoverImageSlots.coverBodySlot,
                        BitmapLoadAction.bitmapAsyncLoad, contentScale, composer, 102236216, 48, 128696
                    )
                }
                Unit
            }

            else ->
            {
                // Runs for caseIndex 1 and for any other value except 0, with the same request,
                // modifier and background as case 0.
                val scope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    val requestBuilder = ImageRequest.Builder(composer.consume(LocalContext) as Context)
                    requestBuilder.data(HolderStates.observeAsState(DownloadResultState.liveData, composer).value)
                    requestBuilder.crossfade(true)
                    requestBuilder.allowHardware(false)
                    val request = requestBuilder.build()
                    val contentScale: ContentScale = ContentScale.Crop
                    val modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(2))
                    val color = HolderStates.observeAsState(CoverCardColor.flow, composer).value as Color?
                    j3.q_2.d(
                        request, "cover picture",
                        modifier.background(if (color != null) color else AppColors.coverBackground, RectangleShape),
                        CoverImageSlots.coverPlaceholderSlot,
                        BitmapLoadAction.bitmapAsyncLoadAlt, contentScale, composer, 102236216, 48, 128696
                    )
                }
                Unit
            }
        }
    }

    /**
     * coverCardBody pairs coverBodySlot with bitmapAsyncLoad, and coverCardPlaceholder pairs
     * coverPlaceholderSlot with bitmapAsyncLoadAlt; both have arity 3.
     */
    companion object
    {
        @JvmField
        val coverCardBody = CoverCardContent(3, 0)
        @JvmField
        val coverCardPlaceholder = CoverCardContent(3, 1)
    }
}
