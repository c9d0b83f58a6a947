/*
 * Bundles unrelated helpers in one class. Each constructor fills the two untyped slots, primary
 * and secondary, with the objects one role needs, and each method casts those slots back to the
 * types it expects. The roles cover key counting for slot reuse, a bounded bitmap cache with a
 * weak fallback, URL normalization with percent-encoding, asset URL rewriting before image
 * loading, media session queue and playback calls, messenger sends, result dispatch to a handler,
 * and lazy value creation. Build an instance with the constructor that matches the methods you
 * will call, because a method used on an instance built for another role fails at its cast.
 */
package app.compat

import app.callbacks.CallbackRunnable
import app.bitmaps.BitmapSizes
import app.collections.EntryMap
import app.compose.SlotIdSet
import app.compose.SlotReusePolicy
import app.containers.CompactMap
import app.encoding.CharsetDefaults
import app.functions.NoArgAction
import app.functions.TwoArgAction
import app.handlers.CodeRunnable
import app.imageloading.DelegatingImageLoader
import app.imageloading.LoaderOptions
import app.images.ImageCallback
import app.images.ImageLoadHandle
import app.images.ImageLoader
import app.inject.ValueProvider
import app.listeners.ListenerRegistry
import app.manifest.FilterableDocument
import app.memory.BitmapMemoryCache
import app.memory.BoundedBitmapCache
import app.memory.CacheEntry
import app.memory.CachedImage
import app.memory.WeakBitmapCache
import app.parsing.ContentParser
import app.results.ResultData
import app.saving.SaveScope
import app.saving.StateSaver
import app.source.SourceInput
import app.sync.MonitorLock
import app.tasks.PendingListener
import app.tasks.TaskCompleteListener
import app.text.BuilderPool

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log

import androidx.compose.foundation.lazy.layout.u
import androidx.media3.session.legacy.G_2
import androidx.media3.session.legacy.H_2
import androidx.media3.session.legacy.I
import androidx.media3.session.legacy.L_2
import androidx.media3.session.legacy.M_2
import androidx.media3.session.legacy.MediaDescriptionCompat
import androidx.media3.session.legacy.MediaSessionCompat.Token
import androidx.media3.session.legacy.PlaybackStateCompat
import androidx.media3.session.legacy.e_2
import androidx.recyclerview.widget.D0_2

import coil.memory.MemoryCache.Key

import com.google.android.gms.tasks.Task

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.IDN
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements several unrelated interfaces at once, so only the members that match the constructor
 * used can work on a given instance.
 */
class CompositeHelper : StateSaver, SlotReusePolicy, ContentParser, ValueProvider, BitmapMemoryCache,
    TaskCompleteListener, ImageLoader {

    /**
     * Meaning depends on the constructor, for example a URL, a media controller, a Messenger, a
     * weak bitmap cache or a factory action.
     */
    var primary: Any? = null
    /**
     * Also role-dependent: a query builder, a bounded bitmap cache, a handler, stream keys, or the
     * lazily computed value.
     */
    var secondary: Any? = null

    constructor()

    constructor(p: Any?, s: Any?) {
        primary = p
        secondary = s
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(s: Any?, p: Any?, swap: Boolean) {
        secondary = s
        primary = p
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(key: String?, options: LoaderOptions?, lock: MonitorLock?) {
        secondary = key
        primary = options
    }

    constructor(variant: Int) {
        when (variant) {
            // Variant 15 stores the same boxed 1 in both slots, and any other variant gets an
            // empty AtomicReference and CompactMap.
            15 -> {
                val one: Int? = 1
                primary = one
                secondary = one
            }
            else -> {
                primary = AtomicReference<Any?>()
                secondary = CompactMap()
            }
        }
    }

    constructor(url: URL?) {
        primary = url
        // A URL without a query leaves secondary null, which later tells toNormalizedUrl to write
        // no '?'.
        if (((primary as URL).query) != null) {
            secondary = BuilderPool.borrow().append((primary as URL).query)
        }
    }

    constructor(context: Context?, token: Token?) : this() {
        // The token is checked before any slot is set, so a null token leaves no half-built state
        // behind.
        if (token == null) {
            throw IllegalArgumentException("sessionToken must not be null")
        }
        secondary = Collections.synchronizedSet(HashSet<Any?>())
        // API 29 and above gets H_2 and older releases get G_2, both built from the same context
        // and token.
        primary = if (Build.VERSION.SDK_INT >= 29) {
            H_2(
                context,
                token
            )
        } else {
            G_2(
                context,
                token
            )
        }
    }

    constructor(value: NoArgAction<*>?) {
        primary = value
    }

    companion object {
        @JvmStatic
        fun urlDecode(value: String): String {
            return try {
                // URLDecoder also turns '+' into a space, so a host such as "a+b" decodes to "a
                // b".
                URLDecoder.decode(value, CharsetDefaults.DEFAULT_CHARSET.name())
            } catch (impossible: UnsupportedEncodingException) {
                // The charset comes from CharsetDefaults, so this exception is wrapped as
                // unchecked rather than declared.
                throw RuntimeException(impossible)
            }
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendEncoded(value: String?, writer: StringBuilder?, replaceSpaceWithPlus: Boolean) {
            var i = 0
            while (i < (value as String).length) {
                val codePoint = value.codePointAt(i)
                if (codePoint == ' '.code) {
                    (writer as StringBuilder).append(if (replaceSpaceWithPlus) '+' else "%20")
                } else if (codePoint > 0x7f) {
                    val encodedChar = URLEncoder.encode(
                        String(Character.toChars(codePoint)),
                        CharsetDefaults.DEFAULT_CHARSET.name()
                    )
                    (writer as StringBuilder).append(encodedChar)
                    // A supplementary code point takes two chars, so the index skips its low
                    // surrogate here and moves past it with the step below.
                    if (Character.charCount(codePoint) == 2) {
                        i++
                    }
                } else {
                    (writer as StringBuilder).append(codePoint.toChar())
                }
                i++
            }
        }
    }

    /**
     * Two keys count as the same when u.b yields equal results for both, whatever the raw keys
     * are.
     */
    override fun isSameKey(oldKey: Any?, newKey: Any?): Boolean {
        val uA = primary as u
        return uA.b(oldKey) == uA.b(newKey)
    }

    @Suppress("UNCHECKED_CAST")
    override fun countByKey(oldList: SlotIdSet?) {
        val countByKey = secondary as LinkedHashMap<Any?, Int>
        (countByKey).clear()
        val iterator = (oldList as SlotIdSet).ids.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next()
            val uA = primary as u
            val key = uA.b(value)
            val currentCount = (countByKey)[key] ?: 0
            if (currentCount == 7) {
                iterator.remove()
            } else {
                (countByKey).put(key, currentCount + 1)
            }
        }
    }

    override fun provideUpdateManager(): Any {
        // The first argument throws NullPointerException when b.c is null, and the second comes
        // from the ValueProvider held in secondary.
        return com.google.android.play.core.appupdate.h_2(
            (primary as com.google.android.play.core.appupdate.f).b.c
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method"),
            (secondary as ValueProvider).provideUpdateManager() as com.google.android.play.core.appupdate.i
        )
    }

    override fun onTrimMemory(level: Int) {
        // Background and higher levels call n(-1). RUNNING_LOW up to just below UI_HIDDEN passes
        // half of c, read under lock g, so c=1000 gives n(500). Any other level does nothing.
        if (level >= TRIM_MEMORY_BACKGROUND) {
            (secondary as BoundedBitmapCache).n(-1)
        } else if (TRIM_MEMORY_RUNNING_LOW <= level && level < TRIM_MEMORY_UI_HIDDEN) {
            val cache: D0_2 = secondary as BoundedBitmapCache
            val currentSize = synchronized(cache.g as MonitorLock) { cache.c }
            cache.n(currentSize / 2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(isHidden: SaveScope?, dates: Any?): Any? {
        // Passes both arguments unchanged to the two-argument action held in primary.
        return (primary as TwoArgAction<SaveScope?, Any?, Any?>).invoke(isHidden, dates)
    }

    override fun getCachedImage(url: Key?): CachedImage? {
        // A miss yields null, and a hit is rewrapped with only its bitmap and extras.
        val entry = (secondary as BoundedBitmapCache).g(url) as CacheEntry?
        return if (entry != null) CachedImage(entry.bitmap, entry.extras) else null
    }

    override fun loadImage(
        imageUrl: String,
        callback: ImageCallback
    ): ImageLoadHandle {
        // The URL is rewritten by resolveAssetUrl before the delegate sees it, and loadImageBytes
        // does the same.
        return (primary as DelegatingImageLoader).loadImage(resolveAssetUrl(imageUrl), callback)
    }

    override fun loadImageBytes(
        imageUrl: String,
        callback: ImageCallback
    ): ImageLoadHandle {
        return (primary as DelegatingImageLoader).loadImageBytes(resolveAssetUrl(imageUrl), callback)
    }

    fun resolveAssetUrl(imageUrl: String): String {
        var url = imageUrl
        (secondary as List<*>).forEach { _ ->
            if (url.startsWith("divkit-asset", false)) {
                url = "file:///android_asset/divkit/" + url.removePrefix("divkit-asset://")
            }
        }
        return url
    }

    override fun putBitmap(
        key: Key,
        bitmap: Bitmap,
        extras: Map<String, Any?>?
    ) {
        // Compares the bitmap's allocation size with the limit b, which is read under the cache
        // lock.
        val bitmapSize = BitmapSizes.allocationByteCount(bitmap)
        val cache: D0_2 = secondary as BoundedBitmapCache
        val maxSize = synchronized(cache.g as MonitorLock) { cache.b }
        if (bitmapSize <= maxSize) {
            (secondary as BoundedBitmapCache).k(
                key,
                CacheEntry(
                    bitmap,
                    extras,
                    bitmapSize
                )
            )
        } else {
            // too large for the strong cache: drop any old entry and keep it only weakly
            val strongCache = secondary as BoundedBitmapCache
            // The map removal and the decrease of c happen under the same lock, so c stays in step
            // with the map contents.
            val removed = synchronized(strongCache.g as MonitorLock) {
                val value = (strongCache.f as EntryMap).entries.remove(key)
                if (value != null) {
                    strongCache.c -= strongCache.l(key, value)
                }
                value
            }
            if (removed != null) {
                // Called outside the lock with the removed entry and a null replacement.
                strongCache.c(key, removed, null)
            }
            (primary as WeakBitmapCache).put(
                key,
                bitmap,
                extras,
                bitmapSize
            )
        }
    }

    /**
     * Rebuilds the URL with a punycode host and encoded path, query and fragment. Spaces become
     * "%20" in the path and '+' in the query. On a malformed or unencodable URL the original is
     * returned unchanged. On success the result replaces primary, so later calls start from the
     * normalized URL.
     */
    fun toNormalizedUrl(): URL {
        try {
            val uri = URI(
                (primary as URL).protocol,
                (primary as URL).userInfo,
                IDN.toASCII(urlDecode((primary as URL).host)),
                (primary as URL).port,
                null, // path, query and fragment are appended encoded below
                null,
                null
            )
            val file = BuilderPool.borrow().apply {
                append(uri.toASCIIString())
                appendEncoded((primary as URL).path, this, false)
                if ((secondary as StringBuilder?) != null) {
                    append('?')
                    appendEncoded((secondary as StringBuilder).toString(), this, true)
                }
                if (((primary as URL).ref) != null) {
                    append('#')
                    appendEncoded((primary as URL).ref, this, false)
                }
            }
            // Releasing the builder returns its text, and the builder goes back to the pool.
            val url = URL(BuilderPool.release(file))
            this.primary = url
            return url
        } catch (_: MalformedURLException) {
            return (primary as URL)
        } catch (_: URISyntaxException) {
            return (primary as URL)
        } catch (_: UnsupportedEncodingException) {
            return (primary as URL)
        }
    }

    @Throws(IOException::class)
    override fun createDataSource(dataSpec: Uri?, flags: SourceInput?): FilterableDocument {
        // Parses through the ContentParser in primary. A null or empty key list returns that
        // result as is, and otherwise copyWith narrows it to those keys.
        val document = (primary as ContentParser).createDataSource(dataSpec, flags)
        val streamKeys = secondary as List<*>?
        return if (streamKeys != null && !streamKeys.isEmpty()) {
            document.copyWith(streamKeys) as FilterableDocument
        } else {
            document
        }
    }

    /**
     * Calls the action only while secondary is null and caches its result. An action that returns
     * null makes this getter throw ConcurrentModificationException.
     */
    val lazyValue: Any
        get() {
            if (secondary == null) {
                secondary = (primary as NoArgAction<*>).invoke()
            }
            return secondary ?: throw ConcurrentModificationException("Set to null by another thread")
        }

    fun removeQueueItem(description: MediaDescriptionCompat?) {
        val controller = primary as G_2
        // Fails fast when the session flags lack bit value 4, before any Bundle is built.
        if ((controller.a.flags and 4L) == 0L) {
            throw UnsupportedOperationException("This session doesn't support queue management operations")
        }
        val params = Bundle()
        params.putParcelable(
            "android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION",
            com.bumptech.glide.d_2.h(
                description,
                android.support.v4.media.MediaDescriptionCompat.CREATOR
            )
        )
        (controller.a).sendCommand(
            "android.support.v4.media.session.command.REMOVE_QUEUE_ITEM",
            params, null
        )
    }

    /**
     * Same flag check and description packing as removeQueueItem, plus the target index.
     */
    fun addQueueItemAt(description: MediaDescriptionCompat?, index: Int) {
        val controller = primary as G_2
        if ((controller.a.flags and 4L) == 0L) {
            throw UnsupportedOperationException("This session doesn't support queue management operations")
        }
        val params = Bundle()
        params.putParcelable(
            "android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION",
            com.bumptech.glide.d_2.h(
                description,
                android.support.v4.media.MediaDescriptionCompat.CREATOR
            )
        )
        params.putInt("android.support.v4.media.session.command.ARGUMENT_INDEX", index)
        (controller.a).sendCommand(
            "android.support.v4.media.session.command.ADD_QUEUE_ITEM_AT",
            params, null
        )
    }

    /**
     * Prefers the state fetched through the binder from e.c(). When that binder is null or throws
     * RemoteException, it falls back to the framework playback state converted by
     * PlaybackStateCompat.a, or null when there is none.
     */
    val playbackState: PlaybackStateCompat?
        get() {
            val controller = primary as G_2
            val binder = controller.e.c()
            if (binder != null) {
                try {
                    return binder.getPlaybackState()
                } catch (e: RemoteException) {
                    Log.e("MediaControllerCompat",
                        "Dead object in getPlaybackState.", e)
                }
            }
            val state = (controller.a).playbackState
            return if (state != null) PlaybackStateCompat.a(state) else null
        }

    /**
     * Both branches wrap the same framework transport controls, and API 29 and above gets M_2.
     */
    fun getTransportControls(): L_2 {
        val controller = primary as G_2
        val one =controller.a.transportControls
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            M_2(one)
        } else {
            L_2(one)
        }
    }

    /**
     * Copies each playback info field, converting the audio attributes through e_2.b, and returns
     * null when the controller reports no info.
     */
    fun getPlaybackInfo(): I? {
        val controller = primary as G_2
        val info = (controller.a).playbackInfo
        return if (info != null) {
            I(
                info.playbackType, e_2.b(
                    info.audioAttributes
                ),
                info.volumeControl, info.maxVolume, info.currentVolume
            )
        } else {
            null
        }
    }

    @Throws(RemoteException::class)
    fun sendMessage(
        messageWhat: Int,
        bundle: Bundle?,
        messenger: Messenger?
    ) {
        // Messages come from the shared pool. arg1 is always 1, and data is set only for a
        // non-null bundle.
        val msg = Message.obtain()
        msg.what = messageWhat
        msg.arg1 = 1
        if (bundle != null) {
            msg.data = bundle
        }
        msg.replyTo = messenger
        (primary as Messenger).send(msg)
    }

    /**
     * Code 0 posts a CallbackRunnable carrying the payload, and any other code posts a
     * CodeRunnable carrying that code. Both run later on the handler's thread.
     */
    fun dispatchResult(result: ResultData) {
        val code = result.code
        val handler = secondary as Handler
        val reporter = primary as com.yandex.metrica.c_2
        if (code == 0) {
            handler.post(CallbackRunnable(reporter, 14, result.payload))
        } else {
            handler.post(CodeRunnable(reporter, code, 2))
        }
    }

    /**
     * Removes the pending listener whatever the task's outcome, so success, failure and
     * cancellation all unregister it.
     */
    override fun onComplete(completed: Task<*>) {
        (secondary as ListenerRegistry).listeners.remove(primary as PendingListener)
    }
}
