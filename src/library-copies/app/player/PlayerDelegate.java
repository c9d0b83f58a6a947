/*
 * Provides one abstract base for several player-related helpers, chosen by the integer variant.
 * With variant 3 the object is itself an ExoPlayerImpl and works out navigation, seeking and
 * timeline queries from its own state, sending every seek through the abstract seekToInternal.
 * Most other methods forward the call to payload cast to Player. Depending on variant and
 * constructor, payload is a Window, a task deque, a list, a notification builder or a session
 * owner, and each method casts it to the type it expects. The variant-3 timeline queries pass the
 * same Window payload to getWindow instead of allocating one per call.
 */
package app.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;
import androidx.lifecycle.o_2;
import androidx.lifecycle.u;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import buffers.CharBuffers;
import control.MediaControl;
import icons.IconLoader;
import media.AudioAttributes;
import media.Callback;
import media.CallbackWrapper;
import media.DeviceInfo;
import media.MediaItem;
import media.MediaMetadata;
import media.PlaybackParameters;
import media.Player;
import media.PlayerListener;
import media.Timeline;
import media.Window;
import notification.MediaNotificationBuilder;
import playback.ExoPlayerImpl;
import playlist.PlaylistItem;
import session.SessionTarget;
import session.SessionTargetImpl;
import session.TargetHost;
import session.TargetOwner;
import session.TargetRequest;
import source.MediaSource;
import source.MediaSourceUtil;
import state.StateListener;
import tasks.Task;
import text.Cues;
import util.Util;

public abstract class PlayerDelegate implements MediaControl, Player, TargetHost {
    // Selects the behaviour of this instance; variant 3 is the player implementation itself.
    public final int variant;
    /**
     * Per-variant helper object: the variant-3 timeline queries read it as a Window,
     * enqueueBounded as an ArrayDeque, the playlist methods as a List, the notification methods as
     * a MediaNotificationBuilder and the forwarding methods as the wrapped Player.
     */
    public Object payload;

    public abstract void addLifecycleObserver(u observer);
    public abstract void setListener(StateListener stateListener);
    public abstract o_2 getLifecycle();
    public abstract void removeLifecycleObserver(u observer);
    /**
     * Single entry point for every variant-3 seek. The boolean is passed true only when the next
     * or previous lookup lands on the current index, and the position is either a concrete time or
     * the unset-time sentinel.
     */
    public abstract void seekToInternal(int mediaItemIndex, long positionMs, boolean repeatCurrentMediaItem);

    @Override
    public void setRepeatMode(int repeatMode) {
        ((Player) this.payload).setRepeatMode(repeatMode);
    }

    /**
     * Returns the payload list itself, so a caller that modifies it changes this object's state.
     */
    @Override
    public List getPlaylist() {
        return (List) this.payload;
    }

    @Override
    public boolean isEmptyOrSingleItem() {
        // A list whose only entry is a placeholder counts as empty: one placeholder gives true,
        // while one real item or two placeholders give false.
        List list = (List) this.payload;
        if (list.isEmpty()) {
            return true;
        }
        return list.size() == 1 && ((PlaylistItem) list.get(0)).isPlaceholder();
    }

    public void putCompatTemplate(Bundle bundle) {
        // The base getTemplateType returns null, so the extra is written only when an override
        // supplies a template name.
        String templateType = getTemplateType();
        if (templateType != null) {
            bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateType);
        }
    }

    @Override
    public void removeMediaItem(int index) {
        switch (this.variant) {
            case 3:
                ((ExoPlayerImpl) this).removeMediaItemRange(index, index + 1);
                break;
            default:
                ((Player) this.payload).removeMediaItem(index);
                break;
        }
    }

    @Override
    public void addListener(PlayerListener playerListener) {
        ((Player) this.payload).addListener(playerListener);
    }

    /**
     * Used when the caller supplies the payload; nothing here checks that its type fits the
     * variant.
     */
    public PlayerDelegate(int variant, Object payload) {
        this.variant = variant;
        this.payload = payload;
    }

    public RemoteViews createContentView(int layout) {
        ((MediaNotificationBuilder) this.payload).context.getResources();
        RemoteViews remoteViews = new RemoteViews(((MediaNotificationBuilder) this.payload).context.getPackageName(), layout);
        MediaNotificationBuilder mediaNotificationBuilder = (MediaNotificationBuilder) this.payload;
        int number = mediaNotificationBuilder.number;
        // The large icon is rendered untinted at its intrinsic size, because loadIconBitmap treats
        // a color of 0 and a size of 0 that way.
        if (mediaNotificationBuilder.largeIcon != null) {
            remoteViews.setViewVisibility(2131361998, 0);
            remoteViews.setImageViewBitmap(2131361998, loadIconBitmap(((MediaNotificationBuilder) this.payload).largeIcon, 0, 0));
        }
        CharSequence charSequence = ((MediaNotificationBuilder) this.payload).contentTitle;
        if (charSequence != null) {
            remoteViews.setTextViewText(2131362145, charSequence);
        }
        CharSequence charSequence2 = ((MediaNotificationBuilder) this.payload).contentText;
        boolean hasText;
        // hasText records whether content text was set, for the visibility decision at the end.
        if (charSequence2 != null) {
            remoteViews.setTextViewText(2131362137, charSequence2);
            hasText = true;
        } else {
            hasText = false;
        }
        // This view is always hidden, whatever the builder holds.
        remoteViews.setViewVisibility(2131362007, 8);
        MediaNotificationBuilder mediaNotificationBuilder2 = (MediaNotificationBuilder) this.payload;
        int timeVisibility;
        // A time is shown only when showWhen is set and the notification's when is nonzero;
        // otherwise the time container gets visibility 8.
        if ((mediaNotificationBuilder2.showWhen ? mediaNotificationBuilder2.notification.when : 0L) != 0L) {
            // usesChronometer selects a running chronometer view; otherwise a static time view is
            // given the when value.
            if (mediaNotificationBuilder2.usesChronometer) {
                remoteViews.setViewVisibility(2131361883, 0);
                MediaNotificationBuilder mediaNotificationBuilder3 = (MediaNotificationBuilder) this.payload;
                long when = mediaNotificationBuilder3.showWhen ? mediaNotificationBuilder3.notification.when : 0L;
                // Converts the wall-clock when into the elapsedRealtime base the chronometer
                // counts from. With elapsedRealtime 5000, currentTimeMillis 1000000 and when
                // 990000, the base is -5000, so it shows 10 seconds elapsed.
                remoteViews.setLong(2131361883, "setBase", SystemClock.elapsedRealtime() - System.currentTimeMillis() + when);
                remoteViews.setBoolean(2131361883, "setStarted", true);
            } else {
                remoteViews.setViewVisibility(2131362142, 0);
                MediaNotificationBuilder mediaNotificationBuilder3 = (MediaNotificationBuilder) this.payload;
                remoteViews.setLong(2131362142, "setTime", mediaNotificationBuilder3.showWhen ? mediaNotificationBuilder3.notification.when : 0L);
            }
            timeVisibility = 0;
        } else {
            timeVisibility = 8;
        }
        // The time container is shown (0) only when one of the two time views was filled above,
        // and hidden (8) otherwise.
        remoteViews.setViewVisibility(2131362078, timeVisibility);
        // This view's visibility follows whether content text was set.
        remoteViews.setViewVisibility(2131362035, !hasText ? 8 : 0);
        return remoteViews;
    }

    public Bitmap loadIconBitmap(IconCompat iconCompat, int color, int size) {
        Context context = ((MediaNotificationBuilder) this.payload).context;
        iconCompat.a(context);
        Drawable drawableLoadDrawable = IconLoader.toDrawable(IconLoader.loadIcon(iconCompat, context), context);
        // A size of 0 means the drawable's intrinsic width and height, so a 48x32 icon gives a
        // 48x32 bitmap. Any other size gives a square size-by-size bitmap.
        int width = size;
        if (size == 0) {
            width = drawableLoadDrawable.getIntrinsicWidth();
        }
        int height = size;
        if (size == 0) {
            height = drawableLoadDrawable.getIntrinsicHeight();
        }
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The bounds cover the whole bitmap so that the draw below fills it.
        drawableLoadDrawable.setBounds(0, 0, width, height);
        // A color of 0 leaves the icon untinted. Otherwise SRC_IN recolors every opaque pixel with
        // the color, and mutate keeps the filter off other users of the same drawable state.
        if (color != 0) {
            drawableLoadDrawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        // The canvas draws straight into the new ARGB_8888 bitmap, which is then returned.
        drawableLoadDrawable.draw(new Canvas(bitmapCreateBitmap));
        return bitmapCreateBitmap;
    }

    public String getTemplateType() {
        return null;
    }

    public RemoteViews getHeadsUpContentView() {
        return null;
    }

    /**
     * The navigation methods use this as their do-nothing path; it only performs the
     * application-thread check.
     */
    public void updateState() {
        ((ExoPlayerImpl) this).verifyApplicationThread();
    }

    @Override
    public void seekToPreviousMediaItem() {
        switch (this.variant) {
            case 3:
                ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
                // With an empty timeline, or while an ad plays, no seek happens.
                if (exoPlayerImpl.getCurrentTimeline().isEmpty() || exoPlayerImpl.isPlayingAd()) {
                    updateState();
                    break;
                } else {
                    boolean hasPrevious = hasPreviousMediaItem();
                    // For items that are not live or are seekable, the previous item is chosen
                    // only near the start; otherwise the current item restarts at 0. With
                    // maxSeekToPreviousPosition 3000, a position of 2000 moves to the previous
                    // item and 5000 seeks the current item to 0.
                    if (!isCurrentMediaItemLive() || isCurrentMediaItemSeekable()) {
                        if (hasPrevious) {
                            long currentPosition = exoPlayerImpl.getCurrentPosition();
                            exoPlayerImpl.verifyApplicationThread();
                            if (currentPosition <= exoPlayerImpl.maxSeekToPreviousPosition) {
                                seekToAdjacentItem(7);
                                break;
                            }
                        }
                        seekToInternal(exoPlayerImpl.getCurrentMediaItemIndex(), 0L, false);
                    } else if (hasPrevious) {
                        seekToAdjacentItem(7);
                    } else {
                        updateState();
                    }
                }
                break;
            default:
                ((Player) this.payload).seekToPreviousMediaItem();
                break;
        }
    }

    public RemoteViews getBigContentView() {
        return null;
    }

    /**
     * Silently drops the task once 20 are queued, the same number given to the deque in the
     * variant-6 constructor.
     */
    public void enqueueBounded(Task task) {
        ArrayDeque<? super Task> arrayDeque = (ArrayDeque) this.payload;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(task);
        }
    }

    @Override
    public void seekToDefaultPosition(int mediaItemIndex) {
        switch (this.variant) {
            case 3:
                // Passes the unset-time sentinel instead of a concrete position.
                seekToInternal(mediaItemIndex, -9223372036854775807L, false);
                break;
            default:
                ((Player) this.payload).seekToDefaultPosition(mediaItemIndex);
                break;
        }
    }

    public void seekRelativeTo(int seekCommand, long offsetMs) {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        // The target is never below 0 and not past a known duration. At position 10000 with
        // duration 20000, an offset of 15000 gives 20000 and an offset of -15000 gives 0.
        long currentPosition = exoPlayerImpl.getCurrentPosition() + offsetMs;
        long duration = exoPlayerImpl.getDuration();
        // With an unset duration, only the lower clamp to 0 applies.
        if (duration != -9223372036854775807L) {
            currentPosition = Math.min(currentPosition, duration);
        }
        seekToInternal(exoPlayerImpl.getCurrentMediaItemIndex(), Math.max(currentPosition, 0L), false);
    }

    public void seekToAdjacentItem(int seekCommand) {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.getCurrentTimeline();
        int previousWindowIndex = -1;
        if (!currentTimeline.isEmpty()) {
            int currentMediaItemIndex = exoPlayerImpl.getCurrentMediaItemIndex();
            exoPlayerImpl.verifyApplicationThread();
            // Repeat mode 1 is replaced by 0 for this lookup only; the player's own repeatMode is
            // left unchanged.
            int repeatMode = exoPlayerImpl.repeatMode;
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            exoPlayerImpl.verifyApplicationThread();
            previousWindowIndex = currentTimeline.getPreviousWindowIndex(currentMediaItemIndex, repeatMode, exoPlayerImpl.shuffleModeEnabled);
        }
        // -1 means there is no previous item. A result equal to the current index seeks the
        // current item again with the repeat flag set; any other index seeks that item at the
        // unset-time position.
        if (previousWindowIndex == -1) {
            updateState();
        } else if (previousWindowIndex == exoPlayerImpl.getCurrentMediaItemIndex()) {
            seekToInternal(exoPlayerImpl.getCurrentMediaItemIndex(), -9223372036854775807L, true);
        } else {
            seekToInternal(previousWindowIndex, -9223372036854775807L, false);
        }
    }

    @Override
    public void setMediaMetadata(MediaMetadata mediaMetadata) {
        ((Player) this.payload).setMediaMetadata(mediaMetadata);
    }

    @Override
    public void seekToNext() {
        switch (this.variant) {
            case 3:
                ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
                Timeline currentTimeline = exoPlayerImpl.getCurrentTimeline();
                // Same lookup and the same three outcomes as seekToAdjacentItem, but toward the
                // next item.
                int nextWindowIndex = -1;
                if (!currentTimeline.isEmpty()) {
                    int currentMediaItemIndex = exoPlayerImpl.getCurrentMediaItemIndex();
                    exoPlayerImpl.verifyApplicationThread();
                    int repeatMode = exoPlayerImpl.repeatMode;
                    if (repeatMode == 1) {
                        repeatMode = 0;
                    }
                    exoPlayerImpl.verifyApplicationThread();
                    nextWindowIndex = currentTimeline.getNextWindowIndex(currentMediaItemIndex, repeatMode, exoPlayerImpl.shuffleModeEnabled);
                }
                if (nextWindowIndex == -1) {
                    updateState();
                } else if (nextWindowIndex == exoPlayerImpl.getCurrentMediaItemIndex()) {
                    seekToInternal(exoPlayerImpl.getCurrentMediaItemIndex(), -9223372036854775807L, true);
                } else {
                    seekToInternal(nextWindowIndex, -9223372036854775807L, false);
                }
                break;
            default:
                ((Player) this.payload).seekToNext();
                break;
        }
    }

    @Override
    public void setStreamVolume(int volume) {
        ((Player) this.payload).setStreamVolume(volume);
    }

    @Override
    public boolean isPlaying() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        // All three conditions must hold: playback state 3, playWhenReady true and suppression
        // reason 0; a buffered player with playWhenReady false therefore returns false.
        return exoPlayerImpl.getPlaybackState() == 3 && exoPlayerImpl.getPlayWhenReady() && exoPlayerImpl.getPlaybackSuppressionReason() == 0;
    }

    @Override
    public Cues getCurrentCues() {
        return ((Player) this.payload).getCurrentCues();
    }

    @Override
    public void setDeviceMuted(boolean muted) {
        ((Player) this.payload).setDeviceMuted(muted);
    }

    @Override
    public void moveMediaItem(int currentIndex, int newIndex) {
        switch (this.variant) {
            case 3:
                // Moving an item onto its own index is skipped; otherwise the one-item range
                // currentIndex to currentIndex+1 moves to newIndex.
                if (currentIndex != newIndex) {
                    ((ExoPlayerImpl) this).moveMediaItems(currentIndex, currentIndex + 1, newIndex);
                }
                break;
            default:
                ((Player) this.payload).moveMediaItem(currentIndex, newIndex);
                break;
        }
    }

    @Override
    public void seekTo(long positionMs) {
        switch (this.variant) {
            case 3:
                // Seeks within the current item only.
                seekToInternal(((ExoPlayerImpl) this).getCurrentMediaItemIndex(), positionMs, false);
                break;
            default:
                ((Player) this.payload).seekTo(positionMs);
                break;
        }
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        switch (this.variant) {
            case 3:
                ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
                PlaybackParameters playbackParameters = exoPlayerImpl.getPlaybackParameters();
                // Only the speed changes; the current pitch is carried into the new parameters.
                exoPlayerImpl.setPlaybackParameters(new PlaybackParameters(speed, playbackParameters.pitch));
                break;
            default:
                ((Player) this.payload).setPlaybackSpeed(speed);
                break;
        }
    }

    @Override
    public void setMediaItems(List list) {
        switch (this.variant) {
            case 3:
                ((ExoPlayerImpl) this).setMediaItems(list, true);
                break;
            default:
                ((Player) this.payload).setMediaItems(list);
                break;
        }
    }

    @Override
    public void setVideoScalingMode(int mode) {
        ((Player) this.payload).setVideoScalingMode(mode);
    }

    @Override
    public boolean isLoading() {
        return ((Player) this.payload).isLoading();
    }

    @Override
    public void addCallback(Callback callback) {
        // The callback is wrapped together with this delegate before it reaches the wrapped
        // player.
        CallbackWrapper callbackWrapper = new CallbackWrapper(this, callback);
        ((Player) this.payload).addCallback(callbackWrapper);
    }

    @Override
    public void clearMediaState() {
        ((Player) this.payload).clearMediaState();
    }

    @Override
    public void setMediaItemWithPosition(MediaItem mediaItem, long startPositionMs) {
        switch (this.variant) {
            case 3:
                // The item becomes a media source and is handed over with index 0 and the given
                // start position.
                MediaSource mediaSource = MediaSourceUtil.toMediaSource(mediaItem);
                ((ExoPlayerImpl) this).setMediaItemListAt(0, startPositionMs, mediaSource);
                break;
            default:
                ((Player) this.payload).setMediaItemWithPosition(mediaItem, startPositionMs);
                break;
        }
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return ((Player) this.payload).getMediaMetadata();
    }

    @Override
    public float getVolume() {
        return ((Player) this.payload).getVolume();
    }

    @Override
    public void setVideoSurface(Surface surface) {
        ((Player) this.payload).setVideoSurface(surface);
    }

    /**
     * Performs the same next-index lookup as seekToNext without seeking; an empty timeline gives
     * false.
     */
    @Override
    public boolean hasNextMediaItem() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.getCurrentTimeline();
        int nextWindowIndex = -1;
        if (!currentTimeline.isEmpty()) {
            int currentMediaItemIndex = exoPlayerImpl.getCurrentMediaItemIndex();
            exoPlayerImpl.verifyApplicationThread();
            int repeatMode = exoPlayerImpl.repeatMode;
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            exoPlayerImpl.verifyApplicationThread();
            nextWindowIndex = currentTimeline.getNextWindowIndex(currentMediaItemIndex, repeatMode, exoPlayerImpl.shuffleModeEnabled);
        }
        return nextWindowIndex != -1;
    }

    /**
     * Performs the same previous-index lookup as seekToAdjacentItem without seeking; an empty
     * timeline gives false.
     */
    @Override
    public boolean hasPreviousMediaItem() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.getCurrentTimeline();
        int previousWindowIndex = -1;
        if (!currentTimeline.isEmpty()) {
            int currentMediaItemIndex = exoPlayerImpl.getCurrentMediaItemIndex();
            exoPlayerImpl.verifyApplicationThread();
            int repeatMode = exoPlayerImpl.repeatMode;
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            exoPlayerImpl.verifyApplicationThread();
            previousWindowIndex = currentTimeline.getPreviousWindowIndex(currentMediaItemIndex, repeatMode, exoPlayerImpl.shuffleModeEnabled);
        }
        return previousWindowIndex != -1;
    }

    @Override
    public long getCurrentLiveOffset() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.getCurrentTimeline();
        // The same sentinel is returned for an empty timeline and for a window whose
        // windowStartTimeMs is unset.
        if (currentTimeline.isEmpty()) {
            return -9223372036854775807L;
        }
        // The variant-3 Window payload is reused as the output of getWindow.
        Window window = (Window) this.payload;
        if (currentTimeline.getWindow(exoPlayerImpl.getCurrentMediaItemIndex(), window, 0L).windowStartTimeMs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // How far playback trails real time inside the window: now 100000, window start 40000 and
        // content position 55000 give (100000 - 40000) - 55000 = 5000 ms.
        return (window.getCurrentUnixTimeMs() - window.windowStartTimeMs) - exoPlayerImpl.getContentPosition();
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.getCurrentTimeline();
        // Returns null rather than throwing when the timeline is empty.
        if (currentTimeline.isEmpty()) {
            return null;
        }
        return currentTimeline.getWindow(exoPlayerImpl.getCurrentMediaItemIndex(), (Window) this.payload, 0L).mediaItem;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 1:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.payload;
                // An empty list prints as an empty string, and a list of 1 and 2 prints as
                // values=[1, 2].
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * This method and the two queries after it give false on an empty timeline; otherwise each
     * reads one flag of the current item's window.
     */
    @Override
    public boolean isCurrentMediaItemDynamic() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.getCurrentTimeline();
        return !currentTimeline.isEmpty() && currentTimeline.getWindow(exoPlayerImpl.getCurrentMediaItemIndex(), (Window) this.payload, 0L).isDynamic;
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.getCurrentTimeline();
        return !currentTimeline.isEmpty() && currentTimeline.getWindow(exoPlayerImpl.getCurrentMediaItemIndex(), (Window) this.payload, 0L).isLive();
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.getCurrentTimeline();
        return !currentTimeline.isEmpty() && currentTimeline.getWindow(exoPlayerImpl.getCurrentMediaItemIndex(), (Window) this.payload, 0L).isSeekable;
    }

    @Override
    public void seekToWindow(int mediaItemIndex, long positionMs) {
        switch (this.variant) {
            case 3:
                seekToInternal(mediaItemIndex, positionMs, false);
                break;
            default:
                ((Player) this.payload).seekToWindow(mediaItemIndex, positionMs);
                break;
        }
    }

    @Override
    public void setSkipSilenceEnabled(int value) {
        ((Player) this.payload).setSkipSilenceEnabled(value);
    }

    @Override
    public void seekToNextOrLive() {
        switch (this.variant) {
            case 3:
                ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
                // Does nothing with an empty timeline or during an ad.
                if (exoPlayerImpl.getCurrentTimeline().isEmpty() || exoPlayerImpl.isPlayingAd()) {
                    updateState();
                    break;
                } else if (hasNextMediaItem()) {
                    Timeline currentTimeline = exoPlayerImpl.getCurrentTimeline();
                    int nextWindowIndex = -1;
                    if (!currentTimeline.isEmpty()) {
                        int currentMediaItemIndex = exoPlayerImpl.getCurrentMediaItemIndex();
                        exoPlayerImpl.verifyApplicationThread();
                        int repeatMode = exoPlayerImpl.repeatMode;
                        if (repeatMode == 1) {
                            repeatMode = 0;
                        }
                        exoPlayerImpl.verifyApplicationThread();
                        nextWindowIndex = currentTimeline.getNextWindowIndex(currentMediaItemIndex, repeatMode, exoPlayerImpl.shuffleModeEnabled);
                    }
                    if (nextWindowIndex == -1) {
                        updateState();
                    } else if (nextWindowIndex == exoPlayerImpl.getCurrentMediaItemIndex()) {
                        seekToInternal(exoPlayerImpl.getCurrentMediaItemIndex(), -9223372036854775807L, true);
                    } else {
                        seekToInternal(nextWindowIndex, -9223372036854775807L, false);
                    }
                } else if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
                    seekToInternal(exoPlayerImpl.getCurrentMediaItemIndex(), -9223372036854775807L, false);
                } else {
                    updateState();
                }
                break;
            default:
                ((Player) this.payload).seekToNextOrLive();
                break;
        }
    }

    @Override
    public void clearMediaItems() {
        switch (this.variant) {
            case 3:
                ((ExoPlayerImpl) this).removeMediaItemRange(0, Integer.MAX_VALUE);
                break;
            default:
                ((Player) this.payload).clearMediaItems();
                break;
        }
    }

    @Override
    public void seekForward() {
        switch (this.variant) {
            case 3:
                ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
                exoPlayerImpl.verifyApplicationThread();
                // The forward increment is added to the current position and clamped by
                // seekRelativeTo.
                seekRelativeTo(12, exoPlayerImpl.seekForwardIncrement);
                break;
            default:
                ((Player) this.payload).seekForward();
                break;
        }
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        ((Player) this.payload).setShuffleModeEnabled(shuffleModeEnabled);
    }

    @Override
    public void seekBack() {
        switch (this.variant) {
            case 3:
                ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
                exoPlayerImpl.verifyApplicationThread();
                // The back increment is negated, so seekRelativeTo moves earlier and stops at 0.
                seekRelativeTo(11, -exoPlayerImpl.seekBackIncrement);
                break;
            default:
                ((Player) this.payload).seekBack();
                break;
        }
    }

    /**
     * Unlike most methods, this one has no variant switch and always casts this to ExoPlayerImpl;
     * the new item occupies index to index+1.
     */
    @Override
    public void addMediaItem(int index, MediaItem mediaItem) {
        ((ExoPlayerImpl) this).addMediaSourcesInternal(index, index + 1, MediaSourceUtil.toMediaSource(mediaItem));
    }

    @Override
    public int getBufferedPercentage() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        long bufferedPosition = exoPlayerImpl.getBufferedPosition();
        long duration = exoPlayerImpl.getDuration();
        // If either value is unset the result is 0; a zero duration gives 100, which also avoids
        // dividing by 0.
        if (bufferedPosition == -9223372036854775807L || duration == -9223372036854775807L) {
            return 0;
        }
        // Otherwise the result is buffered*100/duration clamped to 0..100, so 30000 buffered of
        // 120000 gives 25.
        return duration == 0 ? 100 : Util.constrainValue((int) ((bufferedPosition * 100) / duration), 0, 100);
    }

    @Override
    public void pause() {
        switch (this.variant) {
            case 3:
                ((ExoPlayerImpl) this).setPlayWhenReady(false);
                break;
            default:
                ((Player) this.payload).pause();
                break;
        }
    }

    @Override
    public void play() {
        switch (this.variant) {
            case 3:
                ((ExoPlayerImpl) this).setPlayWhenReady(true);
                break;
            default:
                ((Player) this.payload).play();
                break;
        }
    }

    @Override
    public void prepare() {
        ((Player) this.payload).prepare();
    }

    @Override
    public void setVolume(float volume) {
        ((Player) this.payload).setVolume(volume);
    }

    @Override
    public void stop() {
        ((Player) this.payload).stop();
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        ((Player) this.payload).setAudioAttributes(audioAttributes, handleAudioFocus);
    }

    @Override
    public long getContentDuration() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.getCurrentTimeline();
        // Returns the unset sentinel on an empty timeline; otherwise it returns the current
        // window's duration converted from microseconds to milliseconds.
        return currentTimeline.isEmpty() ? -9223372036854775807L : Util.usToMs(currentTimeline.getWindow(exoPlayerImpl.getCurrentMediaItemIndex(), (Window) this.payload, 0L).durationUs);
    }

    @Override
    public void release() {
        ((Player) this.payload).release();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return ((Player) this.payload).getDeviceInfo();
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        switch (this.variant) {
            case 3:
                // The item is converted to a media source and passed to setMediaItemList.
                MediaSource mediaSource = MediaSourceUtil.toMediaSource(mediaItem);
                ((ExoPlayerImpl) this).setMediaItemList(mediaSource);
                break;
            default:
                ((Player) this.payload).addMediaItem(mediaItem);
                break;
        }
    }

    @Override
    public void seekToPrevious() {
        switch (this.variant) {
            case 3:
                // Always goes to the previous item, unlike seekToPreviousMediaItem, which may
                // restart the current item depending on position.
                seekToAdjacentItem(6);
                break;
            default:
                ((Player) this.payload).seekToPrevious();
                break;
        }
    }

    @Override
    public void seekToStart() {
        switch (this.variant) {
            case 3:
                ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
                // Seeks the current item to the unset-time position, the same call
                // seekToDefaultPosition makes for an explicit index.
                seekToInternal(exoPlayerImpl.getCurrentMediaItemIndex(), -9223372036854775807L, false);
                break;
            default:
                ((Player) this.payload).seekToStart();
                break;
        }
    }

    @Override
    public int getMediaItemCount() {
        // Counted as windows of the current timeline.
        return ((ExoPlayerImpl) this).getCurrentTimeline().getWindowCount();
    }

    @Override
    public void setPlayingState(int state, boolean enabled) {
        ((Player) this.payload).setPlayingState(state, enabled);
    }

    @Override
    public boolean isCommandAvailable(int command) {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        // Runs the thread check first, then tests membership in availableCommands.
        exoPlayerImpl.verifyApplicationThread();
        return exoPlayerImpl.availableCommands.contains(command);
    }

    @Override
    public SessionTarget createSessionTarget(TargetRequest targetRequest) {
        // The request is ignored; every target is built from the fixed argument 2 with the payload
        // as owner.
        return new SessionTargetImpl(2, (TargetOwner) this.payload);
    }

    @Override
    public void clearVideoOutput() {
        ((Player) this.payload).clearVideoOutput();
    }

    @Override
    public Looper getApplicationLooper() {
        return ((Player) this.payload).getApplicationLooper();
    }

    public PlayerDelegate(int variant) {
        this.variant = variant;
        // Picks a payload for each variant: 3 gets a Window for timeline queries, 6 a deque for
        // enqueueBounded, 8 an empty AtomicReference, 9 none, and any other variant a
        // LinkedHashMap.
        switch (variant) {
            case 3:
                this.payload = new Window();
                break;
            case 6:
                char[] chars = CharBuffers.EMPTY;
                this.payload = new ArrayDeque(20);
                break;
            case 8:
                this.payload = new AtomicReference(null);
                break;
            case 9:
                break;
            default:
                this.payload = new LinkedHashMap();
                break;
        }
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {
        ((Player) this.payload).removeMediaItems(fromIndex, toIndex);
    }

    /**
     * Variant 9 with the payload left null, matching case 9 of the int constructor.
     */
    public PlayerDelegate(boolean unused) {
        this.variant = 9;
    }
}
