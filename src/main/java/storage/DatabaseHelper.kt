package storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The station database. my_table holds the stations (favorite 1 or 0, read back as "1"/"0");
 * my_table2 stages a downloaded feed while StationSyncCoroutine merges it by identificator.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "stations.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE my_table (name TEXT, stream TEXT, image TEXT, number INTEGER, identificator TEXT, favorite INTEGER DEFAULT 0)")
        db.execSQL("CREATE TABLE my_table2 (name TEXT, stream TEXT, image TEXT, number INTEGER, identificator TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
