/*
 * Hosts the radio app's Compose screen and connects its shared state holders, the media session,
 * interstitial ads and in-app updates. onCreate opens the station database, loads stations,
 * registers the ad and task-removed observers, handles the launching intent, starts autoplay and
 * the update check, and then sets the UI. onStart builds a MediaController for RadioService and
 * onStop releases it. The companion functions take the activity as an argument: setPlaylist turns
 * stations into media items, runSearch fills the search state, and addShortcut pins a launcher
 * shortcut whose intent handleIntent later reads.
 */
package com.evderex.radio

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.j_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.evderex.radio.player.RadioService
import app.icons.StationSyncCoroutine
import app.player.media.Shoutcast
import app.icons.AutostartCoroutine
import app.icons.StationSearcher
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import state.AdEvent
import state.CurrentPlaylist
import state.CurrentStation
import state.FavoriteState
import state.LoadingState
import state.SearchEmpty
import state.SearchResults
import settings.SettingsStore as AppComponent
import storage.StationRepository
import ui.DrawerStatus

class MainActivity : ComponentActivity() {
    /**
     * Assigned in onCreate. showUpdate dereferences it with !!, so it must not run before that
     * assignment.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Assigned in onCreate before the "favoriteState" and "premium" reads.
     */
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var controllerFuture: ListenableFuture<MediaController>
    /**
     * Set by the future listener added in onStart. Every use goes through ?., so calls made before
     * the controller connects do nothing.
     */
    var mediaController: MediaController? = null
    /**
     * Built during field initialisation, before onCreate, so its database field is assigned later
     * in onCreate.
     */
    val stationRepository: StationRepository = StationRepository(this)
    val stationsState = mutableStateOf(emptyList<Shoutcast>())
    val playlistState = mutableStateOf(emptyList<Shoutcast>())
    val searchResults = mutableStateOf(emptyList<Shoutcast>())
    val drawerState = mutableStateOf(DrawerStatus.CLOSED)
    val queryState = mutableStateOf("")
    /**
     * runSearch records this even for an empty query.
     */
    var lastQuery: String = ""
    /**
     * True when the "premium" preference is false. It is recomputed in onCreate and in every
     * onStart, and only observeAdState reads it.
     */
    private var initialized = false
    /**
     * Holds at most one pending station lookup, because handleIntent cancels the previous job
     * first.
     */
    private var stationJob: Job? = null
    var currentStation: String = ""

    private var appComponent: AppComponent? = null
    /**
     * Throws NullPointerException if it is read before onCreate assigns appComponent.
     * getAppComponent has the same precondition.
     */
    val store: AppComponent get() = appComponent!!
    fun getAppComponent() = store

    /**
     * Set only by the load listener and cleared in onDestroy. Every show call uses ?., so no ad
     * appears before one has loaded.
     */
    var interstitialAd: InterstitialAd? = null
    private var interstitialAdLoader: InterstitialAdLoader? = null
    private var adJob: Job? = null

    var counter: Int = 0
    var startTime: Long = 0L
    /**
     * Measured from each observeAdState call, so the wait restarts at each onStart.
     */
    val adIntervalMillis = 180_000L // 3 минуты


    /**
     * Passed to startIntentSenderForResult by showUpdate.
     */
    private val requestCode = 126

    /**
     * Returns an empty list until loadMusicData's coroutine has stored its result.
     */
    fun getStations(): List<Shoutcast> = stationsState.value

    // ad
    private fun observeAdState() {
        // initialized is true only for non-premium users. Each call replaces the previous one-shot
        // timer, in a scope not tied to the activity lifecycle. The show does nothing while no ad has
        // loaded.
        adJob?.cancel()
        if (initialized) {
            adJob = CoroutineScope(Dispatchers.Main + Job()).launch {
                delay(adIntervalMillis)
                interstitialAd?.show(this@MainActivity)
            }
        }
    }

    fun loadAd() {
        val adRequestConfiguration = AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build()
        // Does nothing while the loader is null, which is before onCreate stores it and after
        // onDestroy clears it. The result arrives in the listener set in onCreate.
        interstitialAdLoader?.loadAd(adRequestConfiguration)
    }

    /**
     * Unlike runSearch, which ignores an empty query, this passes "" to stationRepository.search. The
     * loading flag is raised before the coroutine starts and dropped once the result is stored.
     */
    fun loadMusicData() {
        println("getMusicData()")
        LoadingState.data.update(true)
        CoroutineScope(Dispatchers.Main).launch {
            stationsState.value = stationRepository.search("")
            // Runs only after stationsState holds the search result, and LoadingState stays true
            // until it returns.
            StationSyncCoroutine(this@MainActivity).run()
            LoadingState.data.update(false)
        }
    }




    // lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        println("onCreate")
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Must come before the preference reads for favoriteState and premium further down.
        sharedPreferences = getSharedPreferences("MyPreferences", MODE_PRIVATE)

        // Assigned before store is read by the autoplay coroutine and by MainScreen.
        appComponent = AppComponent(this)

        lifecycleScope.launch { playlistState.value = stationsState.value }

        // This is assigned before loadMusicData and handleIntent call stationRepository.search.
        stationRepository.database = stationRepository.databaseHelper.writableDatabase

        // observeForever hands the observer the current value when it is registered, so resetting
        // to false first keeps a leftover true from showing an ad at once.
        AdEvent.data.update(false)

        // A missing key is treated as false.
        FavoriteState.data.update(sharedPreferences.getBoolean("favoriteState", false))

        loadMusicData()

        // This observer is not tied to the lifecycle, and each true value makes it try to show the
        // loaded ad.
        AdEvent.data.observeForever(Observer<Boolean> { show ->
            if (show) {
                interstitialAd?.show(this)
            }
        })

        // Reset before observing, so the observer first receives false. The observation is bound
        // to this activity's lifecycle.
        playback.TaskRemovedState.liveData.update(false)
        playback.TaskRemovedState.liveData.observe(this, app.icons.CallbackObserver(app.icons.MainActivityCallbacks(this, 1)))

        val interstitialAdLoader = InterstitialAdLoader(this@MainActivity)
        interstitialAdLoader.setAdLoadListener(object : InterstitialAdLoadListener {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("TAG", "Interstitial ad loaded")
                this@MainActivity.interstitialAd = interstitialAd
                interstitialAd.setAdEventListener(app.icons.InterstitialAdListener(this@MainActivity))
            }

            // Only logs the error. interstitialAd keeps whatever it held before.
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                Log.e("TAG", "Failed to load interstitial ad: ${adRequestError.description}")

            }
        })
        // Must be stored before loadAd, which reads this field. Otherwise the request would be
        // skipped.
        this@MainActivity.interstitialAdLoader = interstitialAdLoader
        loadAd()


        // Lets a pinned shortcut open its station on a cold start. onNewIntent covers taps while
        // the activity already exists.
        handleIntent(intent)
        // first() reads the current autoplay setting once, and AutostartCoroutine runs in the
        // lifecycle coroutine.
        lifecycleScope.launch { if (store.autoplay.first()) AutostartCoroutine(this@MainActivity, this).run() }


        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // Only success is handled; a failed task has no listener here.
        appUpdateManager!!.appUpdateInfo
            .addOnSuccessListener(app.icons.MainActivityCallbacks(this, 0))


        setContent {
            MainScreen(this)
        }

        // Computed after setContent and before observeAdState, which reads it.
        initialized = runBlocking { !sharedPreferences.getBoolean("premium", false) }

        observeAdState()


    }


    override fun onStart() {
        super.onStart()
        val sessionToken =
            SessionToken(this, ComponentName(this, RadioService::class.java))

        // A new future is built on every start and kept in controllerFuture so that onStop
        // releases this same one.
        val mediaControllerFuture = MediaController.Builder(this, sessionToken).buildAsync()
        controllerFuture = mediaControllerFuture
        // directExecutor runs this on the thread that completes the future. mediaController stays
        // null until this runs, and setPlaylist sets no items before that.
        controllerFuture.addListener(
            { mediaController = controllerFuture.get() }, MoreExecutors.directExecutor()
        )

        // Recomputing here lets a changed premium flag take effect without recreating the
        // activity. On a fresh launch, onCreate and then onStart both call observeAdState, and the
        // second call cancels the first timer.
        initialized = runBlocking { !sharedPreferences.getBoolean("premium", false) }

        observeAdState()

        println("onStart")

    }

    override fun onStop() {

        println("onStop")
        // Releases the controller if it has connected. The next onStart builds a new one.
        MediaController.releaseFuture(controllerFuture)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad timer runs in its own scope, so it is cancelled explicitly here.
        adJob?.cancel()

        // Detaching the listeners and dropping the references means later ad callbacks no longer
        // reach this activity.
        interstitialAdLoader?.let {
            it.setAdLoadListener(null)
            interstitialAdLoader = null
        }
        interstitialAd?.let {
            it.setAdEventListener(null)
            interstitialAd = null
        }


        println("ondestroy")
    }

    override fun onPause() {
        super.onPause()
        println("onPause")
    }


    /**
     * Only the new intent is passed on. getIntent() still returns the original one, since
     * setIntent is not called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        println("onNewIntent")
        handleIntent(intent)
    }



    // intent
    private fun handleIntent(intent: Intent) {
        // A shortcut from addShortcut carries ACTION_MAIN plus "stationname", which starts a
        // lookup. A plain launcher MAIN intent has no extra, so it only cancels any pending
        // lookup.
        if (intent.action != null && intent.action == "android.intent.action.MAIN") {
            val stationName = intent.getStringExtra("stationname")
            stationJob?.cancel()
            if (stationName != null) {
                stationJob = CoroutineScope(Dispatchers.Main + Job()).launch {
                    StationSearcher(this@MainActivity, stationName).invoke(this)
                }
            }
        }
    }


    companion object {
        /**
         * The station name s is used as both the shortcut id and its label. No callback is passed,
         * so the success toast appears once the request is sent, not when the user confirms the
         * pin.
         */
        fun addShortcut(activity: MainActivity, b: Bitmap, s: String) {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {

                val shortcutIntent = Intent(activity.applicationContext, MainActivity::class.java)
                    .setAction(Intent.ACTION_MAIN)
                    .putExtra("stationname", s)

                val shortcutInfo = ShortcutInfoCompat.Builder(activity, s)
                    .setShortLabel(s)
                    .setIntent(shortcutIntent)
                    .setIcon(IconCompat.createWithBitmap(b))
                    .build()

                ShortcutManagerCompat.requestPinShortcut(activity, shortcutInfo, null)

                Toast.makeText(activity, activity.getString(R.string.widget_added), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, activity.getString(R.string.widget_not_supported), Toast.LENGTH_SHORT).show()
            }
        }


        /**
         * Used for the flags mask, flag values and extra flags in showUpdate's
         * startIntentSenderForResult call.
         */
        const val defaultCode = 0


        /**
         * Updates the shared playlist and station state before building the items. Each station
         * becomes one radio item: its name is the media id, title and station, stream is the URI,
         * and image is the artwork URI and also the "artwork" extra. Two stations give two items
         * that replace the controller's queue, and nothing here prepares or starts playback.
         */
        fun setPlaylist(activity: MainActivity, array: List<Shoutcast>, s: String) {
            CurrentPlaylist.data.update(array)
            CurrentStation.data.update(s)
            activity.currentStation = s

            val mediaItems = array.map {
                MediaItem.Builder()
                    .setMediaId(it.name)
                    .setUri(Uri.parse(it.stream))
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setTitle(it.name)
                            .setDisplayTitle(it.name)
                            .setStation(it.name)
                            .setArtworkUri(Uri.parse(it.image))
                            .setIsBrowsable(false)
                            .setIsPlayable(true)
                            .setMediaType(MediaMetadata.MEDIA_TYPE_RADIO_STATION)
                            .build()
                    )
                    .setRequestMetadata(
                        MediaItem.RequestMetadata.Builder()
                            .setExtras(Bundle().apply {
                                putString("artwork", it.image)
                            })
                            .build()
                    )
                    .build()
            }

            // When the controller is not connected, the state above is still updated but the
            // player is left unchanged.
            activity.mediaController?.setMediaItems(mediaItems)
        }




        /**
         * Searches synchronously on the caller's thread. An empty query leaves the earlier results
         * and SearchEmpty untouched. SearchEmpty is only ever set to true here, when a query finds
         * nothing.
         */
        fun runSearch(activity: MainActivity, newQuery: String) {
            activity.lastQuery = newQuery
            if (newQuery.isNotEmpty()) {
                val testList = activity.stationRepository.search(newQuery)
                activity.searchResults.value = testList
                SearchResults.data.update(activity.searchResults.value)
                if (activity.searchResults.value.isEmpty())
                    SearchEmpty.data.update(true)
            }
        }

        fun showUpdate(activity: MainActivity, appUpdateInfo: AppUpdateInfo?) {
            // Only SendIntentException is caught and printed. A null appUpdateManager throws
            // NullPointerException, which propagates.
            try {
                activity.appUpdateManager!!.let {

                    val requestCode = activity.requestCode
                    val flexibleUpdateOptions = j_2.a()

                    if (appUpdateInfo?.a(flexibleUpdateOptions) != null) {
                        if (!appUpdateInfo.h) {
                            appUpdateInfo.h = true

                            activity.startIntentSenderForResult(
                                appUpdateInfo.a(flexibleUpdateOptions).intentSender,
                                requestCode,
                                null,
                                defaultCode,
                                defaultCode,
                                defaultCode,
                                null
                            )
                        }
                    }

                }
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }



    }

}
