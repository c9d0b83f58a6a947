package app.station

import app.player.media.Shoutcast

/** A station row's click handler. */
class StationRow(val onClick: (Shoutcast) -> Unit)
