/*
 * Binds a ProductDetailsEntity to the insert statement that b returns, placeholder by placeholder
 * in the SQL column order. d binds the string fields with SQL NULL for a Java null and turns
 * canPurchase into 1 or 0. ProductDetailsDao reads that column back with any nonzero value meaning
 * true. Under INSERT OR REPLACE, a row with a clashing key overwrites the stored one.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import billing2.ProductDetailsEntity;
import app.dispatch.i_2;

public final class ProductDetailsInsertAdapter extends i_2 {
  public ProductDetailsInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object value) {
    ProductDetailsEntity entity = (ProductDetailsEntity) value;
    value = entity.product;
    if (value == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, (String) value);
    }

    // SQLite has no boolean type, so true binds 1 and false binds 0; this field has no null
    // branch.
    statement.bindLong(2, (long) (entity.canPurchase ? 1 : 0));
    value = entity.type;
    if (value == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, (String) value);
    }

    value = entity.offerToken;
    if (value == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, (String) value);
    }

    // billingPeriod, price and originalPrice are all bound as text, so prices stay in whatever
    // string form the entity holds.
    value = entity.billingPeriod;
    if (value == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, (String) value);
    }

    value = entity.price;
    if (value == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, (String) value);
    }

    value = entity.originalPrice;
    if (value == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, (String) value);
    }

    value = entity.title;
    if (value == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, (String) value);
    }

    value = entity.description;
    if (value == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, (String) value);
    }

    value = entity.originalJson;
    if (value == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, (String) value);
    }

  }

  @Override
  public final String b() {
    // The column list order must match the placeholder numbers used in d. Adding a column needs a
    // new placeholder here and a matching binding there.
    return "INSERT OR REPLACE INTO `product_details` (`product`,`can_purchase`,`type`,`offer_token`,`billing_period`,`price`,`original_price`,`title`,`description`,`original_json`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }
}
