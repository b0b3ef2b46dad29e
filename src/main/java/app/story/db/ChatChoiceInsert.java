/*
 * Builds the INSERT OR REPLACE that stores one ChatSubItemEntity in chat_choices and binds its
 * five fields to the placeholders. ChatContentDao.saveAccount passes each choice in through g.
 * Under SQLite, a row that conflicts on a unique or primary key is replaced instead of raising an
 * error.
 */
package app.story.db;

import app.chatdata.ChatSubItemEntity;

public final class ChatChoiceInsert extends j1.i_2 {
  public ChatChoiceInsert(j1.r_2 database) {
    super(database);
  }

  @Override
  public String b() {
    final String _query = "INSERT OR REPLACE INTO `chat_choices` (`id`,`order`,`sub_item_id`,`title`,`body`) VALUES (?,?,?,?,?)";
    return _query;
  }

  @Override
  public void d(n1.f_2 stmt, Object o) {
    ChatSubItemEntity value = (ChatSubItemEntity) o;
    if (value.id == null) {
      stmt.E(1);
    } else {
      stmt.t(1, value.id);
    }
    stmt.X(2, value.order);
    if (value.subItemId == null) {
      stmt.E(3);
    } else {
      stmt.t(3, value.subItemId);
    }
    if (value.title == null) {
      stmt.E(4);
    } else {
      stmt.t(4, value.title);
    }
    if (value.body == null) {
      stmt.E(5);
    } else {
      stmt.t(5, value.body);
    }
  }
}
