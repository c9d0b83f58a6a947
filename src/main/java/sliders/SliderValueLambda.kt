package sliders

import androidx.compose.runtime.MutableState

/** The sleep timer slider (kind 1): stores the chosen minutes. */
class SliderValueLambda(private val sliderValue: MutableState<Any?>, private val kind: Int) : (Float) -> Unit {
    override fun invoke(value: Float) {
        sliderValue.value = value
    }
}
