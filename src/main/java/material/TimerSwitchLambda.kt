package material

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.evderex.radio.player.TimerService

/**
 * The sleep timer switch (kind 16): each change sends TimerService a start command with the
 * slider's whole minutes as extra "time"; the service starts the timer when it is off and stops
 * it when it runs.
 */
class TimerSwitchLambda(
    private val context: Context,
    private val kind: Int,
    private val sliderValue: MutableState<Any?>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val intent = Intent(context, TimerService::class.java)
        intent.putExtra("time", (sliderValue.value as Number).toFloat().toInt())
        context.startService(intent)
    }
}
