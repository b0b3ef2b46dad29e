/*
 * Stores and reads local notification rows, and the history of those already recorded, through one
 * RoomDatabase. updateChapter writes a StoryEpisodeEntity into local_notifications right away on
 * the calling thread. saveChapter, loadChapters and deleteChapter instead put their database work
 * inside a Callable, so their queries run only when that Callable's call method is invoked.
 * loadChapters returns the notifications of an episode that have no history row yet. deleteChapter
 * clears an episode's history, so that episode's notifications are returned by loadChapters again.
 */
package app.story.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.chatdata.NotificationEntity;
import app.chatdata.StoryEpisodeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocalNotificationDao implements ChapterStore {
  /**
   * Database behind every statement and adapter below; each write method begins and ends its
   * transaction on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes StoryEpisodeEntity rows into local_notifications with INSERT OR REPLACE, so saving a
   * row with an existing key overwrites the stored one.
   */
  public final LocalNotificationInsertAdapter __insertionAdapterOfLocalNotificationEntity;

  /**
   * Writes NotificationEntity rows into local_notifications_history, and likewise replaces any row
   * with a clashing key.
   */
  public final LocalNotificationHistoryInsertAdapter __insertionAdapterOfNotificationEntity;

  /**
   * Reusable delete of history rows by episode_id; each use acquires it and releases it afterwards
   * so it can be acquired again.
   */
  public final LocalNotificationHistoryDelete __preparedStmtOfDeleteLocalNotificationHistoryDelete;

  public LocalNotificationDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalNotificationEntity = new LocalNotificationInsertAdapter(__db);
    this.__insertionAdapterOfNotificationEntity = new LocalNotificationHistoryInsertAdapter(__db);
    this.__preparedStmtOfDeleteLocalNotificationHistoryDelete = new LocalNotificationHistoryDelete(__db);
  }

  /**
   * Blocking write on the calling thread. The row is committed only if g returns normally; if it
   * throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public void updateChapter(final StoryEpisodeEntity vararg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalNotificationEntity.g(vararg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ei.a_2 saveChapter(final NotificationEntity vararg) {
    // Unlike updateChapter, this insert runs only when call is invoked, and it makes no
    // assertNotSuspendingTransaction check. It returns null because the result type is Void.
    return new ni.f_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotificationEntity.g(vararg);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ei.t_2<List<StoryEpisodeEntity>> loadChapters(final String episodeId) {
    // The LEFT JOIN keeps every notification of the episode, and h.notification_id is NULL only
    // for those with no history row, so recorded ones drop out. For example, notifications a and b
    // with a history row for a yield just b. Rows come back sorted by ascending order.
    final String _sql = "\n        SELECT l.id, l.body, l.title, l.`order`, l.episode_id, l.story_id\n        FROM local_notifications l\n        LEFT JOIN local_notifications_history h ON l.id = h.notification_id\n        WHERE l.episode_id=? AND h.notification_id is NULL\n        ORDER BY `order` ASC\n    ";
    // The query is released only in finalize below, not after the cursor is read, so it stays
    // bound if the Callable is called more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, episodeId);
    return j1.v_2.b(new Callable<List<StoryEpisodeEntity>>() {
      @Override
      public List<StoryEpisodeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // These fixed positions follow the SELECT list; if that list is reordered, these indexes
          // must change with it.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfBody = 1;
          final int _cursorIndexOfTitle = 2;
          final int _cursorIndexOfOrder = 3;
          final int _cursorIndexOfEpisodeId = 4;
          final int _cursorIndexOfStoryId = 5;
          // An episode with no remaining notifications yields an empty list, not null.
          final List<StoryEpisodeEntity> _result = new ArrayList<StoryEpisodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoryEpisodeEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpOrder;
            // order is read without the isNull check that the string columns get.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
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
            // The constructor takes order last, unlike its fourth place in the cursor, so the
            // arguments are reordered here.
            _item = new StoryEpisodeEntity(_tmpId,_tmpBody,_tmpTitle,_tmpEpisodeId,_tmpStoryId,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once the callable is collected
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ei.a_2 deleteChapter(final String episodeId) {
    return ei.a_2.f(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired inside call, so each run binds its own episodeId and
        // releases the statement in finally after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalNotificationHistoryDelete.acquire();
        int _argIndex = 1;
        // A null episodeId binds NULL, and since episode_id = NULL is never true in SQL, nothing
        // is deleted.
        if (episodeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, episodeId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLocalNotificationHistoryDelete.release(_stmt);
        }
      }
    });
  }
}
