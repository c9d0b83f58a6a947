@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package Q

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater

/** The Compose runtime under the names compiled-form code uses. */
typealias r_2 = Composer
typealias Y_2 = MutableState<Any?>
typealias e_2 = Applier<*>

object m_2 {
    @JvmField val a: Any = Composer.Empty
}

object d_2 {
    /** Updater.set: writes [value] into the current node through [block]. */
    @JvmStatic
    fun <T, V> W(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    @JvmStatic
    fun K(): Nothing = error("Invalid applier")

    @JvmStatic
    fun a0(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

fun Composer.A(): Boolean = skipping
fun Composer.P() = skipToGroupEnd()
val Composer.P: Int get() = compoundKeyHash
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
val Composer.a: Applier<*> get() = applier
fun Composer.Z() = startReusableNode()
val Composer.O: Boolean get() = inserting
fun <T> Composer.m(factory: () -> T) = createNode(factory)
fun Composer.i0() = useNode()
@OptIn(InternalComposeApi::class)
fun <T> Composer.l(key: CompositionLocal<T>): T = consume(key)
fun Composer.K(): Any? = rememberedValue()
fun Composer.f0(value: Any?) = updateRememberedValue(value)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.W(key: Int) = startReplaceGroup(key)
fun Composer.r(node: Boolean) = if (node) endNode() else endReplaceGroup()
