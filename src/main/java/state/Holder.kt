package state

import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.player.media.Shoutcast

/** A value the activity, the services and the screen share: [update] sets it from any thread. */
open class Holder<T> : MutableLiveData<T>() {
    fun update(newValue: T) = if (Looper.myLooper() == Looper.getMainLooper()) setValue(newValue) else postValue(newValue)
}

/** The holder's value as Compose state, current while the caller is composed. */
@Composable
fun <T> Holder<T>.observeAsState(): State<T?> {
    val state = remember(this) { mutableStateOf(value) }
    DisposableEffect(this) {
        val observer = Observer<T> { state.value = it }
        observeForever(observer)
        onDispose { removeObserver(observer) }
    }
    return state
}

/** observeAsState for compiled-form callers (hands the composer on). */
object HolderStates {
    @JvmStatic
    fun <T> observeAsState(holder: Holder<T>, composer: Composer): State<T?> {
        val observed: @Composable () -> State<T?> = { holder.observeAsState() }
        @Suppress("UNCHECKED_CAST")
        return (observed as (Composer, Int) -> State<T?>)(composer, 0)
    }
}

object AdEvent { val data = Holder<Boolean>() }
object CurrentPlaylist { val data = Holder<List<Shoutcast>>() }
object CurrentStation { val data = Holder<String>() }
object FavoriteState { val data = Holder<Boolean>() }
object LoadingState { val data = Holder<Boolean>() }
object SearchEmpty { val data = Holder<Boolean>() }
object SearchResults { val data = Holder<List<Shoutcast>>() }
