package C

/** What a station cell needs besides the station and the tap: the favourite button's action. */
class u0_2(val favorite: (Any?, Any?) -> Any?)
