/*
 * Lets RadioService's library session accept media items from controllers by giving each one a
 * playable URI.
 */
package app.player.media

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.evderex.radio.player.RadioService
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** Session callback of RadioService: items a controller adds play from the URI they carry. */
class MediaLibraryCallback(private val service: RadioService) : MediaLibraryService.MediaLibrarySession.Callback {

    /**
     * Keeps the items' order and count. Each item's URI comes from its request metadata, falling
     * back to its existing local configuration URI, and the list returns in an already completed
     * future.
     */
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> =
        Futures.immediateFuture(
            mediaItems.map { item ->
                item.buildUpon().setUri(item.requestMetadata.mediaUri ?: item.localConfiguration?.uri).build()
            }.toMutableList(),
        )
}
