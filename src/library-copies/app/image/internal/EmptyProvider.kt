/*
 * A shared stateless function object whose invocation always returns null.
 */
package app.image.internal

internal object EmptyProvider : () -> Any? {
    override fun invoke(): Nothing? = null
}
