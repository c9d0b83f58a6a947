package app.music.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Hands a compiled-form caller's composer on to a call of a real composable (its change bits describe the
 * callee's arguments, which the lambda captures: the lambda runs with 0, so captured changes are never skipped). */
@Suppress("UNCHECKED_CAST")
fun Composer.emit(changed: Int, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)

/** The same for a real composable that returns a value. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.read(changed: Int, value: @Composable () -> T): T = (value as (Composer, Int) -> T)(this, 0)
