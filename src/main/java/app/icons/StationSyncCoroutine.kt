/*
 * Downloads the station list through ShoutcastFetcher, clears the loading flag, then either raises
 * the network error flag or merges the JSON into the database. The merge stages every station in
 * my_table2 and reconciles my_table against it: drop stations missing from the download, add new
 * ones as non-favorites, overwrite stream, image, name and number, remove duplicate identificators
 * and empty the stage. On both paths the station and favorite lists are then reloaded into the
 * activity state and shared holders.
 */
package app.icons

import android.content.ContentValues
import app.deezer.ShoutcastFetcher
import app.state.NetworkErrorFlag
import app.state.PlaylistData
import app.state.StationsData
import com.evderex.radio.MainActivity
import http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import state.LoadingState

class StationSyncCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        val client = HttpClient()
        // Only the fetch runs on Dispatchers.IO; the database work below resumes on the caller's
        // dispatcher.
        val str = withContext(Dispatchers.IO) { ShoutcastFetcher(client).fetch() }
        LoadingState.data.update(false)
        // The literal "error" or an empty body counts as failure; the database is left as is.
        if (str == "error" || str.isEmpty()) {
            println("ERROR NETWORK")
            NetworkErrorFlag.update(true)
        } else {
            val repository = activity.stationRepository
            // Every element needs all five string keys. A missing key raises JSONException, which
            // empties the staging table and is rethrown unchecked, ending the sync before any merge
            // step.
            try {
                // A body that is not a JSON array also throws JSONException and takes the same
                // cleanup path.
                val jSONArray = JSONArray(str)
                val length = jSONArray.length()
                for (i in 0 until length) {
                    val `object` = jSONArray.getJSONObject(i)
                    val name = `object`.getString("name")
                    val url = `object`.getString("stream")
                    val getImage = `object`.getString("picture")
                    val number = `object`.getString("number")
                    val string = `object`.getString("identificator")
                    val values = ContentValues()
                    values.put("name", name)
                    values.put("stream", url)
                    // The JSON key picture is stored under the column image.
                    values.put("image", getImage)
                    values.put("number", number)
                    values.put("identificator", string)
                    repository.database!!.insert(
                        "my_table2",
                        null,
                        values
                    )
                }
            } catch (e: JSONException) {
                repository.database!!.delete("my_table2", null, null)
                throw RuntimeException(e)
            }
            val writableDatabase = repository.databaseHelper.writableDatabase
            val deleteQuery = "DELETE FROM my_table WHERE identificator NOT IN (SELECT identificator FROM my_table2)"
            // Deletion runs first: local ids A and B with downloaded B and C leave B, then C is
            // added.
            writableDatabase.execSQL(deleteQuery)
            // Existing rows keep their favorite value, since the updates below never set that
            // column.
            val insertQuery = "INSERT INTO my_table (name, stream, image, number, identificator, favorite) SELECT name, stream, image, number, identificator, 0 FROM my_table2 WHERE identificator NOT IN (SELECT identificator FROM my_table)"
            writableDatabase.execSQL(insertQuery)
            // EXISTS limits the update to rows with a staged match; the subquery alone would write
            // NULL to any other row.
            val updateStreamQuery = "UPDATE my_table SET stream = (SELECT my_table2.stream FROM my_table2 WHERE my_table2.identificator = my_table.identificator) WHERE EXISTS (SELECT 1 FROM my_table2 WHERE my_table2.identificator = my_table.identificator)"
            writableDatabase.execSQL(updateStreamQuery)
            val updateImageQuery = "UPDATE my_table SET image = (SELECT my_table2.image FROM my_table2 WHERE my_table2.identificator = my_table.identificator) WHERE EXISTS (SELECT 1 FROM my_table2 WHERE my_table2.identificator = my_table.identificator)"
            writableDatabase.execSQL(updateImageQuery)
            val updateNameQuery = "UPDATE my_table SET name = (SELECT my_table2.name FROM my_table2 WHERE my_table2.identificator = my_table.identificator) WHERE EXISTS (SELECT 1 FROM my_table2 WHERE my_table2.identificator = my_table.identificator)"
            writableDatabase.execSQL(updateNameQuery)
            val updateNumberQuery = "UPDATE my_table SET number = (SELECT my_table2.number FROM my_table2 WHERE my_table2.identificator = my_table.identificator) WHERE EXISTS (SELECT 1 FROM my_table2 WHERE my_table2.identificator = my_table.identificator)"
            writableDatabase.execSQL(updateNumberQuery)
            // Keeps the lowest rowid per identificator, e.g. rows 4 and 9 sharing one leave row 4.
            val deleteDuplicatesQuery = "DELETE FROM my_table WHERE rowid NOT IN (SELECT MIN(rowid) FROM my_table GROUP BY identificator)"
            writableDatabase.execSQL(deleteDuplicatesQuery)
            val deleteAllFromTable2Query = "DELETE FROM my_table2"
            writableDatabase.execSQL(deleteAllFromTable2Query)
        }
        // Runs after a failed download too.
        val stationList = activity.stationRepository.getAll()
        activity.stationsState.value = stationList
        val currentPlaylist = activity.stationRepository.getFavorites()
        val playlistState = activity.playlistState
        playlistState.value = currentPlaylist
        StationsData.update(activity.getStations())
        PlaylistData.update(playlistState.value)
    }
}
