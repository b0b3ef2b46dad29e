/*
 * Builds a version-6 database file by hand, then opens it through the app's builder so Room runs
 * the migrations up to 13, and checks how the seeded rows come through. The untouched part of the
 * schema is copied from a fresh in-memory database at the current version. The tables that the
 * migrations change get hand-written version-6 definitions instead. Rows are seeded into both
 * kinds of table before the file is reopened.
 */
package com.veltelio.after11pm.data.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoriesDatabaseMigrationTest {

    /** Tables that the migrations 6→7 … 12→13 create or reshape. */
    private val changedTables = setOf(
        "episode_items", "episode_item_users", "episode_content_items", "purchases", "product_details",
        "user_episode_item_relation", "sub_item_extra", "sub_item_details", "effects", "asset_to_episode_relation",
        "room_master_table", "android_metadata", "sqlite_sequence",
    )

    /** The schema at version 6: the untouched tables as they are now, the others as the migrations expect them. */
    private val version6Tables = listOf(
        "CREATE TABLE `episode_items` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `owner_user_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX `index_episode_items_episode_id` ON `episode_items` (`episode_id`)",
        "CREATE TABLE `episode_item_users` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `episode_content_items` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `type` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `text` TEXT NOT NULL, `sub_item_id` TEXT, `episode_id` TEXT NOT NULL, `episode_item_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `purchases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL, `sku` TEXT NOT NULL, `purchase_token` TEXT NOT NULL, `purchase_state` INTEGER NOT NULL)",
        "CREATE TABLE `sku_details` (`sku` TEXT NOT NULL, `can_purchase` INTEGER NOT NULL, `type` TEXT, `price` TEXT, `original_price` TEXT, `title` TEXT, `description` TEXT, `original_json` TEXT, PRIMARY KEY(`sku`))",
    )

    @Test
    fun aVersion6FileMigratesTo13KeepingItsRows() {
        val context = RuntimeEnvironment.getApplication()
        // An in-memory database at the current schema, used only to read its sqlite_master.
        val current = Room.inMemoryDatabaseBuilder(context, StoriesDatabase::class.java).build()
        // sql IS NOT NULL skips automatic indexes. Filtering on tbl_name also drops the indexes of
        // changed tables, along with Room's and SQLite's own bookkeeping tables. ORDER BY type
        // DESC puts tables ahead of indexes, so each index is created after its table.
        val unchanged = io {
            current.openHelper.readableDatabase
                .query("SELECT sql, name, tbl_name FROM sqlite_master WHERE sql IS NOT NULL ORDER BY type DESC")
                .use { c -> generateSequence { if (c.moveToNext()) c.getString(2) to c.getString(0) else null }.toList() }
                .filter { it.first !in changedTables }.map { it.second }
        }
        // Closed before the file is written, since only its schema text was needed.
        current.close()

        // Written at "StoriesDB", the file openDatabase opens. The parent directory is created
        // first because it may not exist yet.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("StoriesDB").apply { parentFile!!.mkdirs() }, null).use { old ->
            (unchanged + version6Tables).forEach(old::execSQL)
            old.execSQL("INSERT INTO seasons VALUES ('se1', 'Season', '', 1, 0, '', '', 1, 's1')")
            old.execSQL("INSERT INTO episodes (id, title, status, is_interactive, created_date, season_id, story_id, episode_number, root_item_id, downloaded, current_episode_item, current_episode_content_item, current_episode_progress, modification_date, pending_update) VALUES ('e1', 'Episode', 1, 1, 0, 'se1', 's1', 1, 'item-1', 1, '', '', 0, 0, 1)")
            old.execSQL("INSERT INTO episode_items VALUES ('item-1', '2', 'u1', 'e1')")
            old.execSQL("INSERT INTO purchases (data, sku, purchase_token, purchase_state) VALUES ('{}|sig', 'lifetime', 'token', 1)")
            old.execSQL("INSERT INTO sku_details (sku, can_purchase) VALUES ('lifetime', 1)")
            // Sets the file's user_version. Room compares it with 13 and runs the migrations from
            // 6.
            old.version = 6
        }

        // Opening the database runs the migrations before the first query returns.
        val db = openDatabase()
        val episode = io { db.getChatDao().loadEpisode("e1") }
        // After migration the episode is no longer downloaded, its root item id is "", and its
        // items are gone.
        assertEquals(false, episode.episode.downloaded)
        assertEquals("", episode.episode.rootItemId)
        assertEquals(emptyList<Any>(), episode.episodeItems)
        val sqlite = db.openHelper.readableDatabase
        assertEquals(13, sqlite.version)
        // The old sku value is now read from the product column.
        sqlite.query("SELECT product FROM purchases").use { it.moveToFirst(); assertEquals("lifetime", it.getString(0)) }
        // The product_details row for the old sku has an empty offer_token.
        sqlite.query("SELECT offer_token FROM product_details WHERE product = 'lifetime'").use { it.moveToFirst(); assertEquals("", it.getString(0)) }
        db.close()
    }
}
