/*
 * Bundles two unrelated callbacks into one three-argument function, picked by caseIndex. Case 4
 * handles a station tap. It may first show an interstitial ad, then either toggles playback of the
 * loaded station or loads a playlist into the activity's media controller and starts at the tapped
 * index. Finally it saves that index and the station name to shared preferences. Case 5 emits a
 * SnackbarHost for the captured SnackbarHostState. Any other index throws
 * IllegalArgumentException, so caseIndex and the type of capture must be chosen together.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.core.content.edit
import com.evderex.radio.MainActivity
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import app.icons.InterstitialAdListener
import ui.DrawerStatus as SearchStatus
import state.FavoriteState
import app.player.media.Shoutcast
import kotlin.jvm.internal.Lambda

/**
 * One three-argument function that dispatches on caseIndex; capture carries that case's own input,
 * and each case casts p1 to p3 to the types its caller passes.
 */
@OptIn(InternalComposeApi::class)
class ComposeLambda2(
        @JvmField val caseIndex: Int,
        @JvmField val capture: Any?
    ) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments have no fixed meaning. Case 4 reads (index, station) and ignores p3. Case 5
     * ignores p1 and reads (composer, changed flags).
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (caseIndex) {
            4 -> {
                // If a caller passes the wrong types, these casts throw ClassCastException before
                // anything is played.
                val index = p1 as Int
                val item = p2 as Shoutcast
                val activity = capture as MainActivity

                // контроллер ещё может быть не подключён
                val controller = try {
                    activity.mediaController
                } catch (error: UninitializedPropertyAccessException) {
                    null
                }
                if(controller != null) {
                    println("onMusicClick ==" + controller.playWhenReady)
                    // The counter grows on every tap that finds a controller, including taps that
                    // only pause the loaded station.
                    activity.counter++
                    if(activity.counter > 1 && !activity.sharedPreferences.getBoolean("premium", false)){
                        val currentTimeMillis = System.currentTimeMillis()
                        // An ad is due only when more than adIntervalMillis have passed since
                        // startTime. For example, with an interval of 60000, a startTime of 0 and
                        // a current time of 90000, the ad shows and startTime becomes 90000.
                        if(currentTimeMillis - activity.startTime > activity.adIntervalMillis){
                            activity.interstitialAd?.apply {
                                setAdEventListener(InterstitialAdListener(activity))
                                show(activity)
                            }
                            // startTime moves forward even when interstitialAd is null and nothing
                            // is shown. The next attempt therefore waits a full interval again.
                            activity.startTime = currentTimeMillis

                        }
                    }
                    try{
                        println("controller.mediaMetadata.station == " + controller.mediaMetadata.station)
                        // Нажата уже загруженная станция: переключаем паузу и воспроизведение
                        if(controller.currentMediaItem?.localConfiguration?.uri.toString() == item.stream && controller.mediaItemCount != 0){
                            // This branch is chosen only when the loaded item's URI string equals
                            // item.stream exactly and the controller holds at least one item.
                            // Otherwise the tap always loads a new playlist.
                            if (controller.playWhenReady){
                                println("controller.playWhenReady = false")
                                controller.playWhenReady = false
                            }else{
                                println("controller.playWhenReady = true")
                                // prepare() runs before playWhenReady so that a player left idle
                                // loads its media again before resuming.
                                controller.prepare()
                                controller.playWhenReady = true
                            }
                        }else if (activity.currentStation.length == 0 && activity.drawerState.value == SearchStatus.OPENED){
                            // The list is chosen by priority: the open search first, then
                            // favourites, then all stations. The branches below that run when a
                            // station name is already saved use the same order.
                            MainActivity.setPlaylist(activity, activity.searchResults.value as List<Shoutcast>, "search")
                            // The index is applied to the playlist just set, so it must be a
                            // position in that list. An out-of-range index ends up in the catch
                            // below.
                            controller.seekToDefaultPosition(index)
                            controller.prepare()
                            controller.playWhenReady = true
                        }else if(activity.currentStation.length == 0 && FavoriteState.data.value == true) {
                            println("setMusicItems(musicListFavorite)2")
                            // The tag passed with the list ("search", "favorite" or "main") tells
                            // setPlaylist which list it is receiving.
                            MainActivity.setPlaylist(activity, activity.playlistState.value as List<Shoutcast>, "favorite")
                            controller.seekToDefaultPosition(index)
                            controller.prepare()
                            controller.playWhenReady = true
                        }else if (activity.currentStation.length == 0){
                            println("setMusicItems(musicList)2")
                            MainActivity.setPlaylist(activity, activity.getStations(), "main")
                            controller.seekToDefaultPosition(index)
                            controller.prepare()
                            controller.playWhenReady = true
                        }else if(activity.drawerState.value == SearchStatus.OPENED){
                            println("set")
                            MainActivity.setPlaylist(activity, activity.searchResults.value as List<Shoutcast>, "search")
                            controller.seekToDefaultPosition(index)
                            controller.prepare()
                            controller.playWhenReady = true
                        }else if(FavoriteState.data.value == true){
                            println("setMusicItems(musicListFavorite)3")
                            println("set")
                            MainActivity.setPlaylist(activity, activity.playlistState.value as List<Shoutcast>, "favorite")
                            controller.seekToDefaultPosition(index)
                            controller.prepare()
                            controller.playWhenReady = true
                        }
                        else{
                            println("Setmusicitems Main2")
                            println("setmusicItems Main3")
                            MainActivity.setPlaylist(activity, activity.getStations(), "main")
                            controller.seekToDefaultPosition(index)
                            controller.prepare()
                            controller.playWhenReady = true
                        }

                    }catch (error:IndexOutOfBoundsException){
                        error.printStackTrace()
                        println("Ошибка: ${error.message}")
                        // Nothing plays, so the index and station are not saved either.
                        return Unit
                    }
                } else {
                    // Without a controller nothing is played and the saved index and station are
                    // not written.
                    return Unit
                }
                // Only taps that found a controller and got past the index check reach this point.
                // A pause or resume of the loaded station also saves the tapped index again.
                with(activity) {
                    // The edit block applies the changes asynchronously by default rather than
                    // committing them.
                    sharedPreferences.edit {
                        putInt("currentIndex",index)
                        putString("currentStation",item.name)
                    }
                }
                return Unit
            }

            5 -> {
                val composer = p2 as Composer
                // For example, i = 16 gives 16 and 0x51 = 16, so the group is skipped if the
                // composer allows it. i = 17 gives 17, so the host is always emitted.
                val i = p3 as Int
                    // When the composer may skip, the whole group is skipped instead of calling
                    // host again.
                    if ((i and 0x51) != 16 || !composer.skipping) {
                        val host: @androidx.compose.runtime.Composable () -> Unit = { SnackbarHost(capture as SnackbarHostState) }
                        (host as (Composer, Int) -> Unit)(composer, 6)
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit

            }
            else -> throw IllegalArgumentException()
        }


        }
}
