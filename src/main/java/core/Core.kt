package core

object UnitResult {
    @JvmField val instance: Unit = Unit
}
