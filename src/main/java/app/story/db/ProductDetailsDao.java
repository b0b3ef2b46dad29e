/*
 * Keeps billing product details in the product_details table of one RoomDatabase. saveProduct,
 * findProduct and deleteProduct run on the calling thread, and each of the two writes uses its own
 * transaction. loadProducts puts its query inside a Callable that runs only when called.
 * storeProduct wraps a call to ProductMapper.mapProductDetails, which receives this DAO. Rows map
 * to ProductDetailsEntity, with can_purchase stored as an integer and read back as a boolean.
 */
package app.story.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.android.billingclient.api.ProductDetails;
import billing2.ProductDetailsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProductDetailsDao implements ProductStore {
  /**
   * Database behind every query and write here; all transactions below begin and end on it.
   */
  public final RoomDatabase __db;

  /**
   * Reusable delete by product; deleteProduct acquires it and releases it in finally.
   */
  public final ProductDetailsDelete deleteStatement;

  /**
   * Writes ProductDetailsEntity rows with INSERT OR REPLACE, so saving a row with an existing key
   * overwrites it.
   */
  public final ProductDetailsInsertAdapter 
      __insertionAdapterOfProductDetailsEntity;

  public ProductDetailsDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductDetailsEntity = new ProductDetailsInsertAdapter(__db);
    new AtomicBoolean(false);
    this.deleteStatement = new ProductDetailsDelete(__db);
  }

  /**
   * Blocking write on the calling thread. The row is committed only if g returns normally; any
   * exception leaves setTransactionSuccessful uncalled, so endTransaction rolls the write back.
   */
  @Override
  public void saveProduct(final ProductDetailsEntity vararg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductDetailsEntity.g(vararg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ProductDetailsEntity findProduct(final String product, final String offerToken) {
    // Matches on both columns at once; only the first matching row is turned into an entity below.
    final String _sql = "SELECT * FROM product_details WHERE product = ? AND offer_token = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, product);
    _argIndex = 2;
    // A null offerToken binds NULL, and offer_token = NULL is never true in SQL. A row stored with
    // a NULL offer token is therefore not found this way, and the method returns null.
    if (offerToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offerToken);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike in loadProducts, the query runs right here on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // SELECT * fixes no column order, so each index is looked up by name, and a missing column
      // makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "can_purchase");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOfferToken = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_token");
      final int _cursorIndexOfBillingPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_period");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
      final ProductDetailsEntity _result;
      // With no matching row, _result stays null and callers get null back.
      if (_cursor.moveToFirst()) {
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final boolean _tmpCanPurchase;
        final int _tmp;
        // Any nonzero integer reads as true; for example, 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfCanPurchase);
        _tmpCanPurchase = _tmp != 0;
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        final String _tmpOfferToken;
        if (_cursor.isNull(_cursorIndexOfOfferToken)) {
          _tmpOfferToken = null;
        } else {
          _tmpOfferToken = _cursor.getString(_cursorIndexOfOfferToken);
        }
        final String _tmpBillingPeriod;
        if (_cursor.isNull(_cursorIndexOfBillingPeriod)) {
          _tmpBillingPeriod = null;
        } else {
          _tmpBillingPeriod = _cursor.getString(_cursorIndexOfBillingPeriod);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final String _tmpOriginalPrice;
        if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
          _tmpOriginalPrice = null;
        } else {
          _tmpOriginalPrice = _cursor.getString(_cursorIndexOfOriginalPrice);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpOriginalJson;
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _tmpOriginalJson = null;
        } else {
          _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        }
        _result = new ProductDetailsEntity(_tmpProductId,_tmpCanPurchase,_tmpProductType,_tmpOfferToken,_tmpBillingPeriod,_tmpPrice,_tmpOriginalPrice,_tmpTitle,_tmpDescription,_tmpOriginalJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use, because nothing here outlives the method.
      _statement.release();
    }
  }

  @Override
  public ei.t_2<List<ProductDetailsEntity>> loadProducts(final String product) {
    // Returns every row whose product matches, mapped the same way as in findProduct. There is no
    // ORDER BY, so the row order is whatever SQLite yields.
    final String _sql = "SELECT * FROM product_details WHERE product=?";
    // Bound once here and released in finalize rather than after the cursor closes, so the
    // Callable can be called more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, product);
    return j1.v_2.b(new Callable<List<ProductDetailsEntity>>() {
      @Override
      public List<ProductDetailsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "can_purchase");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOfferToken = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_token");
          final int _cursorIndexOfBillingPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_period");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
          // No match gives an empty list, not null.
          final List<ProductDetailsEntity> _result = new ArrayList<ProductDetailsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductDetailsEntity _item;
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final boolean _tmpCanPurchase;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanPurchase);
            _tmpCanPurchase = _tmp != 0;
            final String _tmpProductType;
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmpProductType = null;
            } else {
              _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
            }
            final String _tmpOfferToken;
            if (_cursor.isNull(_cursorIndexOfOfferToken)) {
              _tmpOfferToken = null;
            } else {
              _tmpOfferToken = _cursor.getString(_cursorIndexOfOfferToken);
            }
            final String _tmpBillingPeriod;
            if (_cursor.isNull(_cursorIndexOfBillingPeriod)) {
              _tmpBillingPeriod = null;
            } else {
              _tmpBillingPeriod = _cursor.getString(_cursorIndexOfBillingPeriod);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpOriginalPrice;
            if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
              _tmpOriginalPrice = null;
            } else {
              _tmpOriginalPrice = _cursor.getString(_cursorIndexOfOriginalPrice);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpOriginalJson;
            if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
              _tmpOriginalJson = null;
            } else {
              _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
            }
            _item = new ProductDetailsEntity(_tmpProductId,_tmpCanPurchase,_tmpProductType,_tmpOfferToken,_tmpBillingPeriod,_tmpPrice,_tmpOriginalPrice,_tmpTitle,_tmpDescription,_tmpOriginalJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive for later calls.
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

  /**
   * Blocking delete on the calling thread. The statement is released in finally even if the delete
   * throws, so the shared statement can be acquired again.
   */
  @Override
  public void deleteProduct(final String product) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    // product is bound with bindString and has no null branch, unlike offerToken in findProduct.
    _stmt.bindString(_argIndex, product);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  /**
   * Whatever ProductMapper.mapProductDetails does through this DAO runs inside one transaction. An
   * exception skips setTransactionSuccessful, so that work rolls back. The same ProductDetails is
   * returned.
   */
  @Override
  public ProductDetails storeProduct(final ProductDetails product) {
    __db.beginTransaction();
    try {
      ProductMapper.mapProductDetails(this, product);
      __db.setTransactionSuccessful();
      return product;
    } finally {
      __db.endTransaction();
    }
  }
}
