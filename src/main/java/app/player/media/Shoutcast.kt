package app.player.media

/** One station: a row of `my_table` (favorite is "1" or "0"). */
data class Shoutcast(
    val name: String,
    val stream: String,
    val image: String,
    val number: String = "",
    val identificator: String = "",
    val favorite: String = "0",
)
