/*
 * Two-argument function object that takes a class token and a list of type arguments. It resolves
 * serializers for the arguments with a.a_2.U, then passes them, the class and an n_2 built from
 * the list to a.a_2.J. The companion keeps one shared instance per mode.
 */
package app.schema

import F6.n_2
import kotlin.jvm.internal.Lambda
import v7.c_2

/** Looks up the serializer of a class with the given type arguments; mode 1 returns it as nullable. */
class TypeListMapper(
    arity: Int,
    @JvmField val mode: Int,
) : Lambda<Any?>(arity), o7.e_2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val clazz = p1 as c_2
                val types = p2 as List<*>
                // The !! throws NullPointerException whenever U returns null for the type list.
                val serializers = a.a_2.U(P7.a_2.a, types, true)!!
                return a.a_2.J(clazz, serializers, n_2(types, 1))
            }

            else -> {
                // Any mode other than 0 lands here, and it builds n_2 with 2 where mode 0 uses 1.
                val clazz = p1 as c_2
                val types = p2 as List<*>
                val serializers = a.a_2.U(P7.a_2.a, types, true)!!
                val serializer: Serializer? = a.a_2.J(clazz, serializers, n_2(types, 2))
                if (serializer == null) {
                    return null
                } else {
                    // A non-null result from J goes through appcompat a_2.F; a null from J is
                    // returned as it is.
                    return androidx.appcompat.app.a_2.F(serializer)
                }
            }
        }
    }

    companion object {
        @JvmField
        val plain = TypeListMapper(2, 0)

        @JvmField
        val nullable = TypeListMapper(2, 1)
    }
}
