package com.veltelio.after11pm.data.db;

import android.content.Context;

import app.story.db.AssetDaoImpl;
import app.story.db.BannerDaoImpl;
import app.story.db.ChapterStore;
import app.story.db.ChatContentDao;
import app.story.db.ContentGroupDao;
import app.story.db.ContentStore;
import app.story.db.DraftStore;
import app.story.db.HistoryStore;
import app.story.db.LibraryStore;
import app.story.db.LocalNotificationDao;
import app.story.db.ProductDetailsDao;
import app.story.db.ProductStore;
import app.story.db.ProfileStore;
import app.story.db.PurchaseDao;
import app.story.db.PurchaseStore;
import app.story.db.ReadingListDao;
import app.story.db.ReadingStore;
import app.story.db.RelationDao;
import app.story.db.SeasonDao;
import app.story.db.SettingsStore;
import app.story.db.StoryDaoImpl;
import app.story.db.StoryDaoImpl2;
import app.story.db.SyncStore;
import app.story.db.TagStore;

import androidx.room.DatabaseConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Database whose twelve store getters each create their implementation on the first call and
 * return that same instance afterwards. Field names do not follow the types they hold, so go by
 * each getter's code: for example, field purchaseDao holds the AssetDaoImpl that getAssetDao
 * returns.
 */
public final class StoriesDatabase_Impl extends StoriesDatabase {
    /**
     * Every store field is volatile because the getters read it outside the lock. Without
     * volatile, another thread could see a non-null reference to an object whose constructor has
     * not finished.
     */
    public volatile StoryDaoImpl subItemDao;
    public volatile AssetDaoImpl purchaseDao;
    public volatile PurchaseDao episodeDao;
    public volatile LocalNotificationDao subItemExtraDao;
    public volatile ChatContentDao episodeItemDao;
    public volatile StoryDaoImpl2 storyDao;
    public volatile BannerDaoImpl productDetailsDao;
    public volatile SeasonDao episodeContentItemDao;
    public volatile ContentGroupDao assetDao;
    public volatile ProductDetailsDao userEpisodeItemDao;
    public volatile ReadingListDao contentGroupDao;
    public volatile RelationDao navigationDao;

    /**
     * Builds the open callback that creates, drops, opens and validates the schema below. It then
     * hands that callback, with the context and database name, to the factory held in
     * _supportConfiguration. A null context throws IllegalArgumentException, and only after the
     * callback object has been built.
     */
    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration _supportConfiguration) {
        // The first string after the callback object is the same literal that a writes into
        // room_master_table. If the schema text changes, change both together, or the two values
        // will differ.
        androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(_supportConfiguration, new androidx.room.RoomOpenHelper.Delegate(13) {
            // Creates every table and index that is absent and records the identity string. Each
            // statement uses IF NOT EXISTS, so running this against a database that already has
            // some of these tables skips them instead of failing. An existing table whose columns
            // differ is left as it is; finding that mismatch is left to the checks in g.
            @Override
            public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The handle must be an androidx.sqlite.db.framework.FrameworkSQLiteDatabase; any other type throws ClassCastException here,
                // before any table is created.
                androidx.sqlite.db.framework.FrameworkSQLiteDatabase _frameworkDb = (androidx.sqlite.db.framework.FrameworkSQLiteDatabase) _db;
                // Tables need not be created in foreign-key order, because SQLite resolves a
                // REFERENCES target only when rows are written; banner_to_group_relation can
                // therefore name banners before banners exists. stories has no foreign keys of its
                // own. Deleting a story cascades only to story_to_group_relation and reading_list,
                // not to seasons or episodes, which hold story_id as a plain column.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` TEXT NOT NULL, `created_date` INTEGER NOT NULL, `title` TEXT NOT NULL, `seasonsCount` INTEGER NOT NULL, `episodesCount` INTEGER NOT NULL, `ended` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `sensitive` INTEGER NOT NULL, `status` INTEGER NOT NULL, `tags` TEXT NOT NULL, `preview_id` TEXT NOT NULL, `season_preview_id` TEXT NOT NULL, `likes` INTEGER NOT NULL, `reads` INTEGER NOT NULL, `current_season_id` TEXT NOT NULL, `current_episode_id` TEXT NOT NULL, `pending_update` INTEGER NOT NULL, `new_content` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `content_groups` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `title_hidden` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `group_type` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The composite key (banner_id, group_id) lets one banner sit in many groups, but
                // each pair only once. Deleting either the banner or the group removes the link
                // row.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `banner_to_group_relation` (`banner_id` TEXT NOT NULL, `group_id` TEXT NOT NULL, PRIMARY KEY(`banner_id`, `group_id`), FOREIGN KEY(`banner_id`) REFERENCES `banners`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`group_id`) REFERENCES `content_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_banner_to_group_relation_banner_id` ON `banner_to_group_relation` (`banner_id`)");
                // The primary key leads with banner_id, so deletes from content_groups that
                // cascade here use this index to find rows by group_id instead of scanning the
                // table.
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_banner_to_group_relation_group_id` ON `banner_to_group_relation` (`group_id`)");
                // Same link pattern as banner_to_group_relation, here between stories and
                // content_groups, with the same cascade on both sides.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `story_to_group_relation` (`story_id` TEXT NOT NULL, `group_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `group_id`), FOREIGN KEY(`story_id`) REFERENCES `stories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`group_id`) REFERENCES `content_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_story_to_group_relation_story_id` ON `story_to_group_relation` (`story_id`)");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_story_to_group_relation_group_id` ON `story_to_group_relation` (`group_id`)");
                // banners refers to stories, episodes and groups only through plain text columns.
                // Removing those rows leaves banner rows in place.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `story_group_id` TEXT NOT NULL, `title` TEXT NOT NULL, `content_type` INTEGER NOT NULL, `title_hidden` INTEGER NOT NULL, `sensitive` INTEGER NOT NULL, `preview_asset_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // assets is the parent of assets_metadata and asset_to_episode_relation. Deleting
                // an asset removes its metadata row and all of its episode links.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `assets` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `url` TEXT NOT NULL, `hash` TEXT NOT NULL, `size` INTEGER NOT NULL, `scale` REAL NOT NULL, `local_path` TEXT NOT NULL, `local_hash` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `seasons` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `status` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `preview_id` TEXT NOT NULL, `cover_id` TEXT NOT NULL, `season_number` INTEGER NOT NULL, `story_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // start_reading_timestamp is the only column in this schema with a DEFAULT; the
                // matching description in g carries "0" as its default, so the two must change
                // together. Deleting a season removes its episodes. Through those episodes it also
                // removes their navigation_items, navigation_transition_items, episode_items,
                // episode_content_items, effects, episode_choices_history,
                // user_episode_item_relation, local_notifications, local_notifications_history and
                // asset_to_episode_relation rows. All of this happens only while foreign_keys is
                // on.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `episodes` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `status` INTEGER NOT NULL, `is_interactive` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `start_reading_timestamp` INTEGER NOT NULL DEFAULT 0, `season_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `episode_number` INTEGER NOT NULL, `root_item_id` TEXT NOT NULL, `downloaded` INTEGER NOT NULL, `current_episode_item` TEXT NOT NULL, `current_episode_content_item` TEXT NOT NULL, `current_episode_progress` REAL NOT NULL, `modification_date` INTEGER NOT NULL, `pending_update` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`season_id`) REFERENCES `seasons`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_episodes_season_id` ON `episodes` (`season_id`)");
                // Navigation items hang off episodes, and their transitions hang off them in turn,
                // so removing an episode clears both levels.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `navigation_items` (`id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_navigation_items_episode_id` ON `navigation_items` (`episode_id`)");
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `navigation_transition_items` (`id` TEXT NOT NULL, `navigation_type` TEXT NOT NULL, `destination_id` TEXT NOT NULL, `navigation_item_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`navigation_item_id`) REFERENCES `navigation_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_navigation_transition_items_navigation_item_id` ON `navigation_transition_items` (`navigation_item_id`)");
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `episode_items` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `owner_user_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `background_asset_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_items_episode_id` ON `episode_items` (`episode_id`)");
                // sub_item_id is the only nullable column in this table; the matching description
                // in g passes false for not-null. Rows here are removed only through
                // episode_item_id. The episode_id column carries no foreign key, so these rows go
                // when their episode item goes.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `episode_content_items` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `type` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `text` TEXT NOT NULL, `sub_item_id` TEXT, `episode_id` TEXT NOT NULL, `episode_item_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `phone_call_accepted` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_item_id`) REFERENCES `episode_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_content_items_episode_item_id` ON `episode_content_items` (`episode_item_id`)");
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `episode_item_users` (`id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `large_avatar_asset_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_description` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // sub_items, chat_choices, sub_item_extra and sub_item_details are tied together
                // only by plain sub_item_id text columns, with no foreign keys. Deleting a sub
                // item therefore leaves the rows in the other three tables untouched.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `sub_items` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT keeps ids of deleted entries from being reused. The unique index
                // on story_id limits each story to one reading-list row, so a plain INSERT of a
                // second row for the same story fails with a constraint error.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `reading_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `story_id` TEXT NOT NULL, `added_date` INTEGER NOT NULL, FOREIGN KEY(`story_id`) REFERENCES `stories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reading_list_story_id` ON `reading_list` (`story_id`)");
                // One metadata row per asset, keyed by asset_id. thumbnail may be null; duration
                // may not.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `assets_metadata` (`asset_id` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnail` TEXT, PRIMARY KEY(`asset_id`), FOREIGN KEY(`asset_id`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // `order` is an SQL keyword, which is why it stays back-quoted here and in every
                // other table that uses it.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `chat_choices` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, `sub_item_id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The primary key is navigation_id alone, so at most one recorded choice exists
                // per navigation_id. The row goes when its episode item is deleted.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `episode_choices_history` (`navigation_id` TEXT NOT NULL, `transition_id` TEXT NOT NULL, `episode_item_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`navigation_id`), FOREIGN KEY(`episode_item_id`) REFERENCES `episode_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_choices_history_episode_id` ON `episode_choices_history` (`episode_id`)");
                // id comes last in the column list and is filled by AUTOINCREMENT. An insert
                // without an id gets a fresh one that is never reused after a delete.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`data` TEXT NOT NULL, `product` TEXT NOT NULL, `purchase_token` TEXT NOT NULL, `purchase_state` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Keyed by (product, offer_token), so one product with two offers is two rows, and
                // offer_token can never be null. type, billing_period, price, original_price,
                // title, description and original_json may all be null.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `product_details` (`product` TEXT NOT NULL, `can_purchase` INTEGER NOT NULL, `type` TEXT, `offer_token` TEXT NOT NULL, `billing_period` TEXT, `price` TEXT, `original_price` TEXT, `title` TEXT, `description` TEXT, `original_json` TEXT, PRIMARY KEY(`product`, `offer_token`))");
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `local_notifications` (`id` TEXT NOT NULL, `body` TEXT NOT NULL, `title` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The unique index makes each (episode_id, id, order) triple distinct; a second
                // insert of the same triple fails.
                _frameworkDb.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_local_notifications_episode_id_id_order` ON `local_notifications` (`episode_id`, `id`, `order`)");
                // History rows go with their episode. notification_id is a plain column, so
                // deleting a notification leaves its history rows in place.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `local_notifications_history` (`id` TEXT NOT NULL, `notification_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_local_notifications_history_episode_id` ON `local_notifications_history` (`episode_id`)");
                // Many-to-many link between episode_item_users and episode_items. A row disappears
                // when either side is deleted, and each user/item pair appears at most once.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `user_episode_item_relation` (`user_id` TEXT NOT NULL, `episode_item_id` TEXT NOT NULL, PRIMARY KEY(`user_id`, `episode_item_id`), FOREIGN KEY(`user_id`) REFERENCES `episode_item_users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`episode_item_id`) REFERENCES `episode_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_user_episode_item_relation_user_id` ON `user_episode_item_relation` (`user_id`)");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_user_episode_item_relation_episode_item_id` ON `user_episode_item_relation` (`episode_item_id`)");
                // Keyed by sub_item_id alone, so there is at most one extra row per sub item.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `sub_item_extra` (`sub_item_id` TEXT NOT NULL, `ringtone_asset_id` TEXT NOT NULL, `media_asset_id` TEXT NOT NULL, PRIMARY KEY(`sub_item_id`))");
                // Keyed by its own id, so several detail rows can share one sub_item_id.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `sub_item_details` (`id` TEXT NOT NULL, `sub_item_id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // chat_content_item_id points at episode_content_items, the last link in the
                // cascade chain that starts at seasons.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `effects` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `repeat_count` INTEGER NOT NULL, `asset_id` TEXT NOT NULL, `chat_content_item_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chat_content_item_id`) REFERENCES `episode_content_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_effects_chat_content_item_id` ON `effects` (`chat_content_item_id`)");
                // Columns are declared with episode_id first, but the key is (asset_id,
                // episode_id). The checks in g give asset_id key position 1 and episode_id
                // position 2, so swapping either order here fails validation.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `asset_to_episode_relation` (`episode_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`asset_id`, `episode_id`), FOREIGN KEY(`asset_id`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_to_episode_relation_asset_id` ON `asset_to_episode_relation` (`asset_id`)");
                _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_to_episode_relation_episode_id` ON `asset_to_episode_relation` (`episode_id`)");
                // Bookkeeping table kept apart from the entity tables; b does not drop it.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps a single row, so running a again
                // overwrites the identity string instead of adding a second row.
                _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce1cbe16dfd28ae9b9cbbf4d2e7eddb0')");
            }

            // Drops the 27 entity tables, which also removes their indexes, and leaves
            // room_master_table in place. While foreign keys are on, dropping a parent first
            // deletes its rows. Every foreign key here cascades, so that delete also empties child
            // tables still waiting to be dropped, and no drop fails on a constraint.
            @Override
            public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                androidx.sqlite.db.framework.FrameworkSQLiteDatabase _frameworkDb = (androidx.sqlite.db.framework.FrameworkSQLiteDatabase) _db;
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `stories`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `content_groups`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `banner_to_group_relation`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `story_to_group_relation`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `banners`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `assets`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `seasons`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `episodes`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `navigation_items`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `navigation_transition_items`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `episode_items`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `episode_content_items`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `episode_item_users`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `sub_items`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `reading_list`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `assets_metadata`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `chat_choices`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `episode_choices_history`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `purchases`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `product_details`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `local_notifications`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `local_notifications_history`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `user_episode_item_relation`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `sub_item_extra`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `sub_item_details`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `effects`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `asset_to_episode_relation`");
                // Registered callbacks are only checked for null here.
                if (StoriesDatabase_Impl.this.mCallbacks != null) {
                    int _size = StoriesDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(StoriesDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Does no schema work; it only walks the registered callbacks and null-checks each
            // one.
            @Override
            public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (StoriesDatabase_Impl.this.mCallbacks != null) {
                    int _size = StoriesDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(StoriesDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // The order here matters. The handle is stored first, then foreign keys are switched
            // on, then m runs, and only then do the registered callbacks receive the handle. Every
            // callback therefore already sees foreign-key enforcement.
            @Override
            public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                StoriesDatabase_Impl.this.mDatabase = _db;
                androidx.sqlite.db.framework.FrameworkSQLiteDatabase _frameworkDb = (androidx.sqlite.db.framework.FrameworkSQLiteDatabase) _db;
                _frameworkDb.execSQL("PRAGMA foreign_keys = ON");
                StoriesDatabase_Impl.this.internalInitInvalidationTracker(_frameworkDb);
                if (StoriesDatabase_Impl.this.mCallbacks != null) {
                    int _size = StoriesDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Callbacks run in list order, and an exception from one stops the ones
                        // after it.
                        StoriesDatabase_Impl.this.mCallbacks.get(_i).onOpen(_frameworkDb);
                    }
                }
            }

            @Override
            public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks the 27 tables in turn against the descriptions built here and stops at the
            // first mismatch. In that case it returns false with the table name, the entity class,
            // and the expected and found descriptions; later tables are not checked. Only when
            // every table matches does it return true with no message.
            @Override
            public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsStories = new HashMap<>(19);
                // The column descriptor arguments as used throughout are: name, SQL type, not-null
                // flag, position within the primary key (0 when the column is not in it), default
                // value text, and a final 1 on every column. Example: in banner_to_group_relation,
                // banner_id gets 1 and group_id gets 2, matching PRIMARY KEY(`banner_id`,
                // `group_id`).
                _columnsStories.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsStories.put("created_date", new androidx.room.util.TableInfo.Column("created_date", "INTEGER", true, 0, null, 1));
                _columnsStories.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsStories.put("seasonsCount", new androidx.room.util.TableInfo.Column("seasonsCount", "INTEGER", true, 0, null, 1));
                _columnsStories.put("episodesCount", new androidx.room.util.TableInfo.Column("episodesCount", "INTEGER", true, 0, null, 1));
                _columnsStories.put("ended", new androidx.room.util.TableInfo.Column("ended", "INTEGER", true, 0, null, 1));
                _columnsStories.put("premium", new androidx.room.util.TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
                _columnsStories.put("sensitive", new androidx.room.util.TableInfo.Column("sensitive", "INTEGER", true, 0, null, 1));
                _columnsStories.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsStories.put("tags", new androidx.room.util.TableInfo.Column("tags", "TEXT", true, 0, null, 1));
                _columnsStories.put("preview_id", new androidx.room.util.TableInfo.Column("preview_id", "TEXT", true, 0, null, 1));
                _columnsStories.put("season_preview_id", new androidx.room.util.TableInfo.Column("season_preview_id", "TEXT", true, 0, null, 1));
                _columnsStories.put("likes", new androidx.room.util.TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
                _columnsStories.put("reads", new androidx.room.util.TableInfo.Column("reads", "INTEGER", true, 0, null, 1));
                _columnsStories.put("current_season_id", new androidx.room.util.TableInfo.Column("current_season_id", "TEXT", true, 0, null, 1));
                _columnsStories.put("current_episode_id", new androidx.room.util.TableInfo.Column("current_episode_id", "TEXT", true, 0, null, 1));
                _columnsStories.put("pending_update", new androidx.room.util.TableInfo.Column("pending_update", "INTEGER", true, 0, null, 1));
                _columnsStories.put("new_content", new androidx.room.util.TableInfo.Column("new_content", "INTEGER", true, 0, null, 1));
                _columnsStories.put("completed", new androidx.room.util.TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
                // These sets mirror the CREATE statement in a, which gives stories neither foreign
                // keys nor indexes, so both stay empty.
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStories = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesStories = new HashSet<>(0);
                androidx.room.util.TableInfo _infoStories = new androidx.room.util.TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories);
                // Reads the current shape of the table from the database; equals against the
                // expected description decides whether the table passes.
                androidx.room.util.TableInfo _existingStories = androidx.room.util.TableInfo.read(_db, "stories");
                if (!_infoStories.equals(_existingStories)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "stories(com.veltelio.after11pm.data.db.entity.StoryEntity).\n Expected:\n" + _infoStories + "\n Found:\n" + _existingStories);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsContentGroups = new HashMap<>(6);
                _columnsContentGroups.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsContentGroups.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsContentGroups.put("title_hidden", new androidx.room.util.TableInfo.Column("title_hidden", "INTEGER", true, 0, null, 1));
                _columnsContentGroups.put("premium", new androidx.room.util.TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
                _columnsContentGroups.put("group_type", new androidx.room.util.TableInfo.Column("group_type", "INTEGER", true, 0, null, 1));
                _columnsContentGroups.put("position", new androidx.room.util.TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysContentGroups = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesContentGroups = new HashSet<>(0);
                androidx.room.util.TableInfo _infoContentGroups = new androidx.room.util.TableInfo("content_groups", _columnsContentGroups, _foreignKeysContentGroups, _indicesContentGroups);
                androidx.room.util.TableInfo _existingContentGroups = androidx.room.util.TableInfo.read(_db, "content_groups");
                if (!_infoContentGroups.equals(_existingContentGroups)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "content_groups(com.veltelio.after11pm.data.db.entity.ContentGroupEntity).\n Expected:\n" + _infoContentGroups + "\n Found:\n" + _existingContentGroups);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsBannerToGroupRelation = new HashMap<>(2);
                _columnsBannerToGroupRelation.put("banner_id", new androidx.room.util.TableInfo.Column("banner_id", "TEXT", true, 1, null, 1));
                _columnsBannerToGroupRelation.put("group_id", new androidx.room.util.TableInfo.Column("group_id", "TEXT", true, 2, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBannerToGroupRelation = new HashSet<>(2);
                // The foreign-key descriptor arguments are: parent table, delete action, update
                // action, child columns, parent columns. The SQL writes ON UPDATE before ON
                // DELETE, but here "CASCADE", the delete action, comes before "NO ACTION".
                _foreignKeysBannerToGroupRelation.add(new androidx.room.util.TableInfo.ForeignKey("banners", "CASCADE", "NO ACTION", Arrays.asList("banner_id"), Arrays.asList("id")));
                _foreignKeysBannerToGroupRelation.add(new androidx.room.util.TableInfo.ForeignKey("content_groups", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesBannerToGroupRelation = new HashSet<>(2);
                // The index descriptor arguments are: name, unique flag, columns, and one sort
                // order per column. The name matches the one used in the CREATE INDEX statement in
                // a.
                _indicesBannerToGroupRelation.add(new androidx.room.util.TableInfo.Index("index_banner_to_group_relation_banner_id", false, Arrays.asList("banner_id"), Arrays.asList("ASC")));
                _indicesBannerToGroupRelation.add(new androidx.room.util.TableInfo.Index("index_banner_to_group_relation_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoBannerToGroupRelation = new androidx.room.util.TableInfo("banner_to_group_relation", _columnsBannerToGroupRelation, _foreignKeysBannerToGroupRelation, _indicesBannerToGroupRelation);
                androidx.room.util.TableInfo _existingBannerToGroupRelation = androidx.room.util.TableInfo.read(_db, "banner_to_group_relation");
                if (!_infoBannerToGroupRelation.equals(_existingBannerToGroupRelation)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "banner_to_group_relation(com.veltelio.after11pm.data.db.entity.relations.BannerToGroupRelationEntity).\n Expected:\n" + _infoBannerToGroupRelation + "\n Found:\n" + _existingBannerToGroupRelation);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsStoryToGroupRelation = new HashMap<>(2);
                _columnsStoryToGroupRelation.put("story_id", new androidx.room.util.TableInfo.Column("story_id", "TEXT", true, 1, null, 1));
                _columnsStoryToGroupRelation.put("group_id", new androidx.room.util.TableInfo.Column("group_id", "TEXT", true, 2, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStoryToGroupRelation = new HashSet<>(2);
                _foreignKeysStoryToGroupRelation.add(new androidx.room.util.TableInfo.ForeignKey("stories", "CASCADE", "NO ACTION", Arrays.asList("story_id"), Arrays.asList("id")));
                _foreignKeysStoryToGroupRelation.add(new androidx.room.util.TableInfo.ForeignKey("content_groups", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesStoryToGroupRelation = new HashSet<>(2);
                _indicesStoryToGroupRelation.add(new androidx.room.util.TableInfo.Index("index_story_to_group_relation_story_id", false, Arrays.asList("story_id"), Arrays.asList("ASC")));
                _indicesStoryToGroupRelation.add(new androidx.room.util.TableInfo.Index("index_story_to_group_relation_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoStoryToGroupRelation = new androidx.room.util.TableInfo("story_to_group_relation", _columnsStoryToGroupRelation, _foreignKeysStoryToGroupRelation, _indicesStoryToGroupRelation);
                androidx.room.util.TableInfo _existingStoryToGroupRelation = androidx.room.util.TableInfo.read(_db, "story_to_group_relation");
                if (!_infoStoryToGroupRelation.equals(_existingStoryToGroupRelation)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "story_to_group_relation(com.veltelio.after11pm.data.db.entity.relations.StoryToGroupRelationEntity).\n Expected:\n" + _infoStoryToGroupRelation + "\n Found:\n" + _existingStoryToGroupRelation);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsBanners = new HashMap<>(9);
                _columnsBanners.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsBanners.put("story_id", new androidx.room.util.TableInfo.Column("story_id", "TEXT", true, 0, null, 1));
                _columnsBanners.put("episode_id", new androidx.room.util.TableInfo.Column("episode_id", "TEXT", true, 0, null, 1));
                _columnsBanners.put("story_group_id", new androidx.room.util.TableInfo.Column("story_group_id", "TEXT", true, 0, null, 1));
                _columnsBanners.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsBanners.put("content_type", new androidx.room.util.TableInfo.Column("content_type", "INTEGER", true, 0, null, 1));
                _columnsBanners.put("title_hidden", new androidx.room.util.TableInfo.Column("title_hidden", "INTEGER", true, 0, null, 1));
                _columnsBanners.put("sensitive", new androidx.room.util.TableInfo.Column("sensitive", "INTEGER", true, 0, null, 1));
                _columnsBanners.put("preview_asset_id", new androidx.room.util.TableInfo.Column("preview_asset_id", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBanners = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesBanners = new HashSet<>(0);
                androidx.room.util.TableInfo _infoBanners = new androidx.room.util.TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners);
                androidx.room.util.TableInfo _existingBanners = androidx.room.util.TableInfo.read(_db, "banners");
                if (!_infoBanners.equals(_existingBanners)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "banners(com.veltelio.after11pm.data.db.entity.BannerEntity).\n Expected:\n" + _infoBanners + "\n Found:\n" + _existingBanners);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsAssets = new HashMap<>(8);
                _columnsAssets.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAssets.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsAssets.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsAssets.put("hash", new androidx.room.util.TableInfo.Column("hash", "TEXT", true, 0, null, 1));
                _columnsAssets.put("size", new androidx.room.util.TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsAssets.put("scale", new androidx.room.util.TableInfo.Column("scale", "REAL", true, 0, null, 1));
                _columnsAssets.put("local_path", new androidx.room.util.TableInfo.Column("local_path", "TEXT", true, 0, null, 1));
                _columnsAssets.put("local_hash", new androidx.room.util.TableInfo.Column("local_hash", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAssets = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesAssets = new HashSet<>(0);
                androidx.room.util.TableInfo _infoAssets = new androidx.room.util.TableInfo("assets", _columnsAssets, _foreignKeysAssets, _indicesAssets);
                androidx.room.util.TableInfo _existingAssets = androidx.room.util.TableInfo.read(_db, "assets");
                if (!_infoAssets.equals(_existingAssets)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "assets(com.veltelio.after11pm.data.db.entity.AssetEntity).\n Expected:\n" + _infoAssets + "\n Found:\n" + _existingAssets);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsSeasons = new HashMap<>(9);
                _columnsSeasons.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSeasons.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsSeasons.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", true, 0, null, 1));
                _columnsSeasons.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsSeasons.put("created_date", new androidx.room.util.TableInfo.Column("created_date", "INTEGER", true, 0, null, 1));
                _columnsSeasons.put("preview_id", new androidx.room.util.TableInfo.Column("preview_id", "TEXT", true, 0, null, 1));
                _columnsSeasons.put("cover_id", new androidx.room.util.TableInfo.Column("cover_id", "TEXT", true, 0, null, 1));
                _columnsSeasons.put("season_number", new androidx.room.util.TableInfo.Column("season_number", "INTEGER", true, 0, null, 1));
                _columnsSeasons.put("story_id", new androidx.room.util.TableInfo.Column("story_id", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSeasons = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesSeasons = new HashSet<>(0);
                androidx.room.util.TableInfo _infoSeasons = new androidx.room.util.TableInfo("seasons", _columnsSeasons, _foreignKeysSeasons, _indicesSeasons);
                androidx.room.util.TableInfo _existingSeasons = androidx.room.util.TableInfo.read(_db, "seasons");
                if (!_infoSeasons.equals(_existingSeasons)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "seasons(com.veltelio.after11pm.data.db.entity.SeasonEntity).\n Expected:\n" + _infoSeasons + "\n Found:\n" + _existingSeasons);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsEpisodes = new HashMap<>(16);
                _columnsEpisodes.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsEpisodes.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsEpisodes.put("is_interactive", new androidx.room.util.TableInfo.Column("is_interactive", "INTEGER", true, 0, null, 1));
                _columnsEpisodes.put("created_date", new androidx.room.util.TableInfo.Column("created_date", "INTEGER", true, 0, null, 1));
                // The only column description with a default. Its "0" matches DEFAULT 0 in the
                // episodes CREATE statement.
                _columnsEpisodes.put("start_reading_timestamp", new androidx.room.util.TableInfo.Column("start_reading_timestamp", "INTEGER", true, 0, "0", 1));
                _columnsEpisodes.put("season_id", new androidx.room.util.TableInfo.Column("season_id", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("story_id", new androidx.room.util.TableInfo.Column("story_id", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("episode_number", new androidx.room.util.TableInfo.Column("episode_number", "INTEGER", true, 0, null, 1));
                _columnsEpisodes.put("root_item_id", new androidx.room.util.TableInfo.Column("root_item_id", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("downloaded", new androidx.room.util.TableInfo.Column("downloaded", "INTEGER", true, 0, null, 1));
                _columnsEpisodes.put("current_episode_item", new androidx.room.util.TableInfo.Column("current_episode_item", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("current_episode_content_item", new androidx.room.util.TableInfo.Column("current_episode_content_item", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("current_episode_progress", new androidx.room.util.TableInfo.Column("current_episode_progress", "REAL", true, 0, null, 1));
                _columnsEpisodes.put("modification_date", new androidx.room.util.TableInfo.Column("modification_date", "INTEGER", true, 0, null, 1));
                _columnsEpisodes.put("pending_update", new androidx.room.util.TableInfo.Column("pending_update", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEpisodes = new HashSet<>(1);
                _foreignKeysEpisodes.add(new androidx.room.util.TableInfo.ForeignKey("seasons", "CASCADE", "NO ACTION", Arrays.asList("season_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesEpisodes = new HashSet<>(1);
                _indicesEpisodes.add(new androidx.room.util.TableInfo.Index("index_episodes_season_id", false, Arrays.asList("season_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoEpisodes = new androidx.room.util.TableInfo("episodes", _columnsEpisodes, _foreignKeysEpisodes, _indicesEpisodes);
                androidx.room.util.TableInfo _existingEpisodes = androidx.room.util.TableInfo.read(_db, "episodes");
                if (!_infoEpisodes.equals(_existingEpisodes)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "episodes(com.veltelio.after11pm.data.db.entity.EpisodeEntity).\n Expected:\n" + _infoEpisodes + "\n Found:\n" + _existingEpisodes);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsNavigationItems = new HashMap<>(2);
                _columnsNavigationItems.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNavigationItems.put("episode_id", new androidx.room.util.TableInfo.Column("episode_id", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysNavigationItems = new HashSet<>(1);
                _foreignKeysNavigationItems.add(new androidx.room.util.TableInfo.ForeignKey("episodes", "CASCADE", "NO ACTION", Arrays.asList("episode_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesNavigationItems = new HashSet<>(1);
                _indicesNavigationItems.add(new androidx.room.util.TableInfo.Index("index_navigation_items_episode_id", false, Arrays.asList("episode_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoNavigationItems = new androidx.room.util.TableInfo("navigation_items", _columnsNavigationItems, _foreignKeysNavigationItems, _indicesNavigationItems);
                androidx.room.util.TableInfo _existingNavigationItems = androidx.room.util.TableInfo.read(_db, "navigation_items");
                if (!_infoNavigationItems.equals(_existingNavigationItems)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "navigation_items(com.veltelio.after11pm.data.db.entity.episode.NavigationItemEntity).\n Expected:\n" + _infoNavigationItems + "\n Found:\n" + _existingNavigationItems);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsNavigationTransitionItems = new HashMap<>(4);
                _columnsNavigationTransitionItems.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNavigationTransitionItems.put("navigation_type", new androidx.room.util.TableInfo.Column("navigation_type", "TEXT", true, 0, null, 1));
                _columnsNavigationTransitionItems.put("destination_id", new androidx.room.util.TableInfo.Column("destination_id", "TEXT", true, 0, null, 1));
                _columnsNavigationTransitionItems.put("navigation_item_id", new androidx.room.util.TableInfo.Column("navigation_item_id", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysNavigationTransitionItems = new HashSet<>(1);
                _foreignKeysNavigationTransitionItems.add(new androidx.room.util.TableInfo.ForeignKey("navigation_items", "CASCADE", "NO ACTION", Arrays.asList("navigation_item_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesNavigationTransitionItems = new HashSet<>(1);
                _indicesNavigationTransitionItems.add(new androidx.room.util.TableInfo.Index("index_navigation_transition_items_navigation_item_id", false, Arrays.asList("navigation_item_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoNavigationTransitionItems = new androidx.room.util.TableInfo("navigation_transition_items", _columnsNavigationTransitionItems, _foreignKeysNavigationTransitionItems, _indicesNavigationTransitionItems);
                androidx.room.util.TableInfo _existingNavigationTransitionItems = androidx.room.util.TableInfo.read(_db, "navigation_transition_items");
                if (!_infoNavigationTransitionItems.equals(_existingNavigationTransitionItems)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "navigation_transition_items(com.veltelio.after11pm.data.db.entity.episode.NavigationTransitionEntity).\n Expected:\n" + _infoNavigationTransitionItems + "\n Found:\n" + _existingNavigationTransitionItems);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsEpisodeItems = new HashMap<>(5);
                _columnsEpisodeItems.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsEpisodeItems.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsEpisodeItems.put("owner_user_id", new androidx.room.util.TableInfo.Column("owner_user_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeItems.put("episode_id", new androidx.room.util.TableInfo.Column("episode_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeItems.put("background_asset_id", new androidx.room.util.TableInfo.Column("background_asset_id", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEpisodeItems = new HashSet<>(1);
                _foreignKeysEpisodeItems.add(new androidx.room.util.TableInfo.ForeignKey("episodes", "CASCADE", "NO ACTION", Arrays.asList("episode_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesEpisodeItems = new HashSet<>(1);
                _indicesEpisodeItems.add(new androidx.room.util.TableInfo.Index("index_episode_items_episode_id", false, Arrays.asList("episode_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoEpisodeItems = new androidx.room.util.TableInfo("episode_items", _columnsEpisodeItems, _foreignKeysEpisodeItems, _indicesEpisodeItems);
                androidx.room.util.TableInfo _existingEpisodeItems = androidx.room.util.TableInfo.read(_db, "episode_items");
                if (!_infoEpisodeItems.equals(_existingEpisodeItems)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "episode_items(com.veltelio.after11pm.data.db.entity.episode.EpisodeItemEntity).\n Expected:\n" + _infoEpisodeItems + "\n Found:\n" + _existingEpisodeItems);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsEpisodeContentItems = new HashMap<>(10);
                _columnsEpisodeContentItems.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsEpisodeContentItems.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeContentItems.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsEpisodeContentItems.put("is_premium", new androidx.room.util.TableInfo.Column("is_premium", "INTEGER", true, 0, null, 1));
                _columnsEpisodeContentItems.put("text", new androidx.room.util.TableInfo.Column("text", "TEXT", true, 0, null, 1));
                // Passes false for not-null, matching the nullable sub_item_id in the CREATE
                // statement.
                _columnsEpisodeContentItems.put("sub_item_id", new androidx.room.util.TableInfo.Column("sub_item_id", "TEXT", false, 0, null, 1));
                _columnsEpisodeContentItems.put("episode_id", new androidx.room.util.TableInfo.Column("episode_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeContentItems.put("episode_item_id", new androidx.room.util.TableInfo.Column("episode_item_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeContentItems.put("asset_id", new androidx.room.util.TableInfo.Column("asset_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeContentItems.put("phone_call_accepted", new androidx.room.util.TableInfo.Column("phone_call_accepted", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEpisodeContentItems = new HashSet<>(1);
                _foreignKeysEpisodeContentItems.add(new androidx.room.util.TableInfo.ForeignKey("episode_items", "CASCADE", "NO ACTION", Arrays.asList("episode_item_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesEpisodeContentItems = new HashSet<>(1);
                _indicesEpisodeContentItems.add(new androidx.room.util.TableInfo.Index("index_episode_content_items_episode_item_id", false, Arrays.asList("episode_item_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoEpisodeContentItems = new androidx.room.util.TableInfo("episode_content_items", _columnsEpisodeContentItems, _foreignKeysEpisodeContentItems, _indicesEpisodeContentItems);
                androidx.room.util.TableInfo _existingEpisodeContentItems = androidx.room.util.TableInfo.read(_db, "episode_content_items");
                if (!_infoEpisodeContentItems.equals(_existingEpisodeContentItems)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "episode_content_items(com.veltelio.after11pm.data.db.entity.episode.EpisodeContentItemEntity).\n Expected:\n" + _infoEpisodeContentItems + "\n Found:\n" + _existingEpisodeContentItems);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsEpisodeItemUsers = new HashMap<>(5);
                _columnsEpisodeItemUsers.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsEpisodeItemUsers.put("asset_id", new androidx.room.util.TableInfo.Column("asset_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeItemUsers.put("large_avatar_asset_id", new androidx.room.util.TableInfo.Column("large_avatar_asset_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeItemUsers.put("user_name", new androidx.room.util.TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
                _columnsEpisodeItemUsers.put("user_description", new androidx.room.util.TableInfo.Column("user_description", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEpisodeItemUsers = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesEpisodeItemUsers = new HashSet<>(0);
                androidx.room.util.TableInfo _infoEpisodeItemUsers = new androidx.room.util.TableInfo("episode_item_users", _columnsEpisodeItemUsers, _foreignKeysEpisodeItemUsers, _indicesEpisodeItemUsers);
                androidx.room.util.TableInfo _existingEpisodeItemUsers = androidx.room.util.TableInfo.read(_db, "episode_item_users");
                if (!_infoEpisodeItemUsers.equals(_existingEpisodeItemUsers)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "episode_item_users(com.veltelio.after11pm.data.db.entity.episode.EpisodeItemUserEntity).\n Expected:\n" + _infoEpisodeItemUsers + "\n Found:\n" + _existingEpisodeItemUsers);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsSubItems = new HashMap<>(2);
                _columnsSubItems.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSubItems.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSubItems = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesSubItems = new HashSet<>(0);
                androidx.room.util.TableInfo _infoSubItems = new androidx.room.util.TableInfo("sub_items", _columnsSubItems, _foreignKeysSubItems, _indicesSubItems);
                androidx.room.util.TableInfo _existingSubItems = androidx.room.util.TableInfo.read(_db, "sub_items");
                if (!_infoSubItems.equals(_existingSubItems)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "sub_items(com.veltelio.after11pm.data.db.entity.episode.SubItemEntity).\n Expected:\n" + _infoSubItems + "\n Found:\n" + _existingSubItems);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsReadingList = new HashMap<>(3);
                _columnsReadingList.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsReadingList.put("story_id", new androidx.room.util.TableInfo.Column("story_id", "TEXT", true, 0, null, 1));
                _columnsReadingList.put("added_date", new androidx.room.util.TableInfo.Column("added_date", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysReadingList = new HashSet<>(1);
                _foreignKeysReadingList.add(new androidx.room.util.TableInfo.ForeignKey("stories", "CASCADE", "NO ACTION", Arrays.asList("story_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesReadingList = new HashSet<>(1);
                // true here marks the unique index that limits each story to one reading-list row.
                _indicesReadingList.add(new androidx.room.util.TableInfo.Index("index_reading_list_story_id", true, Arrays.asList("story_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoReadingList = new androidx.room.util.TableInfo("reading_list", _columnsReadingList, _foreignKeysReadingList, _indicesReadingList);
                androidx.room.util.TableInfo _existingReadingList = androidx.room.util.TableInfo.read(_db, "reading_list");
                if (!_infoReadingList.equals(_existingReadingList)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "reading_list(com.veltelio.after11pm.data.db.entity.ReadingListEntity).\n Expected:\n" + _infoReadingList + "\n Found:\n" + _existingReadingList);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsAssetsMetadata = new HashMap<>(3);
                _columnsAssetsMetadata.put("asset_id", new androidx.room.util.TableInfo.Column("asset_id", "TEXT", true, 1, null, 1));
                _columnsAssetsMetadata.put("duration", new androidx.room.util.TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                // thumbnail is nullable in the CREATE statement, hence false.
                _columnsAssetsMetadata.put("thumbnail", new androidx.room.util.TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAssetsMetadata = new HashSet<>(1);
                _foreignKeysAssetsMetadata.add(new androidx.room.util.TableInfo.ForeignKey("assets", "CASCADE", "NO ACTION", Arrays.asList("asset_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesAssetsMetadata = new HashSet<>(0);
                androidx.room.util.TableInfo _infoAssetsMetadata = new androidx.room.util.TableInfo("assets_metadata", _columnsAssetsMetadata, _foreignKeysAssetsMetadata, _indicesAssetsMetadata);
                androidx.room.util.TableInfo _existingAssetsMetadata = androidx.room.util.TableInfo.read(_db, "assets_metadata");
                if (!_infoAssetsMetadata.equals(_existingAssetsMetadata)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "assets_metadata(com.veltelio.after11pm.data.db.entity.AssetMetaDataEntity).\n Expected:\n" + _infoAssetsMetadata + "\n Found:\n" + _existingAssetsMetadata);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsChatChoices = new HashMap<>(5);
                _columnsChatChoices.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsChatChoices.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsChatChoices.put("sub_item_id", new androidx.room.util.TableInfo.Column("sub_item_id", "TEXT", true, 0, null, 1));
                _columnsChatChoices.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsChatChoices.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysChatChoices = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesChatChoices = new HashSet<>(0);
                androidx.room.util.TableInfo _infoChatChoices = new androidx.room.util.TableInfo("chat_choices", _columnsChatChoices, _foreignKeysChatChoices, _indicesChatChoices);
                androidx.room.util.TableInfo _existingChatChoices = androidx.room.util.TableInfo.read(_db, "chat_choices");
                if (!_infoChatChoices.equals(_existingChatChoices)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "chat_choices(com.veltelio.after11pm.data.db.entity.episode.ChatChoiceEntity).\n Expected:\n" + _infoChatChoices + "\n Found:\n" + _existingChatChoices);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsEpisodeChoicesHistory = new HashMap<>(6);
                _columnsEpisodeChoicesHistory.put("navigation_id", new androidx.room.util.TableInfo.Column("navigation_id", "TEXT", true, 1, null, 1));
                _columnsEpisodeChoicesHistory.put("transition_id", new androidx.room.util.TableInfo.Column("transition_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeChoicesHistory.put("episode_item_id", new androidx.room.util.TableInfo.Column("episode_item_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeChoicesHistory.put("episode_id", new androidx.room.util.TableInfo.Column("episode_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeChoicesHistory.put("story_id", new androidx.room.util.TableInfo.Column("story_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeChoicesHistory.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEpisodeChoicesHistory = new HashSet<>(1);
                _foreignKeysEpisodeChoicesHistory.add(new androidx.room.util.TableInfo.ForeignKey("episode_items", "CASCADE", "NO ACTION", Arrays.asList("episode_item_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesEpisodeChoicesHistory = new HashSet<>(1);
                _indicesEpisodeChoicesHistory.add(new androidx.room.util.TableInfo.Index("index_episode_choices_history_episode_id", false, Arrays.asList("episode_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoEpisodeChoicesHistory = new androidx.room.util.TableInfo("episode_choices_history", _columnsEpisodeChoicesHistory, _foreignKeysEpisodeChoicesHistory, _indicesEpisodeChoicesHistory);
                androidx.room.util.TableInfo _existingEpisodeChoicesHistory = androidx.room.util.TableInfo.read(_db, "episode_choices_history");
                if (!_infoEpisodeChoicesHistory.equals(_existingEpisodeChoicesHistory)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "episode_choices_history(com.veltelio.after11pm.data.db.entity.episode.ChatChoicesHistoryEntity).\n Expected:\n" + _infoEpisodeChoicesHistory + "\n Found:\n" + _existingEpisodeChoicesHistory);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsPurchases = new HashMap<>(5);
                _columnsPurchases.put("data", new androidx.room.util.TableInfo.Column("data", "TEXT", true, 0, null, 1));
                _columnsPurchases.put("product", new androidx.room.util.TableInfo.Column("product", "TEXT", true, 0, null, 1));
                _columnsPurchases.put("purchase_token", new androidx.room.util.TableInfo.Column("purchase_token", "TEXT", true, 0, null, 1));
                _columnsPurchases.put("purchase_state", new androidx.room.util.TableInfo.Column("purchase_state", "INTEGER", true, 0, null, 1));
                // The key position is 1 even though id is the fifth column declared. Only the
                // order inside PRIMARY KEY counts here, not the column's place in the table.
                _columnsPurchases.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPurchases = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesPurchases = new HashSet<>(0);
                androidx.room.util.TableInfo _infoPurchases = new androidx.room.util.TableInfo("purchases", _columnsPurchases, _foreignKeysPurchases, _indicesPurchases);
                androidx.room.util.TableInfo _existingPurchases = androidx.room.util.TableInfo.read(_db, "purchases");
                if (!_infoPurchases.equals(_existingPurchases)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "purchases(com.veltelio.after11pm.data.db.entity.billing.CachedPurchaseEntity).\n Expected:\n" + _infoPurchases + "\n Found:\n" + _existingPurchases);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsProductDetails = new HashMap<>(10);
                // product and offer_token carry key positions 1 and 2, matching PRIMARY
                // KEY(`product`, `offer_token`). The seven optional columns that follow pass false
                // for not-null.
                _columnsProductDetails.put("product", new androidx.room.util.TableInfo.Column("product", "TEXT", true, 1, null, 1));
                _columnsProductDetails.put("can_purchase", new androidx.room.util.TableInfo.Column("can_purchase", "INTEGER", true, 0, null, 1));
                _columnsProductDetails.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsProductDetails.put("offer_token", new androidx.room.util.TableInfo.Column("offer_token", "TEXT", true, 2, null, 1));
                _columnsProductDetails.put("billing_period", new androidx.room.util.TableInfo.Column("billing_period", "TEXT", false, 0, null, 1));
                _columnsProductDetails.put("price", new androidx.room.util.TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsProductDetails.put("original_price", new androidx.room.util.TableInfo.Column("original_price", "TEXT", false, 0, null, 1));
                _columnsProductDetails.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsProductDetails.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsProductDetails.put("original_json", new androidx.room.util.TableInfo.Column("original_json", "TEXT", false, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProductDetails = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesProductDetails = new HashSet<>(0);
                androidx.room.util.TableInfo _infoProductDetails = new androidx.room.util.TableInfo("product_details", _columnsProductDetails, _foreignKeysProductDetails, _indicesProductDetails);
                androidx.room.util.TableInfo _existingProductDetails = androidx.room.util.TableInfo.read(_db, "product_details");
                if (!_infoProductDetails.equals(_existingProductDetails)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "product_details(com.veltelio.after11pm.data.db.entity.billing.ProductDetailsEntity).\n Expected:\n" + _infoProductDetails + "\n Found:\n" + _existingProductDetails);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsLocalNotifications = new HashMap<>(6);
                _columnsLocalNotifications.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsLocalNotifications.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", true, 0, null, 1));
                _columnsLocalNotifications.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsLocalNotifications.put("episode_id", new androidx.room.util.TableInfo.Column("episode_id", "TEXT", true, 0, null, 1));
                _columnsLocalNotifications.put("story_id", new androidx.room.util.TableInfo.Column("story_id", "TEXT", true, 0, null, 1));
                _columnsLocalNotifications.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysLocalNotifications = new HashSet<>(1);
                _foreignKeysLocalNotifications.add(new androidx.room.util.TableInfo.ForeignKey("episodes", "CASCADE", "NO ACTION", Arrays.asList("episode_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesLocalNotifications = new HashSet<>(1);
                // A three-column unique index. The column list and the three "ASC" entries keep
                // the same length and order as the CREATE statement.
                _indicesLocalNotifications.add(new androidx.room.util.TableInfo.Index("index_local_notifications_episode_id_id_order", true, Arrays.asList("episode_id", "id", "order"), Arrays.asList("ASC", "ASC", "ASC")));
                androidx.room.util.TableInfo _infoLocalNotifications = new androidx.room.util.TableInfo("local_notifications", _columnsLocalNotifications, _foreignKeysLocalNotifications, _indicesLocalNotifications);
                androidx.room.util.TableInfo _existingLocalNotifications = androidx.room.util.TableInfo.read(_db, "local_notifications");
                if (!_infoLocalNotifications.equals(_existingLocalNotifications)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "local_notifications(com.veltelio.after11pm.data.db.entity.episode.LocalNotificationEntity).\n Expected:\n" + _infoLocalNotifications + "\n Found:\n" + _existingLocalNotifications);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsLocalNotificationsHistory = new HashMap<>(3);
                _columnsLocalNotificationsHistory.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsLocalNotificationsHistory.put("notification_id", new androidx.room.util.TableInfo.Column("notification_id", "TEXT", true, 0, null, 1));
                _columnsLocalNotificationsHistory.put("episode_id", new androidx.room.util.TableInfo.Column("episode_id", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysLocalNotificationsHistory = new HashSet<>(1);
                _foreignKeysLocalNotificationsHistory.add(new androidx.room.util.TableInfo.ForeignKey("episodes", "CASCADE", "NO ACTION", Arrays.asList("episode_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesLocalNotificationsHistory = new HashSet<>(1);
                _indicesLocalNotificationsHistory.add(new androidx.room.util.TableInfo.Index("index_local_notifications_history_episode_id", false, Arrays.asList("episode_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoLocalNotificationsHistory = new androidx.room.util.TableInfo("local_notifications_history", _columnsLocalNotificationsHistory, _foreignKeysLocalNotificationsHistory, _indicesLocalNotificationsHistory);
                androidx.room.util.TableInfo _existingLocalNotificationsHistory = androidx.room.util.TableInfo.read(_db, "local_notifications_history");
                if (!_infoLocalNotificationsHistory.equals(_existingLocalNotificationsHistory)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "local_notifications_history(com.veltelio.after11pm.data.db.entity.episode.LocalNotificationHistoryItemEntity).\n Expected:\n" + _infoLocalNotificationsHistory + "\n Found:\n" + _existingLocalNotificationsHistory);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsUserEpisodeItemRelation = new HashMap<>(2);
                _columnsUserEpisodeItemRelation.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
                _columnsUserEpisodeItemRelation.put("episode_item_id", new androidx.room.util.TableInfo.Column("episode_item_id", "TEXT", true, 2, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUserEpisodeItemRelation = new HashSet<>(2);
                _foreignKeysUserEpisodeItemRelation.add(new androidx.room.util.TableInfo.ForeignKey("episode_item_users", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
                _foreignKeysUserEpisodeItemRelation.add(new androidx.room.util.TableInfo.ForeignKey("episode_items", "CASCADE", "NO ACTION", Arrays.asList("episode_item_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesUserEpisodeItemRelation = new HashSet<>(2);
                _indicesUserEpisodeItemRelation.add(new androidx.room.util.TableInfo.Index("index_user_episode_item_relation_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
                _indicesUserEpisodeItemRelation.add(new androidx.room.util.TableInfo.Index("index_user_episode_item_relation_episode_item_id", false, Arrays.asList("episode_item_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoUserEpisodeItemRelation = new androidx.room.util.TableInfo("user_episode_item_relation", _columnsUserEpisodeItemRelation, _foreignKeysUserEpisodeItemRelation, _indicesUserEpisodeItemRelation);
                androidx.room.util.TableInfo _existingUserEpisodeItemRelation = androidx.room.util.TableInfo.read(_db, "user_episode_item_relation");
                if (!_infoUserEpisodeItemRelation.equals(_existingUserEpisodeItemRelation)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "user_episode_item_relation(com.veltelio.after11pm.data.db.entity.relations.UserToEpisodeItemRelationEntity).\n Expected:\n" + _infoUserEpisodeItemRelation + "\n Found:\n" + _existingUserEpisodeItemRelation);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsSubItemExtra = new HashMap<>(3);
                _columnsSubItemExtra.put("sub_item_id", new androidx.room.util.TableInfo.Column("sub_item_id", "TEXT", true, 1, null, 1));
                _columnsSubItemExtra.put("ringtone_asset_id", new androidx.room.util.TableInfo.Column("ringtone_asset_id", "TEXT", true, 0, null, 1));
                _columnsSubItemExtra.put("media_asset_id", new androidx.room.util.TableInfo.Column("media_asset_id", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSubItemExtra = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesSubItemExtra = new HashSet<>(0);
                androidx.room.util.TableInfo _infoSubItemExtra = new androidx.room.util.TableInfo("sub_item_extra", _columnsSubItemExtra, _foreignKeysSubItemExtra, _indicesSubItemExtra);
                androidx.room.util.TableInfo _existingSubItemExtra = androidx.room.util.TableInfo.read(_db, "sub_item_extra");
                if (!_infoSubItemExtra.equals(_existingSubItemExtra)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "sub_item_extra(com.veltelio.after11pm.data.db.entity.SubItemExtraEntity).\n Expected:\n" + _infoSubItemExtra + "\n Found:\n" + _existingSubItemExtra);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsSubItemDetails = new HashMap<>(4);
                _columnsSubItemDetails.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSubItemDetails.put("sub_item_id", new androidx.room.util.TableInfo.Column("sub_item_id", "TEXT", true, 0, null, 1));
                _columnsSubItemDetails.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsSubItemDetails.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSubItemDetails = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesSubItemDetails = new HashSet<>(0);
                androidx.room.util.TableInfo _infoSubItemDetails = new androidx.room.util.TableInfo("sub_item_details", _columnsSubItemDetails, _foreignKeysSubItemDetails, _indicesSubItemDetails);
                androidx.room.util.TableInfo _existingSubItemDetails = androidx.room.util.TableInfo.read(_db, "sub_item_details");
                if (!_infoSubItemDetails.equals(_existingSubItemDetails)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "sub_item_details(com.veltelio.after11pm.data.db.entity.SubItemDetailsEntity).\n Expected:\n" + _infoSubItemDetails + "\n Found:\n" + _existingSubItemDetails);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsEffects = new HashMap<>(5);
                _columnsEffects.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsEffects.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsEffects.put("repeat_count", new androidx.room.util.TableInfo.Column("repeat_count", "INTEGER", true, 0, null, 1));
                _columnsEffects.put("asset_id", new androidx.room.util.TableInfo.Column("asset_id", "TEXT", true, 0, null, 1));
                _columnsEffects.put("chat_content_item_id", new androidx.room.util.TableInfo.Column("chat_content_item_id", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEffects = new HashSet<>(1);
                _foreignKeysEffects.add(new androidx.room.util.TableInfo.ForeignKey("episode_content_items", "CASCADE", "NO ACTION", Arrays.asList("chat_content_item_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesEffects = new HashSet<>(1);
                _indicesEffects.add(new androidx.room.util.TableInfo.Index("index_effects_chat_content_item_id", false, Arrays.asList("chat_content_item_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoEffects = new androidx.room.util.TableInfo("effects", _columnsEffects, _foreignKeysEffects, _indicesEffects);
                androidx.room.util.TableInfo _existingEffects = androidx.room.util.TableInfo.read(_db, "effects");
                if (!_infoEffects.equals(_existingEffects)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "effects(com.veltelio.after11pm.data.db.entity.episode.EffectEntity).\n Expected:\n" + _infoEffects + "\n Found:\n" + _existingEffects);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsAssetToEpisodeRelation = new HashMap<>(2);
                // episode_id is listed first but gets key position 2, and asset_id gets 1, because
                // only the order inside PRIMARY KEY counts.
                _columnsAssetToEpisodeRelation.put("episode_id", new androidx.room.util.TableInfo.Column("episode_id", "TEXT", true, 2, null, 1));
                _columnsAssetToEpisodeRelation.put("asset_id", new androidx.room.util.TableInfo.Column("asset_id", "TEXT", true, 1, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAssetToEpisodeRelation = new HashSet<>(2);
                _foreignKeysAssetToEpisodeRelation.add(new androidx.room.util.TableInfo.ForeignKey("assets", "CASCADE", "NO ACTION", Arrays.asList("asset_id"), Arrays.asList("id")));
                _foreignKeysAssetToEpisodeRelation.add(new androidx.room.util.TableInfo.ForeignKey("episodes", "CASCADE", "NO ACTION", Arrays.asList("episode_id"), Arrays.asList("id")));
                HashSet<androidx.room.util.TableInfo.Index> _indicesAssetToEpisodeRelation = new HashSet<>(2);
                _indicesAssetToEpisodeRelation.add(new androidx.room.util.TableInfo.Index("index_asset_to_episode_relation_asset_id", false, Arrays.asList("asset_id"), Arrays.asList("ASC")));
                _indicesAssetToEpisodeRelation.add(new androidx.room.util.TableInfo.Index("index_asset_to_episode_relation_episode_id", false, Arrays.asList("episode_id"), Arrays.asList("ASC")));
                androidx.room.util.TableInfo _infoAssetToEpisodeRelation = new androidx.room.util.TableInfo("asset_to_episode_relation", _columnsAssetToEpisodeRelation, _foreignKeysAssetToEpisodeRelation, _indicesAssetToEpisodeRelation);
                androidx.room.util.TableInfo _existingAssetToEpisodeRelation = androidx.room.util.TableInfo.read(_db, "asset_to_episode_relation");
                if (!_infoAssetToEpisodeRelation.equals(_existingAssetToEpisodeRelation)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "asset_to_episode_relation(com.veltelio.after11pm.data.db.entity.relations.AssetToEpisodeRelation).\n Expected:\n" + _infoAssetToEpisodeRelation + "\n Found:\n" + _existingAssetToEpisodeRelation);
                }
                // Reached only when all 27 tables matched.
                return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ce1cbe16dfd28ae9b9cbbf4d2e7eddb0", "297efa5eb885a8890272b0631287f32f");
        // Context and name are read only after the callback is built. A null context stops here,
        // before anything is opened.
        Context _context = _supportConfiguration.context;
        String _name = _supportConfiguration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        return _supportConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Lists the same 27 tables, in the same order, that a creates and b drops, with no shadow
     * tables and no views. Keep this list in step with a when a table is added or removed.
     */
    @Override
    public final androidx.room.InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "stories", "content_groups", "banner_to_group_relation", "story_to_group_relation", "banners", "assets", "seasons", "episodes", "navigation_items", "navigation_transition_items", "episode_items", "episode_content_items", "episode_item_users", "sub_items", "reading_list", "assets_metadata", "chat_choices", "episode_choices_history", "purchases", "product_details", "local_notifications", "local_notifications_history", "user_episode_item_relation", "sub_item_extra", "sub_item_details", "effects", "asset_to_episode_relation");
    }

    /**
     * Empties the 27 tables, with foreign-key checks deferred to the end of the transaction.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String _table : new String[]{"stories", "content_groups", "banner_to_group_relation", "story_to_group_relation", "banners", "assets", "seasons", "episodes", "navigation_items", "navigation_transition_items", "episode_items", "episode_content_items", "episode_item_users", "sub_items", "reading_list", "assets_metadata", "chat_choices", "episode_choices_history", "purchases", "product_details", "local_notifications", "local_notifications_history", "user_episode_item_relation", "sub_item_extra", "sub_item_details", "effects", "asset_to_episode_relation"}) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each of the twelve store types to an empty list, so none is recorded as depending on
     * another. Each type has exactly one getter below.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _dependencies = new HashMap<>();
        _dependencies.put(ContentStore.class, Collections.emptyList());
        _dependencies.put(ReadingStore.class, Collections.emptyList());
        _dependencies.put(HistoryStore.class, Collections.emptyList());
        _dependencies.put(DraftStore.class, Collections.emptyList());
        _dependencies.put(SettingsStore.class, Collections.emptyList());
        _dependencies.put(LibraryStore.class, Collections.emptyList());
        _dependencies.put(PurchaseStore.class, Collections.emptyList());
        _dependencies.put(SyncStore.class, Collections.emptyList());
        _dependencies.put(ProductStore.class, Collections.emptyList());
        _dependencies.put(TagStore.class, Collections.emptyList());
        _dependencies.put(ProfileStore.class, Collections.emptyList());
        _dependencies.put(ChapterStore.class, Collections.emptyList());
        return _dependencies;
    }

    /**
     * Returns a new empty set on every call.
     */
    @Override
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Arrays.asList over a zero-length array gives a fixed-size empty list; adding to it throws
     * UnsupportedOperationException.
     */
    @Override
    public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    /**
     * Returns the single ReadingListDao kept in contentGroupDao, created on the first call. The
     * unlocked read lets later calls skip the lock. Every getter locks on this same object, so
     * first-time creation of different stores is serialized.
     */
    @Override
    public TagStore getEffectDao() {
        TagStore _tmp;
        if (this.contentGroupDao != null) {
            return this.contentGroupDao;
        }
        synchronized (this) {
            // Re-checked under the lock because another thread may have set the field between the
            // unlocked read and entering synchronized. Without this check, two threads that both
            // saw null would each create an instance.
            if (this.contentGroupDao == null) {
                this.contentGroupDao = new ReadingListDao(this);
            }
            // Read inside the lock, so the value returned is the one this block saw or set.
            _tmp = this.contentGroupDao;
        }
        return _tmp;
    }

    /**
     * SyncStore backed by the RelationDao in navigationDao, created once with the same
     * double-checked locking as getEffectDao.
     */
    @Override
    public SyncStore getProductDetailDao() {
        SyncStore _tmp;
        if (this.navigationDao != null) {
            return this.navigationDao;
        }
        synchronized (this) {
            if (this.navigationDao == null) {
                this.navigationDao = new RelationDao(this);
            }
            _tmp = this.navigationDao;
        }
        return _tmp;
    }

    /**
     * DraftStore backed by the SeasonDao in episodeContentItemDao, using the same double-checked
     * locking.
     */
    @Override
    public DraftStore getRelationDao() {
        DraftStore _tmp;
        if (this.episodeContentItemDao != null) {
            return this.episodeContentItemDao;
        }
        synchronized (this) {
            if (this.episodeContentItemDao == null) {
                this.episodeContentItemDao = new SeasonDao(this);
            }
            _tmp = this.episodeContentItemDao;
        }
        return _tmp;
    }

    /**
     * ContentStore backed by the AssetDaoImpl in purchaseDao, using the same double-checked
     * locking.
     */
    @Override
    public ContentStore getAssetDao() {
        ContentStore _tmp;
        if (this.purchaseDao != null) {
            return this.purchaseDao;
        }
        synchronized (this) {
            if (this.purchaseDao == null) {
                this.purchaseDao = new AssetDaoImpl(this);
            }
            _tmp = this.purchaseDao;
        }
        return _tmp;
    }

    /**
     * HistoryStore backed by the BannerDaoImpl in productDetailsDao, using the same double-checked
     * locking.
     */
    @Override
    public HistoryStore getBannerDao() {
        HistoryStore _tmp;
        if (this.productDetailsDao != null) {
            return this.productDetailsDao;
        }
        synchronized (this) {
            if (this.productDetailsDao == null) {
                this.productDetailsDao = new BannerDaoImpl(this);
            }
            _tmp = this.productDetailsDao;
        }
        return _tmp;
    }

    /**
     * SettingsStore backed by the ChatContentDao in episodeItemDao, using the same double-checked
     * locking.
     */
    @Override
    public SettingsStore getEpisodeDao() {
        SettingsStore _tmp;
        if (this.episodeItemDao != null) {
            return this.episodeItemDao;
        }
        synchronized (this) {
            if (this.episodeItemDao == null) {
                this.episodeItemDao = new ChatContentDao(this);
            }
            _tmp = this.episodeItemDao;
        }
        return _tmp;
    }

    /**
     * ProfileStore backed by the ContentGroupDao in assetDao, using the same double-checked
     * locking.
     */
    @Override
    public ProfileStore getLocalNotificationDao() {
        ProfileStore _tmp;
        if (this.assetDao != null) {
            return this.assetDao;
        }
        synchronized (this) {
            if (this.assetDao == null) {
                this.assetDao = new ContentGroupDao(this);
            }
            _tmp = this.assetDao;
        }
        return _tmp;
    }

    /**
     * LibraryStore backed by the StoryDaoImpl in subItemDao, using the same double-checked
     * locking.
     */
    @Override
    public LibraryStore getChatDao() {
        LibraryStore _tmp;
        if (this.subItemDao != null) {
            return this.subItemDao;
        }
        synchronized (this) {
            if (this.subItemDao == null) {
                this.subItemDao = new StoryDaoImpl(this);
            }
            _tmp = this.subItemDao;
        }
        return _tmp;
    }

    /**
     * ReadingStore backed by the StoryDaoImpl2 in storyDao, using the same double-checked locking.
     */
    @Override
    public ReadingStore getNavigationDao() {
        ReadingStore _tmp;
        if (this.storyDao != null) {
            return this.storyDao;
        }
        synchronized (this) {
            if (this.storyDao == null) {
                this.storyDao = new StoryDaoImpl2(this);
            }
            _tmp = this.storyDao;
        }
        return _tmp;
    }

    /**
     * ChapterStore backed by the LocalNotificationDao in subItemExtraDao, using the same
     * double-checked locking.
     */
    @Override
    public ChapterStore getSubItemDao() {
        ChapterStore _tmp;
        if (this.subItemExtraDao != null) {
            return this.subItemExtraDao;
        }
        synchronized (this) {
            if (this.subItemExtraDao == null) {
                this.subItemExtraDao = new LocalNotificationDao(this);
            }
            _tmp = this.subItemExtraDao;
        }
        return _tmp;
    }

    /**
     * ProductStore backed by the ProductDetailsDao in userEpisodeItemDao, using the same
     * double-checked locking.
     */
    @Override
    public ProductStore getPurchaseDao() {
        ProductStore _tmp;
        if (this.userEpisodeItemDao != null) {
            return this.userEpisodeItemDao;
        }
        synchronized (this) {
            if (this.userEpisodeItemDao == null) {
                this.userEpisodeItemDao = new ProductDetailsDao(this);
            }
            _tmp = this.userEpisodeItemDao;
        }
        return _tmp;
    }

    /**
     * PurchaseStore backed by the PurchaseDao in episodeDao, using the same double-checked
     * locking.
     */
    @Override
    public PurchaseStore getUserDao() {
        PurchaseStore _tmp;
        if (this.episodeDao != null) {
            return this.episodeDao;
        }
        synchronized (this) {
            if (this.episodeDao == null) {
                this.episodeDao = new PurchaseDao(this);
            }
            _tmp = this.episodeDao;
        }
        return _tmp;
    }
}
