/*
 * Maps the LibraryStore calls onto Room. Saves go through the insert helper, and updates and
 * deletes go through execute, which binds arguments by position into a shared prepared statement;
 * each commits in its own transaction. The Completable methods wrap execute in
 * Completable.fromAction, so nothing reaches the database until subscription, and each
 * subscription runs the statement again. loadEpisode holds one transaction while it reads the
 * episode row and then, through the private loaders, its items, content items, users and
 * navigations. It hands asset, sub-item, choice and effect lookups to the AssetDaoImpl and
 * ChatContentDao built over the same database.
 */
package app.story.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.chatdata.ChatAssetEntity;
import app.chatdata.ChatTypeEntity;
import app.chatdata.EpisodeContentItemEntity;
import app.chatdata.EpisodeItemEntity;
import app.chatdata.EpisodeItemUserEntity;
import app.chatdata.NavigationItemEntity;
import app.chatdata.NavigationTransitionEntity;
import app.relations.EffectWithAsset;
import app.story.entity.EpisodeEntity;
import app.story.entity.SubItemRef;
import app.storydata.ContentItemWithSubItem;
import app.storydata.EpisodeWithRelations;
import app.storydata.NavigationWithTransitions;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import relation.AssetPair;
import relation.ChatMessageWrapper;
import relation.ChatSummaryWrapper;
import relation.EpisodeItemWrapper;
import relation.SubItemWrapper;

/**
 * Reads and writes episodes, episode_items, episode_content_items, episode_item_users,
 * navigation_items and navigation_transition_items through the LibraryStore methods; an episode
 * is read back with its items' users, sub items, effects, choices and assets (through the chat
 * and asset stores). Type columns of TEXT affinity hold the entity's type code as text.
 */
public final class StoryDaoImpl implements LibraryStore {
  /**
   * The one database every adapter, statement and helper DAO here is built on; both helpers open
   * and end their transactions on it.
   */
  public final RoomDatabase __db;
  /**
   * The four inline adapters below use INSERT OR REPLACE, so saving an entity whose id is already
   * stored replaces the whole row instead of failing.
   */
  public final EntityInsertionAdapter<EpisodeEntity> __insertionAdapterOfEpisode;
  public final EntityInsertionAdapter<EpisodeItemEntity> __insertionAdapterOfEpisodeItem;
  public final EntityInsertionAdapter<EpisodeContentItemEntity> __insertionAdapterOfContentItem;
  public final EntityInsertionAdapter<NavigationTransitionEntity> __insertionAdapterOfTransition;
  /**
   * The navigation and user adapters come from separate classes, so their SQL and conflict
   * handling are set there rather than in this constructor.
   */
  public final NavigationItemInsertAdapter __insertionAdapterOfNavigationItem;
  public final EpisodeItemUserInsertAdapter __insertionAdapterOfUser;
  /**
   * Paired with the user insert adapter: saveUser falls back to this update when the insert adds
   * no row.
   */
  public final EpisodeItemUserUpdateAdapter __updateAdapterOfUser;
  /**
   * Shared prepared statements, one per update or delete. execute acquires one per call and
   * releases it afterwards, so the compiled statement can be reused by the next call.
   */
  public final EpisodeCurrentClear __preparedStmtOfCurrentClear;
  public final EpisodeCurrentClearAll __preparedStmtOfCurrentClearAll;
  public final EpisodeCurrentProgressUpdate __preparedStmtOfProgressUpdate;
  public final EpisodeDownloadedUpdate __preparedStmtOfDownloadedUpdate;
  public final EpisodeReadingStartUpdate __preparedStmtOfReadingStartUpdate;
  public final EpisodeReset __preparedStmtOfReset;
  public final EpisodeResetAll __preparedStmtOfResetAll;
  public final EpisodeRootItemUpdate __preparedStmtOfRootItemUpdate;
  public final EpisodeItemDelete __preparedStmtOfItemDelete;
  public final EpisodeItemsDeleteAll __preparedStmtOfItemsDeleteAll;
  public final NavigationItemDelete __preparedStmtOfNavigationDelete;
  public final NavigationItemsDeleteAll __preparedStmtOfNavigationsDeleteAll;
  /**
   * Helper DAOs over the same database, used only by the read path of loadEpisode for assets, sub
   * items, choices, effects and history.
   */
  public final AssetDaoImpl assets;
  public final ChatContentDao chatContent;

  public StoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpisode = new EntityInsertionAdapter<EpisodeEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes below: id is 1 and pending_update is 16. A new
        // column needs this list and every later index changed together.
        return "INSERT OR REPLACE INTO `episodes` (`id`,`title`,`status`,`is_interactive`,`created_date`,`start_reading_timestamp`,`season_id`,`story_id`,`episode_number`,`root_item_id`,`downloaded`,`current_episode_item`,`current_episode_content_item`,`current_episode_progress`,`modification_date`,`pending_update`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeEntity value) {
        stmt.bindString(1, value.id);
        stmt.bindString(2, value.title);
        stmt.bindLong(3, value.status);
        // Booleans are stored as 1 or 0 and read back in loadEpisode with a test against 0.
        stmt.bindLong(4, value.isInteractive ? 1 : 0);
        // The creation date is stored as epoch milliseconds and rebuilt with new Date in
        // loadEpisode; createdDate must be non-null for getTime to be called.
        stmt.bindLong(5, value.createdDate.getTime());
        stmt.bindLong(6, value.startReadingTimestamp);
        stmt.bindString(7, value.seasonId);
        stmt.bindString(8, value.storyId);
        stmt.bindLong(9, value.episodeNumber);
        stmt.bindString(10, value.rootItemId);
        stmt.bindLong(11, value.downloaded ? 1 : 0);
        stmt.bindString(12, value.currentEpisodeItem);
        stmt.bindString(13, value.currentEpisodeContentItem);
        // The float progress widens to a double for bindDouble and is read back with getFloat.
        stmt.bindDouble(14, value.currentEpisodeProgress);
        stmt.bindLong(15, value.modificationDate);
        stmt.bindLong(16, value.pendingUpdate ? 1 : 0);
      }
    };
    this.__insertionAdapterOfEpisodeItem = new EntityInsertionAdapter<EpisodeItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `episode_items` (`id`,`type`,`owner_user_id`,`episode_id`,`background_asset_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeItemEntity value) {
        stmt.bindString(1, value.id);
        // For example, type 3 is written as the string "3". loadItems parses it back with
        // Integer.parseInt, which throws on anything that is not a decimal integer.
        stmt.bindString(2, String.valueOf(value.type));
        stmt.bindString(3, value.ownerUserId);
        stmt.bindString(4, value.episodeId);
        stmt.bindString(5, value.backgroundAssetId);
      }
    };
    this.__insertionAdapterOfContentItem = new EntityInsertionAdapter<EpisodeContentItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `episode_content_items` (`id`,`user_id`,`type`,`is_premium`,`text`,`sub_item_id`,`episode_id`,`episode_item_id`,`asset_id`,`phone_call_accepted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeContentItemEntity value) {
        stmt.bindString(1, value.id);
        stmt.bindString(2, value.userId);
        stmt.bindString(3, String.valueOf(value.type));
        stmt.bindLong(4, value.isPremium ? 1 : 0);
        stmt.bindString(5, value.text);
        // sub_item_id is the only column of this table that may hold NULL. The other strings go
        // through bindString, which rejects null, and loadContentItems maps NULL back to null.
        if (value.subItemId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.subItemId);
        }
        stmt.bindString(7, value.episodeId);
        stmt.bindString(8, value.episodeItemId);
        stmt.bindString(9, value.assetId);
        stmt.bindLong(10, value.phoneCallAccepted ? 1 : 0);
      }
    };
    this.__insertionAdapterOfTransition = new EntityInsertionAdapter<NavigationTransitionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `navigation_transition_items` (`id`,`navigation_type`,`destination_id`,`navigation_item_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavigationTransitionEntity value) {
        stmt.bindString(1, value.id);
        // Stored as text like the item types, and parsed back to the int code in loadNavigations.
        stmt.bindString(2, String.valueOf(value.navigationType));
        stmt.bindString(3, value.destinationId);
        stmt.bindString(4, value.navigationItemId);
      }
    };
    this.__insertionAdapterOfNavigationItem = new NavigationItemInsertAdapter(__db);
    this.__insertionAdapterOfUser = new EpisodeItemUserInsertAdapter(__db);
    this.__updateAdapterOfUser = new EpisodeItemUserUpdateAdapter(__db);
    this.__preparedStmtOfCurrentClear = new EpisodeCurrentClear(__db);
    this.__preparedStmtOfCurrentClearAll = new EpisodeCurrentClearAll(__db);
    this.__preparedStmtOfProgressUpdate = new EpisodeCurrentProgressUpdate(__db);
    this.__preparedStmtOfDownloadedUpdate = new EpisodeDownloadedUpdate(__db);
    this.__preparedStmtOfReadingStartUpdate = new EpisodeReadingStartUpdate(__db);
    this.__preparedStmtOfReset = new EpisodeReset(__db);
    this.__preparedStmtOfResetAll = new EpisodeResetAll(__db);
    this.__preparedStmtOfRootItemUpdate = new EpisodeRootItemUpdate(__db);
    this.__preparedStmtOfItemDelete = new EpisodeItemDelete(__db);
    this.__preparedStmtOfItemsDeleteAll = new EpisodeItemsDeleteAll(__db);
    this.__preparedStmtOfNavigationDelete = new NavigationItemDelete(__db);
    this.__preparedStmtOfNavigationsDeleteAll = new NavigationItemsDeleteAll(__db);
    this.assets = new AssetDaoImpl(__db);
    this.chatContent = new ChatContentDao(__db);
  }

  /**
   * Every save except saveUser goes through here. If the adapter throws before
   * setTransactionSuccessful, the endTransaction in finally rolls the insert back.
   */
  private <T> void insert(EntityInsertionAdapter<T> adapter, T value) {
    // Room's guard against making this blocking write from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Runs a shared statement with the given arguments bound in order (String, Long or Float). */
  private void execute(SharedSQLiteStatement statement, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Arguments bind to placeholders 1, 2, ... in the order given. Anything that is neither String
    // nor Float is cast to Long, so an Integer or a null argument throws here before any
    // transaction starts.
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof String) {
        _stmt.bindString(i + 1, (String) args[i]);
      } else if (args[i] instanceof Float) {
        _stmt.bindDouble(i + 1, (Float) args[i]);
      } else {
        _stmt.bindLong(i + 1, (Long) args[i]);
      }
    }
    // Binding happens before the transaction starts. The finally block releases the statement
    // after ending the transaction, so even a failed update returns the shared statement for the
    // next call.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  /**
   * The replace rewrites every column, so progress, downloaded and pending_update take the values
   * of the entity passed, not those already stored.
   */
  @Override
  public void saveEpisode(EpisodeEntity episode) {
    insert(__insertionAdapterOfEpisode, episode);
  }

  @Override
  public void saveEpisodeItem(EpisodeItemEntity item) {
    insert(__insertionAdapterOfEpisodeItem, item);
  }

  @Override
  public void saveContentItem(EpisodeContentItemEntity item) {
    insert(__insertionAdapterOfContentItem, item);
  }

  @Override
  public void saveNavigation(NavigationItemEntity item) {
    insert(__insertionAdapterOfNavigationItem, item);
  }

  @Override
  public void saveTransition(NavigationTransitionEntity transition) {
    insert(__insertionAdapterOfTransition, transition);
  }

  /** Inserts the user, or updates the stored row when one with that id exists. */
  @Override
  public void saveUser(EpisodeItemUserEntity user) {
    // The insert and the fallback update share one transaction, so the user is written exactly
    // once either way.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives -1 when the insert added no row, which is the case for a user id
      // that is already stored. The update adapter then rewrites that stored user.
      if (__insertionAdapterOfUser.insertAndReturnId(user) == -1) {
        __updateAdapterOfUser.handle(user);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setDownloaded(String episodeId) {
    execute(__preparedStmtOfDownloadedUpdate, episodeId);
  }

  @Override
  public void setRootItem(String episodeId, String rootItemId) {
    // Arguments follow the statement's placeholders: root item id first, episode id second, which
    // is the reverse of the parameter order.
    execute(__preparedStmtOfRootItemUpdate, rootItemId, episodeId);
  }

  @Override
  public void resetEpisode(String episodeId) {
    execute(__preparedStmtOfReset, episodeId);
  }

  @Override
  public void deleteEpisodeItem(String id) {
    execute(__preparedStmtOfItemDelete, id);
  }

  @Override
  public void deleteNavigation(String id) {
    execute(__preparedStmtOfNavigationDelete, id);
  }

  @Override
  public Completable clearHistory() {
    // fromAction defers the statement until subscription and reports any exception from execute as
    // onError. It runs on the subscribing thread unless the caller picks a scheduler.
    return Completable.fromAction(() -> execute(__preparedStmtOfItemsDeleteAll));
  }

  @Override
  public Completable resetProgress() {
    return Completable.fromAction(() -> execute(__preparedStmtOfCurrentClearAll));
  }

  @Override
  public Completable resetPositions() {
    return Completable.fromAction(() -> execute(__preparedStmtOfNavigationsDeleteAll));
  }

  @Override
  public Completable resetStates() {
    return Completable.fromAction(() -> execute(__preparedStmtOfResetAll));
  }

  @Override
  public Completable saveProgress(String episodeId, String episodeItemId, String episodeContentItemId, float progress) {
    // Four placeholders: item id, content item id, progress as a double, then the episode id that
    // selects the row. The lambda captures the values, so every subscription writes the same ones.
    return Completable.fromAction(() -> execute(__preparedStmtOfProgressUpdate, episodeItemId, episodeContentItemId, progress, episodeId));
  }

  @Override
  public Completable saveTime(String episodeId, long timestamp) {
    // The long timestamp boxes to a Long, which execute binds with bindLong; the episode id is
    // bound second.
    return Completable.fromAction(() -> execute(__preparedStmtOfReadingStartUpdate, timestamp, episodeId));
  }

  @Override
  public void deleteBook(String episodeId) {
    execute(__preparedStmtOfCurrentClear, episodeId);
  }

  /** Returns null when no episode has that id. */
  @Override
  public EpisodeWithRelations loadEpisode(String episodeId) {
    // One transaction spans the episode read and every nested query, so items and navigations come
    // from the same database state as the episode row. The finally ends it even when a lookup
    // throws.
    __db.beginTransaction();
    try {
      EpisodeWithRelations _result = null;
      Cursor _cursor = query("SELECT * FROM episodes WHERE id = ?", episodeId);
      try {
        // Only the first matching row is read. With no row the result stays null, and no item or
        // navigation queries run.
        if (_cursor.moveToFirst()) {
          _result = new EpisodeWithRelations();
          // Each column index is looked up by name, so the column order of SELECT * does not
          // matter; a missing column throws IllegalArgumentException.
          _result.episode = new EpisodeEntity(
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "status")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_interactive")) != 0,
              new Date(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "created_date"))),
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "start_reading_timestamp")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "season_id")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "story_id")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "root_item_id")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded")) != 0,
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "current_episode_item")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "current_episode_content_item")),
              _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "current_episode_progress")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "modification_date")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "pending_update")) != 0);
        }
      } finally {
        // The cursor is closed before the nested loaders open cursors of their own.
        _cursor.close();
      }
      if (_result != null) {
        _result.episodeItems = loadItems(episodeId);
        _result.navigations = loadNavigations(episodeId);
      }
      // Marking this read-only transaction successful lets endTransaction commit; since it only
      // reads, neither outcome changes data.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private Cursor query(String sql, String arg) {
    // Every lookup here filters on a single string, so the pooled query is acquired with exactly
    // one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    _statement.bindString(1, arg);
    try {
      // With maybeCopy false the live cursor is returned, and no cancellation signal is passed;
      // each caller closes it in its own finally.
      return DBUtil.query(__db, _statement, false, null);
    } finally {
      _statement.release();
    }
  }

  /**
   * Rows are gathered and the cursor is closed before any item gets its nested lookups, so this
   * method never holds two of its cursors open at once.
   */
  private List<EpisodeItemWrapper> loadItems(String episodeId) {
    List<EpisodeItemWrapper> _items = new ArrayList<>();
    Cursor _cursor = query("SELECT * FROM episode_items WHERE episode_id = ?", episodeId);
    try {
      while (_cursor.moveToNext()) {
        EpisodeItemWrapper _item = new EpisodeItemWrapper();
        // The type column holds text and is parsed back to the int code. A non-numeric value
        // throws NumberFormatException and aborts the whole loadEpisode.
        _item.item = new EpisodeItemEntity(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            Integer.parseInt(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type"))),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "background_asset_id")));
        _items.add(_item);
      }
    } finally {
      _cursor.close();
    }
    // Each item costs one content-item query and one user query from this class, plus the asset
    // and chat lookups below. For example, an episode of 3 items issues 1 + 3 + 3 of these queries
    // before counting those lookups.
    for (EpisodeItemWrapper _item : _items) {
      _item.contentItems = loadContentItems(_item.item.id);
      _item.backgroundAsset = assets.findAssetById(_item.item.backgroundAssetId);
      _item.messages = new ArrayList<>();
      _item.notes = new ArrayList<>();
      // Each content item yields one message and one note, in the same order, so messages, notes
      // and contentItems end up with equal sizes.
      for (EpisodeContentItemEntity _content : _item.contentItems) {
        ChatMessageWrapper _message = new ChatMessageWrapper();
        _message.message = _content;
        // The sub item is loaded once and handed to both the message and the note below, so they
        // hold the same object.
        _message.subItem = loadSubItem(_content.subItemId);
        _message.choices = chatContent.loadChoices(_content.subItemId);
        _message.asset = assets.findAssetById(_content.assetId);
        _message.assetMetadata = assets.findMetadataById(_content.assetId);
        _message.effects = new ArrayList<>();
        // Effects are keyed by the content item's own id, and each one is paired with the asset
        // its assetId names.
        for (ChatAssetEntity _effect : chatContent.loadEffects(_content.id)) {
          EffectWithAsset _effectWithAsset = new EffectWithAsset();
          _effectWithAsset.effect = _effect;
          _effectWithAsset.asset = assets.findAssetById(_effect.assetId);
          _message.effects.add(_effectWithAsset);
        }
        _item.messages.add(_message);
        ContentItemWithSubItem _note = new ContentItemWithSubItem();
        _note.contentItem = _content;
        _note.subItem = _message.subItem;
        _item.notes.add(_note);
      }
      // Users and choice history are keyed by the episode item id, not by content item.
      _item.users = loadUsers(_item.item.id);
      _item.choiceHistory = chatContent.loadHistory(_item.item.id);
    }
    return _items;
  }

  /** Returns null when no sub item has that id. */
  private SubItemWrapper loadSubItem(String subItemId) {
    ChatTypeEntity _subItem = chatContent.loadSubItem(subItemId);
    // Without a sub item the lookup stops here, and no details, reference or assets are fetched.
    if (_subItem == null) {
      return null;
    }
    SubItemWrapper _result = new SubItemWrapper();
    _result.subItem = _subItem;
    _result.details = chatContent.loadDetails(subItemId);
    SubItemRef _extra = chatContent.loadExtra(subItemId);
    // Without a reference row, extra is left unset. With one, its url field is looked up as the
    // ringtone asset id, and its hash as both the media asset id and the metadata id.
    if (_extra != null) {
      _result.extra = new AssetPair();
      _result.extra.ringtoneAsset = assets.findAssetById(_extra.url);
      _result.extra.mediaAsset = assets.findAssetById(_extra.hash);
      _result.extra.mediaAssetMetadata = assets.findMetadataById(_extra.hash);
    }
    return _result;
  }

  private List<ChatSummaryWrapper> loadUsers(String episodeItemId) {
    List<ChatSummaryWrapper> _users = new ArrayList<>();
    // Users reach an item through user_episode_item_relation, so a user linked to two items is
    // read, with its avatars, once for each item.
    Cursor _cursor = query("SELECT u.* FROM episode_item_users u INNER JOIN user_episode_item_relation r ON u.id = r.user_id WHERE r.episode_item_id = ?", episodeItemId);
    try {
      while (_cursor.moveToNext()) {
        ChatSummaryWrapper _user = new ChatSummaryWrapper();
        _user.user = new EpisodeItemUserEntity(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "large_avatar_asset_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "user_name")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "user_description")));
        _users.add(_user);
      }
    } finally {
      _cursor.close();
    }
    // Avatar lookups run only after the cursor is closed, as in loadItems.
    for (ChatSummaryWrapper _user : _users) {
      _user.avatar = assets.findAssetById(_user.user.assetId);
      _user.largeAvatar = assets.findAssetById(_user.user.largeAvatarAssetId);
    }
    return _users;
  }

  private List<EpisodeContentItemEntity> loadContentItems(String episodeItemId) {
    List<EpisodeContentItemEntity> _items = new ArrayList<>();
    Cursor _cursor = query("SELECT * FROM episode_content_items WHERE episode_item_id = ?", episodeItemId);
    try {
      // The sub_item_id index is found once because each row uses it twice. isNull maps SQL NULL
      // back to null, matching the bindNull in the insert adapter.
      final int _subItemIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_item_id");
      while (_cursor.moveToNext()) {
        // The type is parsed from its text form, as in loadItems.
        _items.add(new EpisodeContentItemEntity(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")),
            Integer.parseInt(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type"))),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium")) != 0,
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "text")),
            _cursor.isNull(_subItemIndex) ? null : _cursor.getString(_subItemIndex),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "episode_item_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "phone_call_accepted")) != 0));
      }
    } finally {
      _cursor.close();
    }
    return _items;
  }

  /**
   * Navigation rows are read first. Each navigation then gets its transitions from a separate
   * cursor, closed in its own finally before the next navigation is queried.
   */
  private List<NavigationWithTransitions> loadNavigations(String episodeId) {
    List<NavigationWithTransitions> _items = new ArrayList<>();
    Cursor _cursor = query("SELECT * FROM navigation_items WHERE episode_id = ?", episodeId);
    try {
      while (_cursor.moveToNext()) {
        NavigationWithTransitions _item = new NavigationWithTransitions();
        _item.navigationItem = new NavigationItemEntity(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id")));
        _items.add(_item);
      }
    } finally {
      _cursor.close();
    }
    for (NavigationWithTransitions _item : _items) {
      _item.transitions = new ArrayList<>();
      Cursor _transitions = query("SELECT * FROM navigation_transition_items WHERE navigation_item_id = ?", _item.navigationItem.id);
      try {
        while (_transitions.moveToNext()) {
          // navigation_type is parsed back from text; a value that is not a decimal integer throws
          // and aborts the episode load.
          _item.transitions.add(new NavigationTransitionEntity(
              _transitions.getString(CursorUtil.getColumnIndexOrThrow(_transitions, "id")),
              Integer.parseInt(_transitions.getString(CursorUtil.getColumnIndexOrThrow(_transitions, "navigation_type"))),
              _transitions.getString(CursorUtil.getColumnIndexOrThrow(_transitions, "destination_id")),
              _transitions.getString(CursorUtil.getColumnIndexOrThrow(_transitions, "navigation_item_id"))));
        }
      } finally {
        _transitions.close();
      }
    }
    return _items;
  }
}
