package functions

typealias NoArgAction = () -> Any?
typealias TwoArgAction = (Any?, Any?) -> Any?
typealias ThreeArgAction = (Any?, Any?, Any?) -> Any?
