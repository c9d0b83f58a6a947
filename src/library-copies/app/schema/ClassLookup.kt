/*
 * Function object that maps a class token c_2 to a serializer by asking a0_2.d first and, only
 * when that gives null, reading the h0_2.a table. The companion holds one shared instance per
 * mode.
 */
package app.schema

import M7.a0_2
import M7.h0_2
import kotlin.jvm.internal.Lambda
import v7.c_2

/** Looks up the serializer of a class, falling back to the built-in ones; mode 1 returns it as nullable. */
class ClassLookup(
    arity: Int,
    @JvmField val mode: Int,
) : Lambda<Any?>(arity), o7.c_2<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val clazz = p1 as c_2
                val serializer: Serializer? = a0_2.d(clazz)
                return serializer ?: h0_2.a[clazz] as Serializer?
            }

            else -> {
                // Any mode other than 0 lands here.
                val clazz = p1 as c_2
                var serializer: Serializer? = a0_2.d(clazz)
                if (serializer == null) {
                    serializer = h0_2.a[clazz] as Serializer?
                }
                if (serializer != null) {
                    // A serializer found here goes through appcompat a_2.F before it is returned;
                    // a class absent from both sources yields null in either mode.
                    return androidx.appcompat.app.a_2.F(serializer)
                } else {
                    return null
                }
            }
        }
    }

    companion object {
        @JvmField
        val plain = ClassLookup(1, 0)

        @JvmField
        val nullable = ClassLookup(1, 1)
    }
}
