/*
 * Holds the INSERT OR REPLACE into sub_item_extra and binds one SubItemRef to it. The url field is
 * written to ringtone_asset_id and hash to media_asset_id, the columns ChatContentDao.loadExtra
 * reads back.
 */
package app.story.db;

import app.story.entity.SubItemRef;

public final class SubItemExtraInsert extends j1.i_2 {
  public SubItemExtraInsert(j1.r_2 database) {
    super(database);
  }

  @Override
  public String b() {
    final String _query = "INSERT OR REPLACE INTO `sub_item_extra` (`sub_item_id`,`ringtone_asset_id`,`media_asset_id`) VALUES (?,?,?)";
    return _query;
  }

  @Override
  public void d(n1.f_2 stmt, Object o) {
    SubItemRef value = (SubItemRef) o;
    if (value.subItemId == null) {
      stmt.E(1);
    } else {
      stmt.t(1, value.subItemId);
    }
    if (value.url == null) {
      stmt.E(2);
    } else {
      stmt.t(2, value.url);
    }
    if (value.hash == null) {
      stmt.E(3);
    } else {
      stmt.t(3, value.hash);
    }
  }
}
