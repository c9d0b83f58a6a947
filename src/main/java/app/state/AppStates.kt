/*
 * Singleton holders of shared state, each typed by its value: flags, station lists and the track
 * title.
 */
package app.state

import app.player.media.Shoutcast
import state.Holder

object EqEnabledState : Holder<Boolean>()
object NetworkErrorFlag : Holder<Boolean>()
object PlaylistData : Holder<List<Shoutcast>>()
object SearchActiveFlag : Holder<Boolean>()
object StationsData : Holder<List<Shoutcast>>()
object TitleState : Holder<String>()
