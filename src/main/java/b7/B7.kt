package b7

/** The Unit value under the name compiled-form code uses. */
object A_2 {
    @JvmField val a: Unit = Unit
}
