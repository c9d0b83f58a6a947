package Q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState

/** The Compose runtime under the names compiled-form code uses. */
typealias r_2 = Composer
typealias Y_2<T> = MutableState<T>

object m_2 {
    @JvmField val a: Any = Composer.Empty
}

fun Composer.A(): Boolean = skipping
fun Composer.P() = skipToGroupEnd()
@OptIn(InternalComposeApi::class)
fun <T> Composer.l(key: CompositionLocal<T>): T = consume(key)
fun Composer.K(): Any? = rememberedValue()
fun Composer.f0(value: Any?) = updateRememberedValue(value)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.W(key: Int) = startReplaceableGroup(key)
fun Composer.r(node: Boolean) = if (node) endNode() else endReplaceableGroup()
