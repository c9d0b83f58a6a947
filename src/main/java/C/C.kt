package C

/**
 * What a station cell needs besides the station and the tap: the favourite button's action, and
 * whether station pictures are shown (the "Station images" setting).
 */
class u0_2(val favorite: (Any?, Any?) -> Any?, val images: Boolean)
