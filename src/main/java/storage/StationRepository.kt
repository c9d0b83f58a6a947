package storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.player.media.Shoutcast

/**
 * The station repository: reads and writes my_table through the open [database], which
 * MainActivity.onCreate takes from [databaseHelper]. Lists come in the feed's `number` order.
 */
class StationRepository(context: Context) {
    val databaseHelper: DatabaseHelper = DatabaseHelper(context)
    var database: SQLiteDatabase? = null

    /** Stations whose name contains [query]; "" gives all. */
    fun search(query: String): List<Shoutcast> =
        read("SELECT * FROM my_table WHERE name LIKE ? ORDER BY number", "%$query%")

    /** All stations. */
    fun getAll(): List<Shoutcast> = read("SELECT * FROM my_table ORDER BY number")

    /** The favourites. */
    fun getFavorites(): List<Shoutcast> = read("SELECT * FROM my_table WHERE favorite = 1 ORDER BY number")

    /** Marks the station [name] as favourite (1) or not (0). */
    fun setFavorite(name: String, favorite: Int) {
        database!!.execSQL("UPDATE my_table SET favorite = ? WHERE name = ?", arrayOf<Any>(favorite, name))
    }

    /** The station called [name], or null when there is none. */
    fun getStation(name: String): Shoutcast? =
        read("SELECT * FROM my_table WHERE name = ? LIMIT 1", name).firstOrNull()

    private fun read(sql: String, vararg args: String): List<Shoutcast> =
        database!!.rawQuery(sql, args).use { cursor ->
            val list = ArrayList<Shoutcast>()
            while (cursor.moveToNext()) {
                list.add(
                    Shoutcast(
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("stream")),
                        cursor.getString(cursor.getColumnIndexOrThrow("image")),
                        cursor.getString(cursor.getColumnIndexOrThrow("number")),
                        cursor.getString(cursor.getColumnIndexOrThrow("identificator")),
                        cursor.getString(cursor.getColumnIndexOrThrow("favorite")),
                    )
                )
            }
            list
        }
}
