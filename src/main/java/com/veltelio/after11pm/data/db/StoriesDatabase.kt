/*
 * Defines an abstract database class, built on the type imported as RoomDatabase, that hands out
 * twelve store objects and carries the schema migrations from version 1 to version 13. A concrete
 * subclass must supply each store getter. The companion holds one androidx Migration per version
 * step, and each step runs raw SQL through SupportSQLiteDatabase.execSQL. Room chains migrations
 * by their start and end versions, so each step relies on the schema the previous step left
 * behind. Several steps rebuild a table by copying, dropping and renaming it, and some discard
 * cached rows outright.
 */
package com.veltelio.after11pm.data.db

import app.dispatch.r_2 as RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.story.db.ChapterStore
import app.story.db.ContentStore
import app.story.db.DraftStore
import app.story.db.HistoryStore
import app.story.db.LibraryStore
import app.story.db.ProductStore
import app.story.db.ProfileStore
import app.story.db.PurchaseStore
import app.story.db.ReadingStore
import app.story.db.SettingsStore
import app.story.db.SyncStore
import app.story.db.TagStore

/**
 * Room database for saving episodes information
 */
abstract class StoriesDatabase : RoomDatabase() {
    /**
     * The return type, not the getter name, tells which store comes back: this one yields a
     * ProductStore, and the getters below pair names and types the same loose way.
     */
    abstract fun getPurchaseDao(): ProductStore

    abstract fun getUserDao(): PurchaseStore

    abstract fun getAssetDao(): ContentStore

    abstract fun getEpisodeDao(): SettingsStore

    abstract fun getNavigationDao(): ReadingStore

    abstract fun getSubItemDao(): ChapterStore

    abstract fun getLocalNotificationDao(): ProfileStore

    abstract fun getBannerDao(): HistoryStore

    abstract fun getRelationDao(): DraftStore

    abstract fun getChatDao(): LibraryStore

    abstract fun getEffectDao(): TagStore

    abstract fun getProductDetailDao(): SyncStore

    companion object {
        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each asset has at most one metadata row, because asset_id is the primary key;
                // with SQLite foreign keys enabled, deleting an asset deletes its metadata too.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `assets_metadata` (`asset_id` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnail` TEXT, PRIMARY KEY(`asset_id`), FOREIGN KEY(`asset_id`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
            }
        }

        @JvmField
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The old banners table and its rows are dropped without being copied; with no IF
                // EXISTS, this statement throws and aborts the step if banners is absent at
                // version 2.
                database.execSQL("DROP TABLE banners")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `banners` (`id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `story_group_id` TEXT NOT NULL, `title` TEXT NOT NULL, `content_type` INTEGER NOT NULL, `title_hidden` INTEGER NOT NULL, `sensitive` INTEGER NOT NULL, `preview_asset_id` TEXT NOT NULL, PRIMARY KEY(`id`))"
                )
            }
        }

        @JvmField
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // chat_choices has no foreign key, so its rows stay when the sub item they name is
                // removed.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `chat_choices` (`id` TEXT NOT NULL, `sub_item_id` TEXT NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))"
                )
                // Keyed by navigation_id, so each navigation id holds at most one choice; its rows
                // cascade away with their episode item.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `episode_choices_history` (`navigation_id` TEXT NOT NULL, `transition_id` TEXT NOT NULL, `episode_item_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`navigation_id`), FOREIGN KEY(`episode_item_id`) REFERENCES `episode_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // The index lets lookups filtered by episode_id avoid a full table scan.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_episode_choices_history_episode_id` ON `episode_choices_history` (`episode_id`)"
                )
            }
        }

        @JvmField
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `local_notifications` (`id` TEXT NOT NULL, `body` TEXT NOT NULL, `title` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Because id is already the primary key, each row's (episode_id, id, order) triple
                // is unique regardless of this index; the index mainly serves lookups starting
                // with episode_id.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_local_notifications_episode_id_id_order` ON `local_notifications` (`episode_id`, `id`, `order`)")
                // History rows are tied to an episode and cascade away when that episode row is
                // deleted.
                database.execSQL("CREATE TABLE IF NOT EXISTS `local_notifications_history` (`id` TEXT NOT NULL, `notification_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_local_notifications_history_episode_id` ON `local_notifications_history` (`episode_id`)")
            }
        }

        @JvmField
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // AUTOINCREMENT gives each inserted purchase a fresh id that SQLite does not
                // reuse, even after deletes.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `purchases` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`data` TEXT NOT NULL, " +
                            "`product` TEXT NOT NULL, " +
                            "`purchase_token` TEXT NOT NULL, " +
                            "`purchase_state` INTEGER NOT NULL)"
                )
                // Only product and can_purchase are required; every other detail column may be
                // null.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `product_details` (" +
                            "`product` TEXT NOT NULL, " +
                            "`can_purchase` INTEGER NOT NULL, " +
                            "`type` TEXT, " +
                            "`price` TEXT, " +
                            "`original_price` TEXT, " +
                            "`title` TEXT, " +
                            "`description` TEXT, " +
                            "`original_json` TEXT, " +
                            "PRIMARY KEY(`product`))"
                )
            }
        }

        @JvmField
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite rejects adding a NOT NULL column without a default, so every existing row
                // gets an empty string here.
                database.execSQL("ALTER TABLE episode_items ADD COLUMN background_asset_id TEXT NOT NULL DEFAULT ''")
            }
        }

        @JvmField
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // These three statements clear cached episode and navigation items, then set
                // root_item_id to empty and downloaded and pending_update to 0 on every episode.
                database.execSQL("DELETE FROM episode_items")
                database.execSQL("DELETE FROM navigation_items")
                database.execSQL("UPDATE episodes SET root_item_id='', downloaded=0, pending_update=0")
                // Existing user rows are discarded, and the table is recreated with only id,
                // asset_id and user_name.
                database.execSQL("DROP TABLE episode_item_users")
                database.execSQL("CREATE TABLE IF NOT EXISTS `episode_item_users` (`id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // This join table has one row per (user_id, episode_item_id) pair, which cascades
                // away when either side is deleted.
                database.execSQL("CREATE TABLE IF NOT EXISTS `user_episode_item_relation` (`user_id` TEXT NOT NULL, `episode_item_id` TEXT NOT NULL, PRIMARY KEY(`user_id`, `episode_item_id`), FOREIGN KEY(`user_id`) REFERENCES `episode_item_users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`episode_item_id`) REFERENCES `episode_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Each side of the join gets its own index, because the composite key only speeds
                // lookups that lead with user_id.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_user_episode_item_relation_user_id` ON `user_episode_item_relation` (`user_id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_user_episode_item_relation_episode_item_id` ON `user_episode_item_relation` (`episode_item_id`)")
            }
        }

        @JvmField
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing content items get 0 in the new column, which satisfies the NOT NULL
                // constraint.
                database.execSQL("ALTER TABLE episode_content_items ADD COLUMN phone_call_accepted INTEGER NOT NULL DEFAULT 0")
                // Extra data is keyed by sub_item_id, so each sub item holds at most one row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `sub_item_extra` (`sub_item_id` TEXT NOT NULL, `ringtone_asset_id` TEXT NOT NULL, `media_asset_id` TEXT NOT NULL, PRIMARY KEY(`sub_item_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `sub_item_details` (`id` TEXT NOT NULL, `sub_item_id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        @JvmField
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rebuilds assets with exactly these eight columns; any other column in the old
                // table is left behind.
                database.execSQL("CREATE TABLE IF NOT EXISTS `assets_temp` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `url` TEXT NOT NULL, `hash` TEXT NOT NULL, `size` INTEGER NOT NULL, `scale` REAL NOT NULL, `local_path` TEXT NOT NULL, `local_hash` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // The SELECT copies by position, so its column order must match the order declared
                // for assets_temp.
                database.execSQL("INSERT INTO assets_temp SELECT id, type, url, hash, size, scale, local_path, local_hash FROM assets")
                database.execSQL("DROP TABLE IF EXISTS assets")
                database.execSQL("ALTER TABLE assets_temp RENAME TO assets")
                // Effects belong to a chat content item and cascade away with it.
                database.execSQL("CREATE TABLE IF NOT EXISTS `effects` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `repeat_count` INTEGER NOT NULL, `asset_id` TEXT NOT NULL, `chat_content_item_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chat_content_item_id`) REFERENCES `episode_content_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_effects_chat_content_item_id` ON `effects` (`chat_content_item_id`)")
                // An asset can link to many episodes and an episode to many assets; each pair is
                // stored once and removed when either row is deleted.
                database.execSQL("CREATE TABLE IF NOT EXISTS `asset_to_episode_relation` (`episode_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`asset_id`, `episode_id`), FOREIGN KEY(`asset_id`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_to_episode_relation_asset_id` ON `asset_to_episode_relation` (`asset_id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_to_episode_relation_episode_id` ON `asset_to_episode_relation` (`episode_id`)")
            }
        }

        @JvmField
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing users get empty strings for both new NOT NULL columns.
                database.execSQL("ALTER TABLE episode_item_users ADD COLUMN `large_avatar_asset_id` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE episode_item_users ADD COLUMN `user_description` TEXT NOT NULL DEFAULT ''")
            }
        }

        @JvmField
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Renames the old sku naming to product in the purchases table and the details
                // table, then renames the details table to product_details.
                database.execSQL("ALTER TABLE purchases RENAME COLUMN sku TO product")
                database.execSQL("ALTER TABLE sku_details RENAME COLUMN sku TO product")
                database.execSQL("ALTER TABLE sku_details RENAME TO product_details")
                // The content items table is rebuilt so that it carries a cascading foreign key to
                // episode_items; the explicit column lists keep only these ten columns.
                database.execSQL("CREATE TABLE IF NOT EXISTS episode_content_items_copy (id TEXT NOT NULL, user_id TEXT NOT NULL, type TEXT NOT NULL, is_premium INTEGER NOT NULL, text TEXT NOT NULL, sub_item_id TEXT, episode_id TEXT NOT NULL, episode_item_id TEXT NOT NULL, asset_id TEXT NOT NULL, phone_call_accepted INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(episode_item_id) REFERENCES episode_items(id) ON UPDATE NO ACTION ON DELETE CASCADE)")
                database.execSQL("INSERT INTO `episode_content_items_copy` (id, user_id, type, is_premium, text, sub_item_id, episode_id, episode_item_id, asset_id, phone_call_accepted) SELECT id, user_id, type, is_premium, text, sub_item_id, episode_id, episode_item_id, asset_id, phone_call_accepted FROM `episode_content_items`")
                database.execSQL("DROP TABLE `episode_content_items`")
                database.execSQL("ALTER TABLE episode_content_items_copy RENAME TO episode_content_items")
                // The new index restores fast lookup of content items by their episode item after
                // the rebuild.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_episode_item_id ON episode_content_items(episode_item_id)")
            }
        }

        @JvmField
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The primary key widens to (product, offer_token), so one product can hold
                // several offers.
                database.execSQL("CREATE TABLE IF NOT EXISTS `product_details_copy` (`product` TEXT NOT NULL, `can_purchase` INTEGER NOT NULL, `type` TEXT, `price` TEXT, `original_price` TEXT, `title` TEXT, `description` TEXT, `original_json` TEXT, `offer_token` TEXT NOT NULL DEFAULT '', `billing_period` TEXT, PRIMARY KEY(`product`, `offer_token`))")
                // offer_token and billing_period are not copied, so old rows take '' and null. For
                // example, a row for product "x" becomes key ("x", ""). Because product was unique
                // before, the copy cannot collide.
                database.execSQL("INSERT INTO product_details_copy (product, can_purchase, type, price, original_price, title, description, original_json) SELECT product, can_purchase, type, price, original_price, title, description, original_json FROM product_details")
                database.execSQL("DROP TABLE product_details")
                // The dropped name is then reused for the copy, so stores that query
                // product_details see the new shape.
                database.execSQL("ALTER TABLE product_details_copy RENAME TO product_details")
            }
        }
    }
}
