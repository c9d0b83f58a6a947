/*
 * Singleton playback holders, one value each, updated from any thread through Holder.update.
 */
package playback

import state.Holder

object CurrentStationState { val liveData = Holder<String>() }
object DownloadResultState { val liveData = Holder<String>() }
object FirstItemState { val liveData = Holder<Boolean>() }
object LastItemState { val liveData = Holder<Boolean>() }
/**
 * This is separate from state.LoadingState, whose Holder sits in the field data.
 */
object LoadingState { val liveData = Holder<Boolean>() }
object TaskRemovedState { val liveData = Holder<Boolean>() }
object TimerRunningState { val liveData = Holder<Boolean>() }
