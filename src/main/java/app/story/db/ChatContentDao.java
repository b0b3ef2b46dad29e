/*
 * Reads and writes the chat tables (sub_items, chat_choices, sub_item_details, sub_item_extra and
 * effects), plus episode_choices_history and one column of episode_content_items, through one
 * shared j1.r_2 database. The constructor builds one statement helper per kind of write, two of
 * them as anonymous j1.i_2 subclasses, and the interface methods reuse those helpers. The
 * immediate writes call b and then c, run the helper inside try, reach q only if it returns, and
 * call l in finally. The history and flag methods put their SQL inside a Callable and return it
 * wrapped, so nothing runs until that Callable is invoked. The plain load methods share the
 * private query helper, which binds a single string argument.
 */
package app.story.db;

import android.database.Cursor;


import app.chatdata.ChatAssetEntity;
import app.chatdata.ChatChoicesHistoryEntity;
import app.chatdata.ChatSubItemEntity;
import app.chatdata.ChatTypeEntity;
import app.story.entity.SubItemEntity;
import app.story.entity.SubItemRef;

import app.db.DateConverter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ChatContentDao implements SettingsStore {
  /**
   * Shared by every helper built in the constructor and by every method below.
   */
  public final j1.r_2 database;

  public final j1.i_2 subItemInsert;

  public final ChatChoiceInsert chatChoiceInsert;

  public final SubItemDetailInsert subItemDetailInsert;

  public final SubItemExtraInsert subItemExtraInsert;

  public final j1.i_2 effectInsert;

  public final DateConverter converter = new DateConverter();

  public final EpisodeHistoryInsert episodeHistoryInsert;

  public final UpdatePhoneCallAccepted phoneCallUpdate;

  public final DeleteChatChoices deleteChatChoices;

  public final DeleteSubItemDetails deleteSubItemDetails;

  public final DeleteHistoryByEpisode deleteHistoryByEpisode;

  public final DeleteHistoryByNavigation deleteHistoryByNavigation;

  /** For a caller that holds the database as a RoomDatabase (it is the generated j1.r_2 one). */
  public ChatContentDao(androidx.room.RoomDatabase database) {
    // A RoomDatabase that is not a j1.r_2 makes this cast throw ClassCastException before any
    // helper is built.
    this((j1.r_2) database);
  }

  public ChatContentDao(j1.r_2 database) {
    this.database = database;
    // Writes a ChatTypeEntity into sub_items. The type is stored as its String.valueOf text, which
    // loadSubItem turns back with Integer.parseInt, so a type of 3 is stored as "3" and read back
    // as 3.
    this.subItemInsert = new j1.i_2(database) {
      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `sub_items` (`id`,`type`) VALUES (?,?)";
      }

      @Override
      public void d(n1.f_2 stmt, Object o) {
        ChatTypeEntity value = (ChatTypeEntity) o;
        if (value.id == null) {
          stmt.E(1);
        }
        else {
          stmt.t(1, value.id);
        }
        Objects.requireNonNull(converter);
        stmt.t(2, String.valueOf(value.type));
      }
    };
    this.chatChoiceInsert = new ChatChoiceInsert(database);
    this.subItemDetailInsert = new SubItemDetailInsert(database);
    this.subItemExtraInsert = new SubItemExtraInsert(database);
    // Writes a ChatAssetEntity into effects. The type is stored as text, as in sub_items, and
    // count fills repeat_count. loadEffects reads these columns back by name in the same order for
    // the ChatAssetEntity constructor.
    this.effectInsert = new j1.i_2(database) {
      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `effects` (`id`,`type`,`repeat_count`,`asset_id`,`chat_content_item_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void d(n1.f_2 stmt, Object o) {
        ChatAssetEntity value = (ChatAssetEntity) o;
        if (value.id == null) {
          stmt.E(1);
        }
        else {
          stmt.t(1, value.id);
        }
        Objects.requireNonNull(converter);
        stmt.t(2, String.valueOf(value.type));
        stmt.X(3, value.count);
        if (value.assetId == null) {
          stmt.E(4);
        }
        else {
          stmt.t(4, value.assetId);
        }
        if (value.chatContentItemId == null) {
          stmt.E(5);
        }
        else {
          stmt.t(5, value.chatContentItemId);
        }
      }
    };
    this.episodeHistoryInsert = new EpisodeHistoryInsert(database);
    this.phoneCallUpdate = new UpdatePhoneCallAccepted(database);
    this.deleteChatChoices = new DeleteChatChoices(database);
    this.deleteSubItemDetails = new DeleteSubItemDetails(database);
    this.deleteHistoryByEpisode = new DeleteHistoryByEpisode(database);
    this.deleteHistoryByNavigation = new DeleteHistoryByNavigation(database);
  }

  /**
   * Hands the whole list to subItemInsert.f inside one c/q/l bracket rather than one bracket per
   * entity. If any row throws, q is skipped, and l in finally still runs.
   */
  @Override
  public void saveBatch(List<ChatTypeEntity> entities) {
    database.b();
    database.c();
    try {
      subItemInsert.f(entities);
      database.q();
    } finally {
      database.l();
    }
  }

  /**
   * Stores one chat choice through chatChoiceInsert, using the same b, c, q, l bracket as
   * saveBatch.
   */
  @Override
  public void saveAccount(ChatSubItemEntity choice) {
    database.b();
    database.c();
    try {
      chatChoiceInsert.g(choice);
      database.q();
    } finally {
      database.l();
    }
  }

  /**
   * Deletes every chat_choices row whose sub_item_id equals the argument.
   */
  @Override
  public void removeSetting(final String subItemId) {
    database.b();
    // The statement comes from a, is bound at index 1 and run with y. It is passed back to
    // deleteChatChoices.c in finally, so that call happens even when y throws.
    final n1.f_2 _stmt = deleteChatChoices.a();
    int _argIndex = 1;
    if (subItemId == null) {
      _stmt.E(_argIndex);
    } else {
      _stmt.t(_argIndex, subItemId);
    }
    database.c();
    try {
      _stmt.y();
      database.q();
    } finally {
      database.l();
      deleteChatChoices.c(_stmt);
    }
  }

  /**
   * Stores one SubItemEntity into sub_item_details through subItemDetailInsert.
   */
  @Override
  public void saveState(SubItemEntity detail) {
    database.b();
    database.c();
    try {
      subItemDetailInsert.g(detail);
      database.q();
    } finally {
      database.l();
    }
  }

  /**
   * Deletes the sub_item_details rows for one sub item. Binding and the c call in finally work the
   * same way as in removeSetting.
   */
  @Override
  public void deleteSetting(final String subItemId) {
    database.b();
    final n1.f_2 _stmt = deleteSubItemDetails.a();
    int _argIndex = 1;
    if (subItemId == null) {
      _stmt.E(_argIndex);
    } else {
      _stmt.t(_argIndex, subItemId);
    }
    database.c();
    try {
      _stmt.y();
      database.q();
    } finally {
      database.l();
      deleteSubItemDetails.c(_stmt);
    }
  }

  /**
   * Stores one SubItemRef into sub_item_extra through subItemExtraInsert.
   */
  @Override
  public void saveSession(SubItemRef extra) {
    database.b();
    database.c();
    try {
      subItemExtraInsert.g(extra);
      database.q();
    } finally {
      database.l();
    }
  }

  /**
   * Stores one ChatAssetEntity into effects through effectInsert.
   */
  @Override
  public void saveLink(ChatAssetEntity effect) {
    database.b();
    database.c();
    try {
      effectInsert.g(effect);
      database.q();
    } finally {
      database.l();
    }
  }

  /**
   * Nothing is written when this method is called. The insert runs inside the Callable given to
   * ni.f_2, so it happens only when that Callable is invoked, and call returns null because there
   * is no value to report.
   */
  @Override
  public ei.a_2 saveItem(final ChatChoicesHistoryEntity item) {
    return new ni.f_2(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        database.c();
        try {
          episodeHistoryInsert.g(item);
          database.q();
        } finally {
          database.l();
        }
        return null;
      }
    });
  }

  /**
   * Reads the episode_choices_history rows for one episode. The argument is bound once, here, so
   * every later run of the Callable reuses the same episode id. finalize calls h on the statement
   * when the Callable is garbage-collected.
   */
  @Override
  public ei.t_2<List<ChatChoicesHistoryEntity>> loadItems(String episodeId) {
    final String _sql = "SELECT * FROM episode_choices_history WHERE episode_id=?";
    final j1.t_2 _statement = j1.t_2.g(_sql, 1);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.E(_argIndex);
    } else {
      _statement.t(_argIndex, episodeId);
    }
    return j1.v_2.b(new Callable<List<ChatChoicesHistoryEntity>>() {
      @Override
      public void finalize() {
        _statement.h();
      }

      @Override
      public List<ChatChoicesHistoryEntity> call() throws Exception {
        // The cursor is closed in finally even if a column lookup or a read throws. With no ORDER
        // BY, rows come back in whatever order SQLite yields.
        final Cursor _cursor = l1.c_2.b(database, _statement, false);
        try {
          final int _cursorIndexOfNavigationId = l1.b_2.b(_cursor, "navigation_id");
          final int _cursorIndexOfTransitionId = l1.b_2.b(_cursor, "transition_id");
          final int _cursorIndexOfEpisodeItemId = l1.b_2.b(_cursor, "episode_item_id");
          final int _cursorIndexOfEpisodeId = l1.b_2.b(_cursor, "episode_id");
          final int _cursorIndexOfStoryId = l1.b_2.b(_cursor, "story_id");
          final int _cursorIndexOfOrder = l1.b_2.b(_cursor, "order");
          // The list is pre-sized to the row count. An episode with no rows gives an empty list,
          // not null.
          final List<ChatChoicesHistoryEntity> _result = new ArrayList<ChatChoicesHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpNavigationId;
            if (_cursor.isNull(_cursorIndexOfNavigationId)) {
              _tmpNavigationId = null;
            } else {
              _tmpNavigationId = _cursor.getString(_cursorIndexOfNavigationId);
            }
            final String _tmpTransitionId;
            if (_cursor.isNull(_cursorIndexOfTransitionId)) {
              _tmpTransitionId = null;
            } else {
              _tmpTransitionId = _cursor.getString(_cursorIndexOfTransitionId);
            }
            final String _tmpEpisodeItemId;
            if (_cursor.isNull(_cursorIndexOfEpisodeItemId)) {
              _tmpEpisodeItemId = null;
            } else {
              _tmpEpisodeItemId = _cursor.getString(_cursorIndexOfEpisodeItemId);
            }
            final String _tmpEpisodeId;
            if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            }
            final String _tmpStoryId;
            if (_cursor.isNull(_cursorIndexOfStoryId)) {
              _tmpStoryId = null;
            } else {
              _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
            }
            // Unlike the string columns, order has no isNull check, because it feeds a primitive
            // int.
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ChatChoicesHistoryEntity _item = new ChatChoicesHistoryEntity(_tmpNavigationId,_tmpTransitionId,_tmpEpisodeItemId,_tmpEpisodeId,_tmpStoryId,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns ei.a_2.f wrapping a Callable that deletes every episode_choices_history row with the
   * given episode_id. Nothing is deleted until that Callable runs.
   */
  @Override
  public ei.a_2 loadSetting(final String episodeId) {
    return ei.a_2.f(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // The statement is taken inside call, so the a and c calls pair up within each run.
        final n1.f_2 _stmt = deleteHistoryByEpisode.a();
        int _argIndex = 1;
        if (episodeId == null) {
          _stmt.E(_argIndex);
        } else {
          _stmt.t(_argIndex, episodeId);
        }
        database.c();
        try {
          _stmt.y();
          database.q();
        } finally {
          database.l();
          deleteHistoryByEpisode.c(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * Same shape as loadSetting, but it deletes the history rows that match navigation_id.
   */
  @Override
  public ei.a_2 loadSession(final String navigationId) {
    return ei.a_2.f(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final n1.f_2 _stmt = deleteHistoryByNavigation.a();
        int _argIndex = 1;
        if (navigationId == null) {
          _stmt.E(_argIndex);
        } else {
          _stmt.t(_argIndex, navigationId);
        }
        database.c();
        try {
          _stmt.y();
          database.q();
        } finally {
          database.l();
          deleteHistoryByNavigation.c(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * Wraps an UPDATE of phone_call_accepted for one episode_content_items id. It runs only when the
   * Callable is invoked.
   */
  @Override
  public ei.a_2 setFlag(final String id, final boolean isAccepted) {
    return ei.a_2.f(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final n1.f_2 _stmt = phoneCallUpdate.a();
        int _argIndex = 1;
        // The boolean is bound as 1 for true and 0 for false at index 1, the SET placeholder in
        // UpdatePhoneCallAccepted. The id fills index 2, in the WHERE clause.
        final int _tmp = isAccepted ? 1 : 0;
        _stmt.X(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.E(_argIndex);
        } else {
          _stmt.t(_argIndex, id);
        }
        database.c();
        try {
          _stmt.y();
          database.q();
        } finally {
          database.l();
          phoneCallUpdate.c(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * Acquires a pooled RoomSQLiteQuery with one argument, binds the string or SQL NULL, and runs it
   * through DBUtil.query. The query is released in finally once the cursor is obtained, and the
   * caller must close the cursor. A null argument makes the comparison with the placeholder false
   * for every row, so a lookup by null returns nothing.
   */
  private Cursor query(String sql, String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    if (arg == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, arg);
    }
    try {
      return DBUtil.query(database, _statement, false, null);
    } finally {
      _statement.release();
    }
  }

  /** Returns null when no sub item has that id. */
  public ChatTypeEntity loadSubItem(String id) {
    // A null id also gives null, because the bound NULL never compares equal. Only the first
    // matching row is used. Non-numeric type text makes Integer.parseInt throw
    // NumberFormatException, and a missing column makes getColumnIndexOrThrow throw
    // IllegalArgumentException.
    final Cursor _cursor = query("SELECT * FROM sub_items WHERE id = ?", id);
    try {
      return _cursor.moveToFirst() ? new ChatTypeEntity(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
          Integer.parseInt(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type")))) : null;
    } finally {
      _cursor.close();
    }
  }

  public List<SubItemEntity> loadDetails(String subItemId) {
    // Returns every matching sub_item_details row in no set order, or an empty list when none
    // match. Column indices are looked up by name on each row.
    final Cursor _cursor = query("SELECT * FROM sub_item_details WHERE sub_item_id = ?", subItemId);
    try {
      final List<SubItemEntity> _result = new ArrayList<SubItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new SubItemEntity(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sub_item_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "body"))));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /** Returns null when the sub item has no extra. */
  public SubItemRef loadExtra(String subItemId) {
    // A null subItemId gives null, as a missing row does. ringtone_asset_id and media_asset_id are
    // passed to the SubItemRef constructor in the column order SubItemExtraInsert writes them.
    final Cursor _cursor = query("SELECT * FROM sub_item_extra WHERE sub_item_id = ?", subItemId);
    try {
      return _cursor.moveToFirst() ? new SubItemRef(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sub_item_id")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_asset_id")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "media_asset_id"))) : null;
    } finally {
      _cursor.close();
    }
  }

  public List<ChatSubItemEntity> loadChoices(String subItemId) {
    // `order` is backquoted because ORDER is an SQL keyword. Sorting by it returns choices in
    // ascending order value: stored orders 2, 0 and 1 come back as 0, 1, 2.
    final Cursor _cursor = query("SELECT * FROM chat_choices WHERE sub_item_id = ? ORDER BY `order`", subItemId);
    try {
      final List<ChatSubItemEntity> _result = new ArrayList<ChatSubItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ChatSubItemEntity(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "order")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sub_item_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "body"))));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * type is parsed from the text effectInsert stores, so a stored "2" comes back as 2. Non-numeric
   * text throws NumberFormatException.
   */
  public List<ChatAssetEntity> loadEffects(String contentItemId) {
    final Cursor _cursor = query("SELECT * FROM effects WHERE chat_content_item_id = ?", contentItemId);
    try {
      final List<ChatAssetEntity> _result = new ArrayList<ChatAssetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ChatAssetEntity(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            Integer.parseInt(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type"))),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_count")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "chat_content_item_id"))));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Filters by episode_item_id, whereas loadItems filters by episode_id and defers its read. This
   * method reads at once on the calling thread.
   */
  public List<ChatChoicesHistoryEntity> loadHistory(String episodeItemId) {
    final Cursor _cursor = query("SELECT * FROM episode_choices_history WHERE episode_item_id = ?", episodeItemId);
    try {
      final List<ChatChoicesHistoryEntity> _result = new ArrayList<ChatChoicesHistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ChatChoicesHistoryEntity(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "transition_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "episode_item_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "story_id")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "order"))));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
