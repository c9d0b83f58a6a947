package player

import state.Holder

/** Whole minutes the sleep timer has left, kept current by app.player.media.SleepTimer. */
object SleepTimerMinutes { val REMAINING = Holder<Int>() }
