package clicks

/** A station row's click action. */
typealias MusicClickAction = () -> Unit
