// Library copies moved out of the build from src/main/java/app/icons/ComposableWrapper.kt; not compiled.
package app.icons

// ComposableWrapper.invoke(), branch of when (kind) (compose-animation AnimatedEnterExitImpl restart):

            else -> {
                val changed1 = Q.d_2.a0(changedBits or 0x1)
                androidx.compose.animation.a_2.a(
                    value as q.j0_2,
                    callback as (Any?) -> Any?,
                    extra as d0.o_2,
                    first as p.G_2,
                    second as p.H_2,
                    third as (Any?, Any?) -> Any?,
                    fourth as Y.a_2,
                    composer,
                    changed1
                )
            }
