/*
 * Holds the INSERT OR REPLACE into sub_item_details and binds one SubItemEntity to it.
 * ChatContentDao.saveState passes entities in through g.
 */
package app.story.db;

import app.story.entity.SubItemEntity;

public final class SubItemDetailInsert extends j1.i_2 {
  public SubItemDetailInsert(j1.r_2 database) {
    super(database);
  }

  @Override
  public String b() {
    final String _query = "INSERT OR REPLACE INTO `sub_item_details` (`id`,`sub_item_id`,`title`,`body`) VALUES (?,?,?,?)";
    return _query;
  }

  @Override
  public void d(n1.f_2 stmt, Object o) {
    SubItemEntity value = (SubItemEntity) o;
    if (value.id == null) {
      stmt.E(1);
    } else {
      stmt.t(1, value.id);
    }
    if (value.subItemId == null) {
      stmt.E(2);
    } else {
      stmt.t(2, value.subItemId);
    }
    if (value.title == null) {
      stmt.E(3);
    } else {
      stmt.t(3, value.title);
    }
    if (value.body == null) {
      stmt.E(4);
    } else {
      stmt.t(4, value.body);
    }
  }
}
