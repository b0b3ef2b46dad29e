/*
 * Holds a reusable SQL statement that deletes every product_details row whose product equals its
 * one parameter; ProductDetailsDao.deleteProduct runs it.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductDetailsDelete extends SharedSQLiteStatement {
  public ProductDetailsDelete(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM product_details WHERE product=?";
  }
}
