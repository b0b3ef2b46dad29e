/*
 * Declares the SQLite schema of 27 tables holding stories, groups, banners, assets, seasons,
 * episodes with their chat content and navigation, a reading list, purchases, product details and
 * local notifications, and implements the overrides of StoriesDatabase around it. Method f builds
 * a callback whose methods create the tables, drop them, switch foreign keys on and then call
 * registered entries, and check each table against a hand-built expected description.
 * clearAllTables empties every table inside one transaction and then checkpoints and vacuums.
 * Twelve getters each create one store object on first request under a lock on this instance. They
 * cache it in a volatile field for later calls.
 */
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

import app.dispatch.g_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The twelve store fields follow one pattern: each starts as null, is filled by exactly one
 * getter, and is guarded by the same lock, this instance. The schema text in the callback, the
 * expected descriptions in its g method, and the table lists in b, e and clearAllTables all name
 * the same 27 tables. A change to one of them has to be carried to the others.
 */
public final class StoriesDatabase_Impl extends StoriesDatabase {
    /**
     * Filled only by getChatDao with a StoryDaoImpl and returned as a LibraryStore. Because it is
     * volatile, a thread that sees it non-null in the unlocked read also sees the object fully
     * constructed.
     */
    public volatile StoryDaoImpl subItemDao;
    /**
     * Filled by getAssetDao with an AssetDaoImpl, which is handed out as a ContentStore.
     */
    public volatile AssetDaoImpl purchaseDao;
    /**
     * Filled by getUserDao with a PurchaseDao, which is handed out as a PurchaseStore.
     */
    public volatile PurchaseDao episodeDao;
    /**
     * Filled by getSubItemDao with a LocalNotificationDao, which is handed out as a ChapterStore.
     */
    public volatile LocalNotificationDao subItemExtraDao;
    /**
     * Filled by getEpisodeDao with a ChatContentDao, which is handed out as a SettingsStore.
     */
    public volatile ChatContentDao episodeItemDao;
    /**
     * Filled by getNavigationDao with a StoryDaoImpl2, which is handed out as a ReadingStore.
     */
    public volatile StoryDaoImpl2 storyDao;
    /**
     * Filled by getBannerDao with a BannerDaoImpl, which is handed out as a HistoryStore.
     */
    public volatile BannerDaoImpl productDetailsDao;
    /**
     * Filled by getRelationDao with a SeasonDao, which is handed out as a DraftStore.
     */
    public volatile SeasonDao episodeContentItemDao;
    /**
     * Filled by getLocalNotificationDao with a ContentGroupDao, which is handed out as a
     * ProfileStore.
     */
    public volatile ContentGroupDao assetDao;
    /**
     * Filled by getPurchaseDao with a ProductDetailsDao, which is handed out as a ProductStore.
     */
    public volatile ProductDetailsDao userEpisodeItemDao;
    /**
     * Filled by getEffectDao with a ReadingListDao, which is handed out as a TagStore.
     */
    public volatile ReadingListDao contentGroupDao;
    /**
     * Filled by getProductDetailDao with a RelationDao, which is handed out as a SyncStore.
     */
    public volatile RelationDao navigationDao;

    /**
     * Builds the callback that holds all schema SQL and the schema check. It then wraps the
     * configuration's context and name, together with that callback, in an n1.c_2.b_2. It returns
     * whatever _supportConfiguration.a.a produces from that wrapper. A null context stops the
     * method with an exception before the wrapper is built.
     */
    @Override
    public final n1.c_2 f(g_2 _supportConfiguration) {
        // Two string literals are passed after the anonymous callback. The first one is the same
        // text that method a writes as identity_hash into the master table, so editing one without
        // the other leaves them out of step.
        j1.s_2 _openCallback = new j1.s_2(_supportConfiguration, new j1.s_2.a_2(13) {
            // Creates every table and index with IF NOT EXISTS. A handle that already holds some
            // of these tables keeps them unchanged and receives only the missing ones. Every
            // foreign-key child column except those of assets_metadata and episode_choices_history
            // gets its own index. The master table comes last. Any column, key, index or table
            // changed here has to be described the same way in g, because g builds its expected
            // descriptions by hand rather than from these statements.
            @Override
            public final void a(n1.b_2 _db) {
                // The cast throws ClassCastException if the handle passed in is not an o1.a_2.
                // Methods b and d cast the same way before passing SQL to s.
                o1.a_2 _frameworkDb = (o1.a_2) _db;
                // stories is keyed by a TEXT id and has no outgoing foreign keys.
                // story_to_group_relation and reading_list reference it with ON DELETE CASCADE, so
                // while enforcement is on, deleting one story also deletes its group links and its
                // reading-list entry. seasons and episodes store story_id without any foreign key,
                // so they are not reached by that delete.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `stories` (`id` TEXT NOT NULL, `created_date` INTEGER NOT NULL, `title` TEXT NOT NULL, `seasonsCount` INTEGER NOT NULL, `episodesCount` INTEGER NOT NULL, `ended` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `sensitive` INTEGER NOT NULL, `status` INTEGER NOT NULL, `tags` TEXT NOT NULL, `preview_id` TEXT NOT NULL, `season_preview_id` TEXT NOT NULL, `likes` INTEGER NOT NULL, `reads` INTEGER NOT NULL, `current_season_id` TEXT NOT NULL, `current_episode_id` TEXT NOT NULL, `pending_update` INTEGER NOT NULL, `new_content` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // content_groups keeps position as a plain NOT NULL INTEGER with no unique
                // constraint, so two groups may hold the same position. Each group row is the
                // parent of both banner and story relation rows.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `content_groups` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `title_hidden` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `group_type` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The composite key (banner_id, group_id) lets a banner belong to many groups but
                // to each group only once. The foreign key names banners, which is created a few
                // statements later. SQLite accepts a reference to a table that does not yet exist
                // and resolves it only when rows are written.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `banner_to_group_relation` (`banner_id` TEXT NOT NULL, `group_id` TEXT NOT NULL, PRIMARY KEY(`banner_id`, `group_id`), FOREIGN KEY(`banner_id`) REFERENCES `banners`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`group_id`) REFERENCES `content_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // g expects this index and the next one by their exact names. Dropping or renaming
                // either of them in one place but not the other breaks the agreement between
                // creation and check.
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_banner_to_group_relation_banner_id` ON `banner_to_group_relation` (`banner_id`)");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_banner_to_group_relation_group_id` ON `banner_to_group_relation` (`group_id`)");
                // Same shape as the banner relation: a story joins a group at most once, and
                // deleting either the story or the group deletes the link row.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `story_to_group_relation` (`story_id` TEXT NOT NULL, `group_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `group_id`), FOREIGN KEY(`story_id`) REFERENCES `stories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`group_id`) REFERENCES `content_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_story_to_group_relation_story_id` ON `story_to_group_relation` (`story_id`)");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_story_to_group_relation_group_id` ON `story_to_group_relation` (`group_id`)");
                // banners has no foreign keys. story_id, episode_id, story_group_id and
                // preview_asset_id are plain NOT NULL text, so a banner may name rows that do not
                // exist. Deleting those rows leaves the banner in place.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `banners` (`id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `story_group_id` TEXT NOT NULL, `title` TEXT NOT NULL, `content_type` INTEGER NOT NULL, `title_hidden` INTEGER NOT NULL, `sensitive` INTEGER NOT NULL, `preview_asset_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // assets keeps a remote url and hash beside local_path and local_hash. All four
                // are NOT NULL, so an asset still needs non-null values in both local columns.
                // scale is the only REAL column in this table.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `assets` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `url` TEXT NOT NULL, `hash` TEXT NOT NULL, `size` INTEGER NOT NULL, `scale` REAL NOT NULL, `local_path` TEXT NOT NULL, `local_hash` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // seasons refers to its story only through story_id text, with no foreign key. It
                // sits at the top of a cascade chain, because episodes references seasons(id) with
                // ON DELETE CASCADE.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `seasons` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `status` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `preview_id` TEXT NOT NULL, `cover_id` TEXT NOT NULL, `season_number` INTEGER NOT NULL, `story_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // episodes is the hub of the cascades. Deleting one season deletes its episodes.
                // Each episode delete then removes its navigation_items (and their
                // navigation_transition_items), its episode_items (and their episode_content_items
                // with effects, episode_choices_history rows and user relation rows), its
                // local_notifications and their history, and its asset_to_episode_relation rows.
                // start_reading_timestamp is the only column in the schema with a DEFAULT, namely
                // 0.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `episodes` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `status` INTEGER NOT NULL, `is_interactive` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `start_reading_timestamp` INTEGER NOT NULL DEFAULT 0, `season_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `episode_number` INTEGER NOT NULL, `root_item_id` TEXT NOT NULL, `downloaded` INTEGER NOT NULL, `current_episode_item` TEXT NOT NULL, `current_episode_content_item` TEXT NOT NULL, `current_episode_progress` REAL NOT NULL, `modification_date` INTEGER NOT NULL, `pending_update` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`season_id`) REFERENCES `seasons`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexes the child column season_id, so the cascade from seasons and lookups of a
                // season's episodes do not scan the whole table. g expects this exact name.
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_episodes_season_id` ON `episodes` (`season_id`)");
                // navigation_items holds only an id and its episode. The transitions out of each
                // item are stored in the next table and are deleted with it.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `navigation_items` (`id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_navigation_items_episode_id` ON `navigation_items` (`episode_id`)");
                // navigation_type and destination_id are free text, so a destination id is not
                // checked against any table. Only navigation_item_id is enforced, and it cascades
                // from the parent navigation item.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `navigation_transition_items` (`id` TEXT NOT NULL, `navigation_type` TEXT NOT NULL, `destination_id` TEXT NOT NULL, `navigation_item_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`navigation_item_id`) REFERENCES `navigation_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_navigation_transition_items_navigation_item_id` ON `navigation_transition_items` (`navigation_item_id`)");
                // owner_user_id and background_asset_id are unchecked text. Enforced links to
                // episode_item_users go through user_episode_item_relation. Deleting an episode
                // item cascades to its content items, its choice-history rows and its user
                // relation rows.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `episode_items` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `owner_user_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `background_asset_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_episode_items_episode_id` ON `episode_items` (`episode_id`)");
                // sub_item_id is the only nullable column here, so a content item may have no sub
                // item while text and asset_id must be non-null. episode_id is stored but carries
                // no foreign key. The episode cascade therefore reaches content items only through
                // episode_item_id.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `episode_content_items` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `type` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `text` TEXT NOT NULL, `sub_item_id` TEXT, `episode_id` TEXT NOT NULL, `episode_item_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `phone_call_accepted` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_item_id`) REFERENCES `episode_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_episode_content_items_episode_item_id` ON `episode_content_items` (`episode_item_id`)");
                // episode_item_users has no foreign keys of its own. Deleting a user removes only
                // its rows in user_episode_item_relation.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `episode_item_users` (`id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `large_avatar_asset_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_description` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // sub_items is a bare id-and-type table. chat_choices, sub_item_extra,
                // sub_item_details and episode_content_items name a sub item by text without a
                // foreign key to it, so no delete cascades from here.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `sub_items` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The AUTOINCREMENT id keeps SQLite from reusing ids of deleted rows. The unique
                // index on story_id allows only one entry per story. Adding a story that is
                // already listed is rejected as a UNIQUE constraint violation under the default
                // conflict handling.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `reading_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `story_id` TEXT NOT NULL, `added_date` INTEGER NOT NULL, FOREIGN KEY(`story_id`) REFERENCES `stories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_reading_list_story_id` ON `reading_list` (`story_id`)");
                // asset_id is both the primary key and the foreign key, so an asset has at most
                // one metadata row and that row goes when the asset is deleted. thumbnail may be
                // null; duration may not.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `assets_metadata` (`asset_id` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnail` TEXT, PRIMARY KEY(`asset_id`), FOREIGN KEY(`asset_id`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // order sits in backticks because ORDER is an SQL keyword. Any hand-written query
                // on this column needs the same quoting.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `chat_choices` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, `sub_item_id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by navigation_id alone, so two choice rows with the same navigation id
                // cannot coexist. The index is on episode_id, which has no foreign key. The
                // cascade instead comes through episode_item_id, which is not indexed.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `episode_choices_history` (`navigation_id` TEXT NOT NULL, `transition_id` TEXT NOT NULL, `episode_item_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`navigation_id`), FOREIGN KEY(`episode_item_id`) REFERENCES `episode_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_episode_choices_history_episode_id` ON `episode_choices_history` (`episode_id`)");
                // The AUTOINCREMENT id is declared last but is still the only key. purchase_token
                // carries no unique constraint, so the same token text may be stored in more than
                // one row.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `purchases` (`data` TEXT NOT NULL, `product` TEXT NOT NULL, `purchase_token` TEXT NOT NULL, `purchase_state` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Keyed by the pair (product, offer_token), so one product can hold several offer
                // rows. Seven of the ten columns (type, billing_period, price, original_price,
                // title, description, original_json) are nullable. can_purchase and both key
                // columns are not.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `product_details` (`product` TEXT NOT NULL, `can_purchase` INTEGER NOT NULL, `type` TEXT, `offer_token` TEXT NOT NULL, `billing_period` TEXT, `price` TEXT, `original_price` TEXT, `title` TEXT, `description` TEXT, `original_json` TEXT, PRIMARY KEY(`product`, `offer_token`))");
                // A notification is deleted together with its episode. story_id is plain text
                // without a foreign key and is not touched when a story row is removed.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `local_notifications` (`id` TEXT NOT NULL, `body` TEXT NOT NULL, `title` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // This unique index leads with episode_id, so it also serves lookups by episode.
                // Its three columns, in the order episode_id, id, order, are repeated in g with
                // one ASC each.
                _frameworkDb.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_local_notifications_episode_id_id_order` ON `local_notifications` (`episode_id`, `id`, `order`)");
                // History rows pair their own id with a notification_id and an episode.
                // notification_id has no foreign key, so a history row outlives deletion of a
                // local_notifications row but not deletion of the episode.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `local_notifications_history` (`id` TEXT NOT NULL, `notification_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_local_notifications_history_episode_id` ON `local_notifications_history` (`episode_id`)");
                // Many-to-many link between episode_item_users and episode_items. Each pair can
                // appear once, and deleting either side removes the link row.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `user_episode_item_relation` (`user_id` TEXT NOT NULL, `episode_item_id` TEXT NOT NULL, PRIMARY KEY(`user_id`, `episode_item_id`), FOREIGN KEY(`user_id`) REFERENCES `episode_item_users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`episode_item_id`) REFERENCES `episode_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_user_episode_item_relation_user_id` ON `user_episode_item_relation` (`user_id`)");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_user_episode_item_relation_episode_item_id` ON `user_episode_item_relation` (`episode_item_id`)");
                // Keyed by sub_item_id, so each sub item has at most one extra row. Both asset
                // columns are unchecked NOT NULL text.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `sub_item_extra` (`sub_item_id` TEXT NOT NULL, `ringtone_asset_id` TEXT NOT NULL, `media_asset_id` TEXT NOT NULL, PRIMARY KEY(`sub_item_id`))");
                // A sub item may have many detail rows, because the key is the row's own id and
                // sub_item_id is neither unique nor a foreign key.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `sub_item_details` (`id` TEXT NOT NULL, `sub_item_id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Effects belong to a content item through chat_content_item_id, which references
                // episode_content_items(id) and cascades from it. repeat_count is a plain integer;
                // the schema places no range limit on it.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `effects` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `repeat_count` INTEGER NOT NULL, `asset_id` TEXT NOT NULL, `chat_content_item_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chat_content_item_id`) REFERENCES `episode_content_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_effects_chat_content_item_id` ON `effects` (`chat_content_item_id`)");
                // Columns are declared with episode_id first, but the primary key is (asset_id,
                // episode_id). g records that order as key position 1 for asset_id and 2 for
                // episode_id. Deleting either the asset or the episode removes the link.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS `asset_to_episode_relation` (`episode_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`asset_id`, `episode_id`), FOREIGN KEY(`asset_id`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`episode_id`) REFERENCES `episodes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_asset_to_episode_relation_asset_id` ON `asset_to_episode_relation` (`asset_id`)");
                _frameworkDb.s("CREATE INDEX IF NOT EXISTS `index_asset_to_episode_relation_episode_id` ON `asset_to_episode_relation` (`episode_id`)");
                // The master table is created after every data table and is not part of the 27
                // tables handled by b, e, g or clearAllTables.
                _frameworkDb.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row for this id, so running the statement again
                // overwrites the stored hash instead of adding a second row.
                _frameworkDb.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce1cbe16dfd28ae9b9cbbf4d2e7eddb0')");
            }

            // Drops the 27 tables that a creates, in the same order. SQLite removes each table's
            // indexes together with the table, so no DROP INDEX statements are needed. The master
            // table is not dropped here.
            @Override
            public final void b(n1.b_2 _db) {
                o1.a_2 _frameworkDb = (o1.a_2) _db;
                _frameworkDb.s("DROP TABLE IF EXISTS `stories`");
                _frameworkDb.s("DROP TABLE IF EXISTS `content_groups`");
                _frameworkDb.s("DROP TABLE IF EXISTS `banner_to_group_relation`");
                _frameworkDb.s("DROP TABLE IF EXISTS `story_to_group_relation`");
                _frameworkDb.s("DROP TABLE IF EXISTS `banners`");
                _frameworkDb.s("DROP TABLE IF EXISTS `assets`");
                _frameworkDb.s("DROP TABLE IF EXISTS `seasons`");
                _frameworkDb.s("DROP TABLE IF EXISTS `episodes`");
                _frameworkDb.s("DROP TABLE IF EXISTS `navigation_items`");
                _frameworkDb.s("DROP TABLE IF EXISTS `navigation_transition_items`");
                _frameworkDb.s("DROP TABLE IF EXISTS `episode_items`");
                _frameworkDb.s("DROP TABLE IF EXISTS `episode_content_items`");
                _frameworkDb.s("DROP TABLE IF EXISTS `episode_item_users`");
                _frameworkDb.s("DROP TABLE IF EXISTS `sub_items`");
                _frameworkDb.s("DROP TABLE IF EXISTS `reading_list`");
                _frameworkDb.s("DROP TABLE IF EXISTS `assets_metadata`");
                _frameworkDb.s("DROP TABLE IF EXISTS `chat_choices`");
                _frameworkDb.s("DROP TABLE IF EXISTS `episode_choices_history`");
                _frameworkDb.s("DROP TABLE IF EXISTS `purchases`");
                _frameworkDb.s("DROP TABLE IF EXISTS `product_details`");
                _frameworkDb.s("DROP TABLE IF EXISTS `local_notifications`");
                _frameworkDb.s("DROP TABLE IF EXISTS `local_notifications_history`");
                _frameworkDb.s("DROP TABLE IF EXISTS `user_episode_item_relation`");
                _frameworkDb.s("DROP TABLE IF EXISTS `sub_item_extra`");
                _frameworkDb.s("DROP TABLE IF EXISTS `sub_item_details`");
                _frameworkDb.s("DROP TABLE IF EXISTS `effects`");
                _frameworkDb.s("DROP TABLE IF EXISTS `asset_to_episode_relation`");
                // Registered callbacks are only checked for null here.
                if (StoriesDatabase_Impl.this.g != null) {
                    int _size = StoriesDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(StoriesDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            // Runs the same null-check loop over g's entries as b does and passes no SQL.
            @Override
            public final void c() {
                if (StoriesDatabase_Impl.this.g != null) {
                    int _size = StoriesDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(StoriesDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public final void d(n1.b_2 _db) {
                // Assigned first so the outer field already holds this handle when m and the
                // entries of g are called.
                StoriesDatabase_Impl.this.a = _db;
                o1.a_2 _frameworkDb = (o1.a_2) _db;
                _frameworkDb.s("PRAGMA foreign_keys = ON");
                StoriesDatabase_Impl.this.m(_frameworkDb);
                if (StoriesDatabase_Impl.this.g != null) {
                    int _size = StoriesDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // A null element in g throws NullPointerException here, and the entries
                        // after it are not called.
                        StoriesDatabase_Impl.this.g.get(_i).a(_frameworkDb);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(n1.b_2 _db) {
                l1.c_2.a(_db);
            }

            // Checks the 27 tables one by one, in creation order. For each table it builds an
            // expected description from column, foreign-key and index descriptors. It compares
            // that description with equals against what l1.d_2.a returns for the same handle and
            // table name. The first mismatch ends the method with a false result and a message, so
            // later tables are not checked. The master table is never checked.
            @Override
            public final j1.s_2.b_2 g(n1.b_2 _db) {
                // The initial capacity of 19 equals the number of stories columns. Each block
                // sizes its collections the same way, for example 0 for the foreign-key and index
                // sets of a table that declares none.
                HashMap<String, l1.d_2.a_2> _columnsStories = new HashMap<>(19);
                // Arguments follow the CREATE statement: column name, declared type, true for NOT
                // NULL, position in the primary key, default value, and a trailing 1 that every
                // descriptor shares. Here id is the sole key column, so its position is 1, and the
                // other 18 columns get 0.
                _columnsStories.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsStories.put("created_date", new l1.d_2.a_2("created_date", "INTEGER", true, 0, null, 1));
                _columnsStories.put("title", new l1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsStories.put("seasonsCount", new l1.d_2.a_2("seasonsCount", "INTEGER", true, 0, null, 1));
                _columnsStories.put("episodesCount", new l1.d_2.a_2("episodesCount", "INTEGER", true, 0, null, 1));
                _columnsStories.put("ended", new l1.d_2.a_2("ended", "INTEGER", true, 0, null, 1));
                _columnsStories.put("premium", new l1.d_2.a_2("premium", "INTEGER", true, 0, null, 1));
                _columnsStories.put("sensitive", new l1.d_2.a_2("sensitive", "INTEGER", true, 0, null, 1));
                _columnsStories.put("status", new l1.d_2.a_2("status", "INTEGER", true, 0, null, 1));
                _columnsStories.put("tags", new l1.d_2.a_2("tags", "TEXT", true, 0, null, 1));
                _columnsStories.put("preview_id", new l1.d_2.a_2("preview_id", "TEXT", true, 0, null, 1));
                _columnsStories.put("season_preview_id", new l1.d_2.a_2("season_preview_id", "TEXT", true, 0, null, 1));
                _columnsStories.put("likes", new l1.d_2.a_2("likes", "INTEGER", true, 0, null, 1));
                _columnsStories.put("reads", new l1.d_2.a_2("reads", "INTEGER", true, 0, null, 1));
                _columnsStories.put("current_season_id", new l1.d_2.a_2("current_season_id", "TEXT", true, 0, null, 1));
                _columnsStories.put("current_episode_id", new l1.d_2.a_2("current_episode_id", "TEXT", true, 0, null, 1));
                _columnsStories.put("pending_update", new l1.d_2.a_2("pending_update", "INTEGER", true, 0, null, 1));
                _columnsStories.put("new_content", new l1.d_2.a_2("new_content", "INTEGER", true, 0, null, 1));
                _columnsStories.put("completed", new l1.d_2.a_2("completed", "INTEGER", true, 0, null, 1));
                // stories declares no foreign keys or indexes in a, so both expected sets stay
                // empty. An index later added to stories has to be added here too.
                HashSet<l1.d_2.b_2> _foreignKeysStories = new HashSet<>(0);
                HashSet<l1.d_2.d_3> _indicesStories = new HashSet<>(0);
                l1.d_2 _infoStories = new l1.d_2("stories", _columnsStories, _foreignKeysStories, _indicesStories);
                l1.d_2 _existingStories = l1.d_2.a(_db, "stories");
                if (!_infoStories.equals(_existingStories)) {
                    // The message joins the table name, the entity class name in parentheses, and
                    // the expected and found descriptions, each after its own label on a new line.
                    // A failed check therefore names the first differing table and shows both
                    // versions.
                    return new j1.s_2.b_2(false, "stories(com.veltelio.after11pm.data.db.entity.StoryEntity).\n Expected:\n" + _infoStories + "\n Found:\n" + _existingStories);
                }
                // content_groups expects six NOT NULL columns, with id as the only key column and
                // no foreign keys or indexes.
                HashMap<String, l1.d_2.a_2> _columnsContentGroups = new HashMap<>(6);
                _columnsContentGroups.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsContentGroups.put("title", new l1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsContentGroups.put("title_hidden", new l1.d_2.a_2("title_hidden", "INTEGER", true, 0, null, 1));
                _columnsContentGroups.put("premium", new l1.d_2.a_2("premium", "INTEGER", true, 0, null, 1));
                _columnsContentGroups.put("group_type", new l1.d_2.a_2("group_type", "INTEGER", true, 0, null, 1));
                _columnsContentGroups.put("position", new l1.d_2.a_2("position", "INTEGER", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysContentGroups = new HashSet<>(0);
                HashSet<l1.d_2.d_3> _indicesContentGroups = new HashSet<>(0);
                l1.d_2 _infoContentGroups = new l1.d_2("content_groups", _columnsContentGroups, _foreignKeysContentGroups, _indicesContentGroups);
                l1.d_2 _existingContentGroups = l1.d_2.a(_db, "content_groups");
                if (!_infoContentGroups.equals(_existingContentGroups)) {
                    return new j1.s_2.b_2(false, "content_groups(com.veltelio.after11pm.data.db.entity.ContentGroupEntity).\n Expected:\n" + _infoContentGroups + "\n Found:\n" + _existingContentGroups);
                }
                HashMap<String, l1.d_2.a_2> _columnsBannerToGroupRelation = new HashMap<>(2);
                // Key positions 1 and 2 follow PRIMARY KEY(banner_id, group_id) in a. Swapping
                // them here without swapping the key there breaks the agreement between creation
                // and check.
                _columnsBannerToGroupRelation.put("banner_id", new l1.d_2.a_2("banner_id", "TEXT", true, 1, null, 1));
                _columnsBannerToGroupRelation.put("group_id", new l1.d_2.a_2("group_id", "TEXT", true, 2, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysBannerToGroupRelation = new HashSet<>(2);
                // Foreign-key descriptor: referenced table, the ON DELETE action, the ON UPDATE
                // action, then child and parent columns as parallel lists. Here banner_id maps to
                // banners.id with CASCADE on delete and NO ACTION on update, as declared in a.
                _foreignKeysBannerToGroupRelation.add(new l1.d_2.b_2("banners", "CASCADE", "NO ACTION", Arrays.asList("banner_id"), Arrays.asList("id")));
                _foreignKeysBannerToGroupRelation.add(new l1.d_2.b_2("content_groups", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesBannerToGroupRelation = new HashSet<>(2);
                // Index descriptor: name, false for a non-unique index, the indexed columns, and
                // one ASC per column. The name must match the CREATE INDEX statement character for
                // character.
                _indicesBannerToGroupRelation.add(new l1.d_2.d_3("index_banner_to_group_relation_banner_id", false, Arrays.asList("banner_id"), Arrays.asList("ASC")));
                _indicesBannerToGroupRelation.add(new l1.d_2.d_3("index_banner_to_group_relation_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
                l1.d_2 _infoBannerToGroupRelation = new l1.d_2("banner_to_group_relation", _columnsBannerToGroupRelation, _foreignKeysBannerToGroupRelation, _indicesBannerToGroupRelation);
                l1.d_2 _existingBannerToGroupRelation = l1.d_2.a(_db, "banner_to_group_relation");
                if (!_infoBannerToGroupRelation.equals(_existingBannerToGroupRelation)) {
                    return new j1.s_2.b_2(false, "banner_to_group_relation(com.veltelio.after11pm.data.db.entity.relations.BannerToGroupRelationEntity).\n Expected:\n" + _infoBannerToGroupRelation + "\n Found:\n" + _existingBannerToGroupRelation);
                }
                HashMap<String, l1.d_2.a_2> _columnsStoryToGroupRelation = new HashMap<>(2);
                _columnsStoryToGroupRelation.put("story_id", new l1.d_2.a_2("story_id", "TEXT", true, 1, null, 1));
                _columnsStoryToGroupRelation.put("group_id", new l1.d_2.a_2("group_id", "TEXT", true, 2, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysStoryToGroupRelation = new HashSet<>(2);
                _foreignKeysStoryToGroupRelation.add(new l1.d_2.b_2("stories", "CASCADE", "NO ACTION", Arrays.asList("story_id"), Arrays.asList("id")));
                _foreignKeysStoryToGroupRelation.add(new l1.d_2.b_2("content_groups", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesStoryToGroupRelation = new HashSet<>(2);
                _indicesStoryToGroupRelation.add(new l1.d_2.d_3("index_story_to_group_relation_story_id", false, Arrays.asList("story_id"), Arrays.asList("ASC")));
                _indicesStoryToGroupRelation.add(new l1.d_2.d_3("index_story_to_group_relation_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
                l1.d_2 _infoStoryToGroupRelation = new l1.d_2("story_to_group_relation", _columnsStoryToGroupRelation, _foreignKeysStoryToGroupRelation, _indicesStoryToGroupRelation);
                l1.d_2 _existingStoryToGroupRelation = l1.d_2.a(_db, "story_to_group_relation");
                if (!_infoStoryToGroupRelation.equals(_existingStoryToGroupRelation)) {
                    return new j1.s_2.b_2(false, "story_to_group_relation(com.veltelio.after11pm.data.db.entity.relations.StoryToGroupRelationEntity).\n Expected:\n" + _infoStoryToGroupRelation + "\n Found:\n" + _existingStoryToGroupRelation);
                }
                // banners expects nine NOT NULL columns and, unlike the relation tables, no
                // foreign keys or indexes.
                HashMap<String, l1.d_2.a_2> _columnsBanners = new HashMap<>(9);
                _columnsBanners.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsBanners.put("story_id", new l1.d_2.a_2("story_id", "TEXT", true, 0, null, 1));
                _columnsBanners.put("episode_id", new l1.d_2.a_2("episode_id", "TEXT", true, 0, null, 1));
                _columnsBanners.put("story_group_id", new l1.d_2.a_2("story_group_id", "TEXT", true, 0, null, 1));
                _columnsBanners.put("title", new l1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsBanners.put("content_type", new l1.d_2.a_2("content_type", "INTEGER", true, 0, null, 1));
                _columnsBanners.put("title_hidden", new l1.d_2.a_2("title_hidden", "INTEGER", true, 0, null, 1));
                _columnsBanners.put("sensitive", new l1.d_2.a_2("sensitive", "INTEGER", true, 0, null, 1));
                _columnsBanners.put("preview_asset_id", new l1.d_2.a_2("preview_asset_id", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysBanners = new HashSet<>(0);
                HashSet<l1.d_2.d_3> _indicesBanners = new HashSet<>(0);
                l1.d_2 _infoBanners = new l1.d_2("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners);
                l1.d_2 _existingBanners = l1.d_2.a(_db, "banners");
                if (!_infoBanners.equals(_existingBanners)) {
                    return new j1.s_2.b_2(false, "banners(com.veltelio.after11pm.data.db.entity.BannerEntity).\n Expected:\n" + _infoBanners + "\n Found:\n" + _existingBanners);
                }
                // scale is expected as REAL, type and size as INTEGER, and the rest as TEXT, all
                // NOT NULL, matching a.
                HashMap<String, l1.d_2.a_2> _columnsAssets = new HashMap<>(8);
                _columnsAssets.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsAssets.put("type", new l1.d_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsAssets.put("url", new l1.d_2.a_2("url", "TEXT", true, 0, null, 1));
                _columnsAssets.put("hash", new l1.d_2.a_2("hash", "TEXT", true, 0, null, 1));
                _columnsAssets.put("size", new l1.d_2.a_2("size", "INTEGER", true, 0, null, 1));
                _columnsAssets.put("scale", new l1.d_2.a_2("scale", "REAL", true, 0, null, 1));
                _columnsAssets.put("local_path", new l1.d_2.a_2("local_path", "TEXT", true, 0, null, 1));
                _columnsAssets.put("local_hash", new l1.d_2.a_2("local_hash", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysAssets = new HashSet<>(0);
                HashSet<l1.d_2.d_3> _indicesAssets = new HashSet<>(0);
                l1.d_2 _infoAssets = new l1.d_2("assets", _columnsAssets, _foreignKeysAssets, _indicesAssets);
                l1.d_2 _existingAssets = l1.d_2.a(_db, "assets");
                if (!_infoAssets.equals(_existingAssets)) {
                    return new j1.s_2.b_2(false, "assets(com.veltelio.after11pm.data.db.entity.AssetEntity).\n Expected:\n" + _infoAssets + "\n Found:\n" + _existingAssets);
                }
                HashMap<String, l1.d_2.a_2> _columnsSeasons = new HashMap<>(9);
                _columnsSeasons.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsSeasons.put("title", new l1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsSeasons.put("body", new l1.d_2.a_2("body", "TEXT", true, 0, null, 1));
                _columnsSeasons.put("status", new l1.d_2.a_2("status", "INTEGER", true, 0, null, 1));
                _columnsSeasons.put("created_date", new l1.d_2.a_2("created_date", "INTEGER", true, 0, null, 1));
                _columnsSeasons.put("preview_id", new l1.d_2.a_2("preview_id", "TEXT", true, 0, null, 1));
                _columnsSeasons.put("cover_id", new l1.d_2.a_2("cover_id", "TEXT", true, 0, null, 1));
                _columnsSeasons.put("season_number", new l1.d_2.a_2("season_number", "INTEGER", true, 0, null, 1));
                _columnsSeasons.put("story_id", new l1.d_2.a_2("story_id", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysSeasons = new HashSet<>(0);
                HashSet<l1.d_2.d_3> _indicesSeasons = new HashSet<>(0);
                l1.d_2 _infoSeasons = new l1.d_2("seasons", _columnsSeasons, _foreignKeysSeasons, _indicesSeasons);
                l1.d_2 _existingSeasons = l1.d_2.a(_db, "seasons");
                if (!_infoSeasons.equals(_existingSeasons)) {
                    return new j1.s_2.b_2(false, "seasons(com.veltelio.after11pm.data.db.entity.SeasonEntity).\n Expected:\n" + _infoSeasons + "\n Found:\n" + _existingSeasons);
                }
                // episodes is the largest expected description after stories, with 16 columns.
                HashMap<String, l1.d_2.a_2> _columnsEpisodes = new HashMap<>(16);
                _columnsEpisodes.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsEpisodes.put("title", new l1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("status", new l1.d_2.a_2("status", "INTEGER", true, 0, null, 1));
                _columnsEpisodes.put("is_interactive", new l1.d_2.a_2("is_interactive", "INTEGER", true, 0, null, 1));
                _columnsEpisodes.put("created_date", new l1.d_2.a_2("created_date", "INTEGER", true, 0, null, 1));
                // The only descriptor with a non-null default. The string "0" stands for DEFAULT 0
                // in the episodes CREATE statement, and changing either side alone breaks the
                // match.
                _columnsEpisodes.put("start_reading_timestamp", new l1.d_2.a_2("start_reading_timestamp", "INTEGER", true, 0, "0", 1));
                _columnsEpisodes.put("season_id", new l1.d_2.a_2("season_id", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("story_id", new l1.d_2.a_2("story_id", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("episode_number", new l1.d_2.a_2("episode_number", "INTEGER", true, 0, null, 1));
                _columnsEpisodes.put("root_item_id", new l1.d_2.a_2("root_item_id", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("downloaded", new l1.d_2.a_2("downloaded", "INTEGER", true, 0, null, 1));
                _columnsEpisodes.put("current_episode_item", new l1.d_2.a_2("current_episode_item", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("current_episode_content_item", new l1.d_2.a_2("current_episode_content_item", "TEXT", true, 0, null, 1));
                _columnsEpisodes.put("current_episode_progress", new l1.d_2.a_2("current_episode_progress", "REAL", true, 0, null, 1));
                _columnsEpisodes.put("modification_date", new l1.d_2.a_2("modification_date", "INTEGER", true, 0, null, 1));
                _columnsEpisodes.put("pending_update", new l1.d_2.a_2("pending_update", "INTEGER", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysEpisodes = new HashSet<>(1);
                // episodes expects exactly one foreign key, to seasons. story_id has none,
                // matching a.
                _foreignKeysEpisodes.add(new l1.d_2.b_2("seasons", "CASCADE", "NO ACTION", Arrays.asList("season_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesEpisodes = new HashSet<>(1);
                _indicesEpisodes.add(new l1.d_2.d_3("index_episodes_season_id", false, Arrays.asList("season_id"), Arrays.asList("ASC")));
                l1.d_2 _infoEpisodes = new l1.d_2("episodes", _columnsEpisodes, _foreignKeysEpisodes, _indicesEpisodes);
                l1.d_2 _existingEpisodes = l1.d_2.a(_db, "episodes");
                if (!_infoEpisodes.equals(_existingEpisodes)) {
                    return new j1.s_2.b_2(false, "episodes(com.veltelio.after11pm.data.db.entity.EpisodeEntity).\n Expected:\n" + _infoEpisodes + "\n Found:\n" + _existingEpisodes);
                }
                HashMap<String, l1.d_2.a_2> _columnsNavigationItems = new HashMap<>(2);
                _columnsNavigationItems.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsNavigationItems.put("episode_id", new l1.d_2.a_2("episode_id", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysNavigationItems = new HashSet<>(1);
                _foreignKeysNavigationItems.add(new l1.d_2.b_2("episodes", "CASCADE", "NO ACTION", Arrays.asList("episode_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesNavigationItems = new HashSet<>(1);
                _indicesNavigationItems.add(new l1.d_2.d_3("index_navigation_items_episode_id", false, Arrays.asList("episode_id"), Arrays.asList("ASC")));
                l1.d_2 _infoNavigationItems = new l1.d_2("navigation_items", _columnsNavigationItems, _foreignKeysNavigationItems, _indicesNavigationItems);
                l1.d_2 _existingNavigationItems = l1.d_2.a(_db, "navigation_items");
                if (!_infoNavigationItems.equals(_existingNavigationItems)) {
                    return new j1.s_2.b_2(false, "navigation_items(com.veltelio.after11pm.data.db.entity.episode.NavigationItemEntity).\n Expected:\n" + _infoNavigationItems + "\n Found:\n" + _existingNavigationItems);
                }
                HashMap<String, l1.d_2.a_2> _columnsNavigationTransitionItems = new HashMap<>(4);
                _columnsNavigationTransitionItems.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsNavigationTransitionItems.put("navigation_type", new l1.d_2.a_2("navigation_type", "TEXT", true, 0, null, 1));
                _columnsNavigationTransitionItems.put("destination_id", new l1.d_2.a_2("destination_id", "TEXT", true, 0, null, 1));
                _columnsNavigationTransitionItems.put("navigation_item_id", new l1.d_2.a_2("navigation_item_id", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysNavigationTransitionItems = new HashSet<>(1);
                _foreignKeysNavigationTransitionItems.add(new l1.d_2.b_2("navigation_items", "CASCADE", "NO ACTION", Arrays.asList("navigation_item_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesNavigationTransitionItems = new HashSet<>(1);
                _indicesNavigationTransitionItems.add(new l1.d_2.d_3("index_navigation_transition_items_navigation_item_id", false, Arrays.asList("navigation_item_id"), Arrays.asList("ASC")));
                l1.d_2 _infoNavigationTransitionItems = new l1.d_2("navigation_transition_items", _columnsNavigationTransitionItems, _foreignKeysNavigationTransitionItems, _indicesNavigationTransitionItems);
                l1.d_2 _existingNavigationTransitionItems = l1.d_2.a(_db, "navigation_transition_items");
                if (!_infoNavigationTransitionItems.equals(_existingNavigationTransitionItems)) {
                    return new j1.s_2.b_2(false, "navigation_transition_items(com.veltelio.after11pm.data.db.entity.episode.NavigationTransitionEntity).\n Expected:\n" + _infoNavigationTransitionItems + "\n Found:\n" + _existingNavigationTransitionItems);
                }
                HashMap<String, l1.d_2.a_2> _columnsEpisodeItems = new HashMap<>(5);
                _columnsEpisodeItems.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsEpisodeItems.put("type", new l1.d_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsEpisodeItems.put("owner_user_id", new l1.d_2.a_2("owner_user_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeItems.put("episode_id", new l1.d_2.a_2("episode_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeItems.put("background_asset_id", new l1.d_2.a_2("background_asset_id", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysEpisodeItems = new HashSet<>(1);
                _foreignKeysEpisodeItems.add(new l1.d_2.b_2("episodes", "CASCADE", "NO ACTION", Arrays.asList("episode_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesEpisodeItems = new HashSet<>(1);
                _indicesEpisodeItems.add(new l1.d_2.d_3("index_episode_items_episode_id", false, Arrays.asList("episode_id"), Arrays.asList("ASC")));
                l1.d_2 _infoEpisodeItems = new l1.d_2("episode_items", _columnsEpisodeItems, _foreignKeysEpisodeItems, _indicesEpisodeItems);
                l1.d_2 _existingEpisodeItems = l1.d_2.a(_db, "episode_items");
                if (!_infoEpisodeItems.equals(_existingEpisodeItems)) {
                    return new j1.s_2.b_2(false, "episode_items(com.veltelio.after11pm.data.db.entity.episode.EpisodeItemEntity).\n Expected:\n" + _infoEpisodeItems + "\n Found:\n" + _existingEpisodeItems);
                }
                HashMap<String, l1.d_2.a_2> _columnsEpisodeContentItems = new HashMap<>(10);
                _columnsEpisodeContentItems.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsEpisodeContentItems.put("user_id", new l1.d_2.a_2("user_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeContentItems.put("type", new l1.d_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsEpisodeContentItems.put("is_premium", new l1.d_2.a_2("is_premium", "INTEGER", true, 0, null, 1));
                _columnsEpisodeContentItems.put("text", new l1.d_2.a_2("text", "TEXT", true, 0, null, 1));
                // false marks the single nullable column of episode_content_items, matching
                // sub_item_id TEXT without NOT NULL.
                _columnsEpisodeContentItems.put("sub_item_id", new l1.d_2.a_2("sub_item_id", "TEXT", false, 0, null, 1));
                _columnsEpisodeContentItems.put("episode_id", new l1.d_2.a_2("episode_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeContentItems.put("episode_item_id", new l1.d_2.a_2("episode_item_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeContentItems.put("asset_id", new l1.d_2.a_2("asset_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeContentItems.put("phone_call_accepted", new l1.d_2.a_2("phone_call_accepted", "INTEGER", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysEpisodeContentItems = new HashSet<>(1);
                _foreignKeysEpisodeContentItems.add(new l1.d_2.b_2("episode_items", "CASCADE", "NO ACTION", Arrays.asList("episode_item_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesEpisodeContentItems = new HashSet<>(1);
                _indicesEpisodeContentItems.add(new l1.d_2.d_3("index_episode_content_items_episode_item_id", false, Arrays.asList("episode_item_id"), Arrays.asList("ASC")));
                l1.d_2 _infoEpisodeContentItems = new l1.d_2("episode_content_items", _columnsEpisodeContentItems, _foreignKeysEpisodeContentItems, _indicesEpisodeContentItems);
                l1.d_2 _existingEpisodeContentItems = l1.d_2.a(_db, "episode_content_items");
                if (!_infoEpisodeContentItems.equals(_existingEpisodeContentItems)) {
                    return new j1.s_2.b_2(false, "episode_content_items(com.veltelio.after11pm.data.db.entity.episode.EpisodeContentItemEntity).\n Expected:\n" + _infoEpisodeContentItems + "\n Found:\n" + _existingEpisodeContentItems);
                }
                // episode_item_users expects five NOT NULL text columns and no foreign keys,
                // because the link rows referencing it live in user_episode_item_relation.
                HashMap<String, l1.d_2.a_2> _columnsEpisodeItemUsers = new HashMap<>(5);
                _columnsEpisodeItemUsers.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsEpisodeItemUsers.put("asset_id", new l1.d_2.a_2("asset_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeItemUsers.put("large_avatar_asset_id", new l1.d_2.a_2("large_avatar_asset_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeItemUsers.put("user_name", new l1.d_2.a_2("user_name", "TEXT", true, 0, null, 1));
                _columnsEpisodeItemUsers.put("user_description", new l1.d_2.a_2("user_description", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysEpisodeItemUsers = new HashSet<>(0);
                HashSet<l1.d_2.d_3> _indicesEpisodeItemUsers = new HashSet<>(0);
                l1.d_2 _infoEpisodeItemUsers = new l1.d_2("episode_item_users", _columnsEpisodeItemUsers, _foreignKeysEpisodeItemUsers, _indicesEpisodeItemUsers);
                l1.d_2 _existingEpisodeItemUsers = l1.d_2.a(_db, "episode_item_users");
                if (!_infoEpisodeItemUsers.equals(_existingEpisodeItemUsers)) {
                    return new j1.s_2.b_2(false, "episode_item_users(com.veltelio.after11pm.data.db.entity.episode.EpisodeItemUserEntity).\n Expected:\n" + _infoEpisodeItemUsers + "\n Found:\n" + _existingEpisodeItemUsers);
                }
                HashMap<String, l1.d_2.a_2> _columnsSubItems = new HashMap<>(2);
                _columnsSubItems.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsSubItems.put("type", new l1.d_2.a_2("type", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysSubItems = new HashSet<>(0);
                HashSet<l1.d_2.d_3> _indicesSubItems = new HashSet<>(0);
                l1.d_2 _infoSubItems = new l1.d_2("sub_items", _columnsSubItems, _foreignKeysSubItems, _indicesSubItems);
                l1.d_2 _existingSubItems = l1.d_2.a(_db, "sub_items");
                if (!_infoSubItems.equals(_existingSubItems)) {
                    return new j1.s_2.b_2(false, "sub_items(com.veltelio.after11pm.data.db.entity.episode.SubItemEntity).\n Expected:\n" + _infoSubItems + "\n Found:\n" + _existingSubItems);
                }
                HashMap<String, l1.d_2.a_2> _columnsReadingList = new HashMap<>(3);
                // The AUTOINCREMENT id is described only as an INTEGER key column at position 1.
                // AUTOINCREMENT itself does not appear in any descriptor.
                _columnsReadingList.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsReadingList.put("story_id", new l1.d_2.a_2("story_id", "TEXT", true, 0, null, 1));
                _columnsReadingList.put("added_date", new l1.d_2.a_2("added_date", "INTEGER", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysReadingList = new HashSet<>(1);
                _foreignKeysReadingList.add(new l1.d_2.b_2("stories", "CASCADE", "NO ACTION", Arrays.asList("story_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesReadingList = new HashSet<>(1);
                // true marks index_reading_list_story_id as unique, matching CREATE UNIQUE INDEX
                // in a. It is one of only two unique indexes in the schema.
                _indicesReadingList.add(new l1.d_2.d_3("index_reading_list_story_id", true, Arrays.asList("story_id"), Arrays.asList("ASC")));
                l1.d_2 _infoReadingList = new l1.d_2("reading_list", _columnsReadingList, _foreignKeysReadingList, _indicesReadingList);
                l1.d_2 _existingReadingList = l1.d_2.a(_db, "reading_list");
                if (!_infoReadingList.equals(_existingReadingList)) {
                    return new j1.s_2.b_2(false, "reading_list(com.veltelio.after11pm.data.db.entity.ReadingListEntity).\n Expected:\n" + _infoReadingList + "\n Found:\n" + _existingReadingList);
                }
                HashMap<String, l1.d_2.a_2> _columnsAssetsMetadata = new HashMap<>(3);
                _columnsAssetsMetadata.put("asset_id", new l1.d_2.a_2("asset_id", "TEXT", true, 1, null, 1));
                _columnsAssetsMetadata.put("duration", new l1.d_2.a_2("duration", "INTEGER", true, 0, null, 1));
                // thumbnail is the only nullable column of assets_metadata.
                _columnsAssetsMetadata.put("thumbnail", new l1.d_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysAssetsMetadata = new HashSet<>(1);
                _foreignKeysAssetsMetadata.add(new l1.d_2.b_2("assets", "CASCADE", "NO ACTION", Arrays.asList("asset_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesAssetsMetadata = new HashSet<>(0);
                l1.d_2 _infoAssetsMetadata = new l1.d_2("assets_metadata", _columnsAssetsMetadata, _foreignKeysAssetsMetadata, _indicesAssetsMetadata);
                l1.d_2 _existingAssetsMetadata = l1.d_2.a(_db, "assets_metadata");
                if (!_infoAssetsMetadata.equals(_existingAssetsMetadata)) {
                    return new j1.s_2.b_2(false, "assets_metadata(com.veltelio.after11pm.data.db.entity.AssetMetaDataEntity).\n Expected:\n" + _infoAssetsMetadata + "\n Found:\n" + _existingAssetsMetadata);
                }
                HashMap<String, l1.d_2.a_2> _columnsChatChoices = new HashMap<>(5);
                _columnsChatChoices.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                // Column names in descriptors carry no backticks. Quoting is needed only inside
                // SQL text.
                _columnsChatChoices.put("order", new l1.d_2.a_2("order", "INTEGER", true, 0, null, 1));
                _columnsChatChoices.put("sub_item_id", new l1.d_2.a_2("sub_item_id", "TEXT", true, 0, null, 1));
                _columnsChatChoices.put("title", new l1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsChatChoices.put("body", new l1.d_2.a_2("body", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysChatChoices = new HashSet<>(0);
                HashSet<l1.d_2.d_3> _indicesChatChoices = new HashSet<>(0);
                l1.d_2 _infoChatChoices = new l1.d_2("chat_choices", _columnsChatChoices, _foreignKeysChatChoices, _indicesChatChoices);
                l1.d_2 _existingChatChoices = l1.d_2.a(_db, "chat_choices");
                if (!_infoChatChoices.equals(_existingChatChoices)) {
                    return new j1.s_2.b_2(false, "chat_choices(com.veltelio.after11pm.data.db.entity.episode.ChatChoiceEntity).\n Expected:\n" + _infoChatChoices + "\n Found:\n" + _existingChatChoices);
                }
                // navigation_id is the sole key column, while the expected index covers episode_id
                // and the expected foreign key covers episode_item_id.
                HashMap<String, l1.d_2.a_2> _columnsEpisodeChoicesHistory = new HashMap<>(6);
                _columnsEpisodeChoicesHistory.put("navigation_id", new l1.d_2.a_2("navigation_id", "TEXT", true, 1, null, 1));
                _columnsEpisodeChoicesHistory.put("transition_id", new l1.d_2.a_2("transition_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeChoicesHistory.put("episode_item_id", new l1.d_2.a_2("episode_item_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeChoicesHistory.put("episode_id", new l1.d_2.a_2("episode_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeChoicesHistory.put("story_id", new l1.d_2.a_2("story_id", "TEXT", true, 0, null, 1));
                _columnsEpisodeChoicesHistory.put("order", new l1.d_2.a_2("order", "INTEGER", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysEpisodeChoicesHistory = new HashSet<>(1);
                _foreignKeysEpisodeChoicesHistory.add(new l1.d_2.b_2("episode_items", "CASCADE", "NO ACTION", Arrays.asList("episode_item_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesEpisodeChoicesHistory = new HashSet<>(1);
                _indicesEpisodeChoicesHistory.add(new l1.d_2.d_3("index_episode_choices_history_episode_id", false, Arrays.asList("episode_id"), Arrays.asList("ASC")));
                l1.d_2 _infoEpisodeChoicesHistory = new l1.d_2("episode_choices_history", _columnsEpisodeChoicesHistory, _foreignKeysEpisodeChoicesHistory, _indicesEpisodeChoicesHistory);
                l1.d_2 _existingEpisodeChoicesHistory = l1.d_2.a(_db, "episode_choices_history");
                if (!_infoEpisodeChoicesHistory.equals(_existingEpisodeChoicesHistory)) {
                    return new j1.s_2.b_2(false, "episode_choices_history(com.veltelio.after11pm.data.db.entity.episode.ChatChoicesHistoryEntity).\n Expected:\n" + _infoEpisodeChoicesHistory + "\n Found:\n" + _existingEpisodeChoicesHistory);
                }
                HashMap<String, l1.d_2.a_2> _columnsPurchases = new HashMap<>(5);
                _columnsPurchases.put("data", new l1.d_2.a_2("data", "TEXT", true, 0, null, 1));
                _columnsPurchases.put("product", new l1.d_2.a_2("product", "TEXT", true, 0, null, 1));
                _columnsPurchases.put("purchase_token", new l1.d_2.a_2("purchase_token", "TEXT", true, 0, null, 1));
                _columnsPurchases.put("purchase_state", new l1.d_2.a_2("purchase_state", "INTEGER", true, 0, null, 1));
                // id is declared last yet is the only key column, so it gets position 1 here while
                // the four columns before it get 0.
                _columnsPurchases.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysPurchases = new HashSet<>(0);
                HashSet<l1.d_2.d_3> _indicesPurchases = new HashSet<>(0);
                l1.d_2 _infoPurchases = new l1.d_2("purchases", _columnsPurchases, _foreignKeysPurchases, _indicesPurchases);
                l1.d_2 _existingPurchases = l1.d_2.a(_db, "purchases");
                if (!_infoPurchases.equals(_existingPurchases)) {
                    return new j1.s_2.b_2(false, "purchases(com.veltelio.after11pm.data.db.entity.billing.CachedPurchaseEntity).\n Expected:\n" + _infoPurchases + "\n Found:\n" + _existingPurchases);
                }
                HashMap<String, l1.d_2.a_2> _columnsProductDetails = new HashMap<>(10);
                // product and offer_token hold positions 1 and 2 of the composite key. The other
                // eight columns get 0, and seven of those are marked nullable with false.
                _columnsProductDetails.put("product", new l1.d_2.a_2("product", "TEXT", true, 1, null, 1));
                _columnsProductDetails.put("can_purchase", new l1.d_2.a_2("can_purchase", "INTEGER", true, 0, null, 1));
                _columnsProductDetails.put("type", new l1.d_2.a_2("type", "TEXT", false, 0, null, 1));
                _columnsProductDetails.put("offer_token", new l1.d_2.a_2("offer_token", "TEXT", true, 2, null, 1));
                _columnsProductDetails.put("billing_period", new l1.d_2.a_2("billing_period", "TEXT", false, 0, null, 1));
                _columnsProductDetails.put("price", new l1.d_2.a_2("price", "TEXT", false, 0, null, 1));
                _columnsProductDetails.put("original_price", new l1.d_2.a_2("original_price", "TEXT", false, 0, null, 1));
                _columnsProductDetails.put("title", new l1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsProductDetails.put("description", new l1.d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsProductDetails.put("original_json", new l1.d_2.a_2("original_json", "TEXT", false, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysProductDetails = new HashSet<>(0);
                HashSet<l1.d_2.d_3> _indicesProductDetails = new HashSet<>(0);
                l1.d_2 _infoProductDetails = new l1.d_2("product_details", _columnsProductDetails, _foreignKeysProductDetails, _indicesProductDetails);
                l1.d_2 _existingProductDetails = l1.d_2.a(_db, "product_details");
                if (!_infoProductDetails.equals(_existingProductDetails)) {
                    return new j1.s_2.b_2(false, "product_details(com.veltelio.after11pm.data.db.entity.billing.ProductDetailsEntity).\n Expected:\n" + _infoProductDetails + "\n Found:\n" + _existingProductDetails);
                }
                HashMap<String, l1.d_2.a_2> _columnsLocalNotifications = new HashMap<>(6);
                _columnsLocalNotifications.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsLocalNotifications.put("body", new l1.d_2.a_2("body", "TEXT", true, 0, null, 1));
                _columnsLocalNotifications.put("title", new l1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsLocalNotifications.put("episode_id", new l1.d_2.a_2("episode_id", "TEXT", true, 0, null, 1));
                _columnsLocalNotifications.put("story_id", new l1.d_2.a_2("story_id", "TEXT", true, 0, null, 1));
                _columnsLocalNotifications.put("order", new l1.d_2.a_2("order", "INTEGER", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysLocalNotifications = new HashSet<>(1);
                _foreignKeysLocalNotifications.add(new l1.d_2.b_2("episodes", "CASCADE", "NO ACTION", Arrays.asList("episode_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesLocalNotifications = new HashSet<>(1);
                // One descriptor covers all three columns, in the order episode_id, id, order,
                // with one ASC each and true for unique.
                _indicesLocalNotifications.add(new l1.d_2.d_3("index_local_notifications_episode_id_id_order", true, Arrays.asList("episode_id", "id", "order"), Arrays.asList("ASC", "ASC", "ASC")));
                l1.d_2 _infoLocalNotifications = new l1.d_2("local_notifications", _columnsLocalNotifications, _foreignKeysLocalNotifications, _indicesLocalNotifications);
                l1.d_2 _existingLocalNotifications = l1.d_2.a(_db, "local_notifications");
                if (!_infoLocalNotifications.equals(_existingLocalNotifications)) {
                    return new j1.s_2.b_2(false, "local_notifications(com.veltelio.after11pm.data.db.entity.episode.LocalNotificationEntity).\n Expected:\n" + _infoLocalNotifications + "\n Found:\n" + _existingLocalNotifications);
                }
                HashMap<String, l1.d_2.a_2> _columnsLocalNotificationsHistory = new HashMap<>(3);
                _columnsLocalNotificationsHistory.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsLocalNotificationsHistory.put("notification_id", new l1.d_2.a_2("notification_id", "TEXT", true, 0, null, 1));
                _columnsLocalNotificationsHistory.put("episode_id", new l1.d_2.a_2("episode_id", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysLocalNotificationsHistory = new HashSet<>(1);
                _foreignKeysLocalNotificationsHistory.add(new l1.d_2.b_2("episodes", "CASCADE", "NO ACTION", Arrays.asList("episode_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesLocalNotificationsHistory = new HashSet<>(1);
                _indicesLocalNotificationsHistory.add(new l1.d_2.d_3("index_local_notifications_history_episode_id", false, Arrays.asList("episode_id"), Arrays.asList("ASC")));
                l1.d_2 _infoLocalNotificationsHistory = new l1.d_2("local_notifications_history", _columnsLocalNotificationsHistory, _foreignKeysLocalNotificationsHistory, _indicesLocalNotificationsHistory);
                l1.d_2 _existingLocalNotificationsHistory = l1.d_2.a(_db, "local_notifications_history");
                if (!_infoLocalNotificationsHistory.equals(_existingLocalNotificationsHistory)) {
                    return new j1.s_2.b_2(false, "local_notifications_history(com.veltelio.after11pm.data.db.entity.episode.LocalNotificationHistoryItemEntity).\n Expected:\n" + _infoLocalNotificationsHistory + "\n Found:\n" + _existingLocalNotificationsHistory);
                }
                // Both columns form the key, at positions 1 and 2. Each has its own foreign key
                // and its own non-unique index.
                HashMap<String, l1.d_2.a_2> _columnsUserEpisodeItemRelation = new HashMap<>(2);
                _columnsUserEpisodeItemRelation.put("user_id", new l1.d_2.a_2("user_id", "TEXT", true, 1, null, 1));
                _columnsUserEpisodeItemRelation.put("episode_item_id", new l1.d_2.a_2("episode_item_id", "TEXT", true, 2, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysUserEpisodeItemRelation = new HashSet<>(2);
                _foreignKeysUserEpisodeItemRelation.add(new l1.d_2.b_2("episode_item_users", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
                _foreignKeysUserEpisodeItemRelation.add(new l1.d_2.b_2("episode_items", "CASCADE", "NO ACTION", Arrays.asList("episode_item_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesUserEpisodeItemRelation = new HashSet<>(2);
                _indicesUserEpisodeItemRelation.add(new l1.d_2.d_3("index_user_episode_item_relation_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
                _indicesUserEpisodeItemRelation.add(new l1.d_2.d_3("index_user_episode_item_relation_episode_item_id", false, Arrays.asList("episode_item_id"), Arrays.asList("ASC")));
                l1.d_2 _infoUserEpisodeItemRelation = new l1.d_2("user_episode_item_relation", _columnsUserEpisodeItemRelation, _foreignKeysUserEpisodeItemRelation, _indicesUserEpisodeItemRelation);
                l1.d_2 _existingUserEpisodeItemRelation = l1.d_2.a(_db, "user_episode_item_relation");
                if (!_infoUserEpisodeItemRelation.equals(_existingUserEpisodeItemRelation)) {
                    return new j1.s_2.b_2(false, "user_episode_item_relation(com.veltelio.after11pm.data.db.entity.relations.UserToEpisodeItemRelationEntity).\n Expected:\n" + _infoUserEpisodeItemRelation + "\n Found:\n" + _existingUserEpisodeItemRelation);
                }
                // sub_item_extra expects sub_item_id as its only key column and no foreign keys.
                HashMap<String, l1.d_2.a_2> _columnsSubItemExtra = new HashMap<>(3);
                _columnsSubItemExtra.put("sub_item_id", new l1.d_2.a_2("sub_item_id", "TEXT", true, 1, null, 1));
                _columnsSubItemExtra.put("ringtone_asset_id", new l1.d_2.a_2("ringtone_asset_id", "TEXT", true, 0, null, 1));
                _columnsSubItemExtra.put("media_asset_id", new l1.d_2.a_2("media_asset_id", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysSubItemExtra = new HashSet<>(0);
                HashSet<l1.d_2.d_3> _indicesSubItemExtra = new HashSet<>(0);
                l1.d_2 _infoSubItemExtra = new l1.d_2("sub_item_extra", _columnsSubItemExtra, _foreignKeysSubItemExtra, _indicesSubItemExtra);
                l1.d_2 _existingSubItemExtra = l1.d_2.a(_db, "sub_item_extra");
                if (!_infoSubItemExtra.equals(_existingSubItemExtra)) {
                    return new j1.s_2.b_2(false, "sub_item_extra(com.veltelio.after11pm.data.db.entity.SubItemExtraEntity).\n Expected:\n" + _infoSubItemExtra + "\n Found:\n" + _existingSubItemExtra);
                }
                HashMap<String, l1.d_2.a_2> _columnsSubItemDetails = new HashMap<>(4);
                _columnsSubItemDetails.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsSubItemDetails.put("sub_item_id", new l1.d_2.a_2("sub_item_id", "TEXT", true, 0, null, 1));
                _columnsSubItemDetails.put("title", new l1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsSubItemDetails.put("body", new l1.d_2.a_2("body", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysSubItemDetails = new HashSet<>(0);
                HashSet<l1.d_2.d_3> _indicesSubItemDetails = new HashSet<>(0);
                l1.d_2 _infoSubItemDetails = new l1.d_2("sub_item_details", _columnsSubItemDetails, _foreignKeysSubItemDetails, _indicesSubItemDetails);
                l1.d_2 _existingSubItemDetails = l1.d_2.a(_db, "sub_item_details");
                if (!_infoSubItemDetails.equals(_existingSubItemDetails)) {
                    return new j1.s_2.b_2(false, "sub_item_details(com.veltelio.after11pm.data.db.entity.SubItemDetailsEntity).\n Expected:\n" + _infoSubItemDetails + "\n Found:\n" + _existingSubItemDetails);
                }
                // Effects expect one foreign key, from chat_content_item_id to
                // episode_content_items.id, plus a matching index.
                HashMap<String, l1.d_2.a_2> _columnsEffects = new HashMap<>(5);
                _columnsEffects.put("id", new l1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsEffects.put("type", new l1.d_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsEffects.put("repeat_count", new l1.d_2.a_2("repeat_count", "INTEGER", true, 0, null, 1));
                _columnsEffects.put("asset_id", new l1.d_2.a_2("asset_id", "TEXT", true, 0, null, 1));
                _columnsEffects.put("chat_content_item_id", new l1.d_2.a_2("chat_content_item_id", "TEXT", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysEffects = new HashSet<>(1);
                _foreignKeysEffects.add(new l1.d_2.b_2("episode_content_items", "CASCADE", "NO ACTION", Arrays.asList("chat_content_item_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesEffects = new HashSet<>(1);
                _indicesEffects.add(new l1.d_2.d_3("index_effects_chat_content_item_id", false, Arrays.asList("chat_content_item_id"), Arrays.asList("ASC")));
                l1.d_2 _infoEffects = new l1.d_2("effects", _columnsEffects, _foreignKeysEffects, _indicesEffects);
                l1.d_2 _existingEffects = l1.d_2.a(_db, "effects");
                if (!_infoEffects.equals(_existingEffects)) {
                    return new j1.s_2.b_2(false, "effects(com.veltelio.after11pm.data.db.entity.episode.EffectEntity).\n Expected:\n" + _infoEffects + "\n Found:\n" + _existingEffects);
                }
                HashMap<String, l1.d_2.a_2> _columnsAssetToEpisodeRelation = new HashMap<>(2);
                // episode_id is put first but holds key position 2, because the primary key lists
                // asset_id first.
                _columnsAssetToEpisodeRelation.put("episode_id", new l1.d_2.a_2("episode_id", "TEXT", true, 2, null, 1));
                _columnsAssetToEpisodeRelation.put("asset_id", new l1.d_2.a_2("asset_id", "TEXT", true, 1, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysAssetToEpisodeRelation = new HashSet<>(2);
                _foreignKeysAssetToEpisodeRelation.add(new l1.d_2.b_2("assets", "CASCADE", "NO ACTION", Arrays.asList("asset_id"), Arrays.asList("id")));
                _foreignKeysAssetToEpisodeRelation.add(new l1.d_2.b_2("episodes", "CASCADE", "NO ACTION", Arrays.asList("episode_id"), Arrays.asList("id")));
                HashSet<l1.d_2.d_3> _indicesAssetToEpisodeRelation = new HashSet<>(2);
                _indicesAssetToEpisodeRelation.add(new l1.d_2.d_3("index_asset_to_episode_relation_asset_id", false, Arrays.asList("asset_id"), Arrays.asList("ASC")));
                _indicesAssetToEpisodeRelation.add(new l1.d_2.d_3("index_asset_to_episode_relation_episode_id", false, Arrays.asList("episode_id"), Arrays.asList("ASC")));
                l1.d_2 _infoAssetToEpisodeRelation = new l1.d_2("asset_to_episode_relation", _columnsAssetToEpisodeRelation, _foreignKeysAssetToEpisodeRelation, _indicesAssetToEpisodeRelation);
                l1.d_2 _existingAssetToEpisodeRelation = l1.d_2.a(_db, "asset_to_episode_relation");
                if (!_infoAssetToEpisodeRelation.equals(_existingAssetToEpisodeRelation)) {
                    return new j1.s_2.b_2(false, "asset_to_episode_relation(com.veltelio.after11pm.data.db.entity.relations.AssetToEpisodeRelation).\n Expected:\n" + _infoAssetToEpisodeRelation + "\n Found:\n" + _existingAssetToEpisodeRelation);
                }
                // Reached only when all 27 comparisons passed. The message is null in this case.
                return new j1.s_2.b_2(true, null);
            }
        }, "ce1cbe16dfd28ae9b9cbbf4d2e7eddb0", "297efa5eb885a8890272b0631287f32f");
        // The context and name come from the configuration. Only the context is tested for null;
        // the name is passed on as it is.
        Context _context = _supportConfiguration.b;
        String _name = _supportConfiguration.c;
        // Throws before n1.c_2.b_2 is built and before _supportConfiguration.a.a is reached.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        n1.c_2.b_2 _sqliteConfig = new n1.c_2.b_2(_context, _name, _openCallback, false);
        // The result is whatever the configuration's a.a produces from this wrapper. The callback
        // inside it keeps a reference to this instance through the inner methods.
        return _supportConfiguration.a.a(_sqliteConfig);
    }

    /**
     * Hands j1.l_2 this instance, empty shadow-table and view maps, and the names of all 27 tables
     * in the order a creates them. a creates no views, which is why the view map is empty.
     */
    @Override
    public final j1.l_2 e() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new j1.l_2(this, _shadowTablesMap, _viewTables, "stories", "content_groups", "banner_to_group_relation", "story_to_group_relation", "banners", "assets", "seasons", "episodes", "navigation_items", "navigation_transition_items", "episode_items", "episode_content_items", "episode_item_users", "sub_items", "reading_list", "assets_metadata", "chat_choices", "episode_choices_history", "purchases", "product_details", "local_notifications", "local_notifications_history", "user_episode_item_relation", "sub_item_extra", "sub_item_details", "effects", "asset_to_episode_relation");
    }

    /**
     * Empties the 27 tables, with foreign-key checks deferred to the end of the transaction.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        // The writable handle is fetched once, before the transaction begins. The finally block
        // reuses it for the checkpoint and VACUUM.
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // SQLite postpones foreign-key checks until commit and clears this setting by itself
            // when the transaction ends. Deleting parent tables before their children in the list
            // below therefore does not trip a check partway through.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // The array repeats the 27 names from e in the same order. A table left out here is
            // emptied only if a cascade from a listed parent reaches it.
            for (String _table : new String[]{"stories", "content_groups", "banner_to_group_relation", "story_to_group_relation", "banners", "assets", "seasons", "episodes", "navigation_items", "navigation_transition_items", "episode_items", "episode_content_items", "episode_item_users", "sub_items", "reading_list", "assets_metadata", "chat_choices", "episode_choices_history", "purchases", "product_details", "local_notifications", "local_notifications_history", "user_episode_item_relation", "sub_item_extra", "sub_item_details", "effects", "asset_to_episode_relation"}) {
                // DELETE without WHERE removes every row but keeps the table and its indexes. With
                // cascades on, emptying stories first also removes rows in story_to_group_relation
                // and reading_list that later statements would have deleted anyway.
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            // Reached only if every DELETE returned. An exception skips it, so the transaction is
            // not marked successful when endTransaction runs.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint result is not read, so its cursor is closed at once. In FULL mode
            // SQLite waits for writers and copies the whole write-ahead log into the database
            // file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. For example, when clearAllTables runs
            // within an outer transaction, inTransaction is still true, VACUUM is skipped, and the
            // file keeps its size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each of the twelve store types handed out by the getters to an empty list, building a
     * new map on every call. Every getter's return type appears here once, and none lists
     * dependencies.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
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
     * Returns a new, empty set on every call, so a caller that modifies it does not affect later
     * calls.
     */
    @Override
    public final Set<Class<? extends k1.a_2>> h() {
        return new HashSet<>();
    }

    /**
     * Returns a fixed-size empty list backed by a zero-length array. Adding to it throws
     * UnsupportedOperationException.
     */
    @Override
    public final List<k1.b_2> g() {
        return Arrays.asList(new k1.b_2[0]);
    }

    /**
     * Double-checked creation. The unlocked read returns the cached ReadingListDao at once, and
     * only first callers enter the lock. There the null test repeats, so two threads arriving
     * together still build one instance. The lock is this object and is shared by all twelve
     * getters, so one getter's first-time creation briefly delays first calls to the others.
     */
    @Override
    public TagStore getEffectDao() {
        TagStore _tmp;
        if (this.contentGroupDao != null) {
            return this.contentGroupDao;
        }
        synchronized (this) {
            if (this.contentGroupDao == null) {
                this.contentGroupDao = new ReadingListDao(this);
            }
            _tmp = this.contentGroupDao;
        }
        return _tmp;
    }

    /**
     * Serves the RelationDao in navigationDao by the same double check. _tmp is read while the
     * lock is held, so the value returned is the one seen under the lock rather than a second
     * unlocked read.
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
     * Serves the SeasonDao in episodeContentItemDao. After the first creation the opening null
     * test fails, the lock is never taken again, and each call costs one volatile read.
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
     * Serves the AssetDaoImpl in purchaseDao. Like every store here, it is built with this
     * database as its argument, so a second StoriesDatabase_Impl instance gets stores of its own.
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
     * Serves the BannerDaoImpl in productDetailsDao. If the constructor throws, the field stays
     * null and the next call tries again.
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
     * Serves the ChatContentDao in episodeItemDao. When two threads race on the first call, both
     * see null and one builds the object inside the lock. The other then enters, finds the field
     * set, and returns that same instance.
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
     * Serves the ContentGroupDao in assetDao by the same double check under the lock on this
     * instance.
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
     * Serves the StoryDaoImpl in subItemDao. Once set, every later call returns that one instance
     * without locking.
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
     * Serves the StoryDaoImpl2 in storyDao. The second null test inside the lock is what keeps a
     * concurrent first call from replacing an instance another thread has already stored.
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
     * Serves the LocalNotificationDao in subItemExtraDao by the same double check, sharing the
     * lock with the other eleven getters.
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
     * Serves the ProductDetailsDao in userEpisodeItemDao. Creation happens at most once per
     * instance unless the field is assigned from outside.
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
     * Serves the PurchaseDao in episodeDao, the last of the twelve getters. It follows the same
     * read, lock, recheck and create steps as the others.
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
