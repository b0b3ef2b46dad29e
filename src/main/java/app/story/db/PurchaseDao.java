package app.story.db;

import android.database.Cursor;

import billing2.PurchaseWrapper;

import com.android.billingclient.api.Purchase;

import app.db.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes PurchaseWrapper rows in the purchases table. The Purchase itself is kept as one
 * text column and rebuilt by the converter when read.
 */
public final class PurchaseDao implements PurchaseStore {
    public final DateConverter converter = new DateConverter();

    public final androidx.room.RoomDatabase database;

    public final androidx.room.EntityInsertionAdapter insertPurchase;

    public final PurchaseDeleteAllQuery deleteAllStatement;

    public final PurchaseDeleteByTokenQuery deleteByTokenStatement;

    public PurchaseDao(androidx.room.RoomDatabase database) {
        super();
        this.database = database;
        // INSERT OR ABORT makes a row that hits a constraint fail the statement, instead of the
        // row being skipped or replaced.
        this.insertPurchase = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // An id of 0 is bound as NULL through nullif, so an INTEGER PRIMARY KEY column can
                // pick its own value. Any other id is written as given.
                return "INSERT OR ABORT INTO `purchases` (`data`,`product`,`purchase_token`,`purchase_state`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
                // Bind positions follow the column list above: 1 data, 2 product, 3
                // purchase_token, 4 purchase_state, 5 id.
                PurchaseWrapper value = (PurchaseWrapper) o;
                Purchase purchase = value.purchase;
                // Stored as the original JSON and the signature joined by '|'
                String _tmp = purchase.getOriginalJson() + "|" + purchase.getSignature();
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                if (value.product == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.product);
                }
                if (value.purchaseToken == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.purchaseToken);
                }
                stmt.bindLong(4, value.count);
                stmt.bindLong(5, value.id);
            }
        };
        this.deleteAllStatement = new PurchaseDeleteAllQuery(database);
        this.deleteByTokenStatement = new PurchaseDeleteByTokenQuery(database);
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<PurchaseWrapper>> loadPurchases(String productId) {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM purchases WHERE product=?", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, productId);
        // The query text and the bound product are fixed here. Each run of the callable repeats
        // the query and builds a fresh list, which is empty when no row matches.
        return androidx.room.rxjava3.RxRoom.createFlowable(database, false, new String[]{"purchases"}, new Callable<List<PurchaseWrapper>>() {
            @Override
            public List<PurchaseWrapper> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                    final int _cursorIndexOfProduct = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product");
                    final int _cursorIndexOfPurchaseToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
                    final int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_state");
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<PurchaseWrapper> _result = new ArrayList<PurchaseWrapper>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PurchaseWrapper _item;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfData)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfData);
                        }
                        // data holds the JSON and the signature joined by '|', as the insert
                        // writes them. A NULL column reaches the converter as null.
                        final Purchase _tmpPurchase = converter.toPurchase(_tmp);
                        final String _tmpProductId;
                        if (_cursor.isNull(_cursorIndexOfProduct)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getString(_cursorIndexOfProduct);
                        }
                        final String _tmpPurchaseToken;
                        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
                            _tmpPurchaseToken = null;
                        } else {
                            _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
                        }
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        _item = new PurchaseWrapper(_tmpPurchase,_tmpProductId,_tmpPurchaseToken,_tmpState);
                        final int _tmpId;
                        // The id is not a constructor argument, so it is set on the wrapper after
                        // it is built.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // This runs only when the callable is garbage-collected, so the statement stays usable
            // for every run of the query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public PurchaseWrapper findPurchase(String productId) {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM purchases WHERE product=?", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, productId);
        database.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfProduct = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product");
            final int _cursorIndexOfPurchaseToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
            final int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_state");
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final PurchaseWrapper _result;
            // Only the first matching row is used, and null is returned when none matches. With no
            // ORDER BY, which of several purchases for one product comes first is not fixed.
            if (_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfData);
                }
                final Purchase _tmpPurchase = converter.toPurchase(_tmp);
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpPurchaseToken;
                if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
                    _tmpPurchaseToken = null;
                } else {
                    _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
                }
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _result = new PurchaseWrapper(_tmpPurchase,_tmpProductId,_tmpPurchaseToken,_tmpState);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.id = _tmpId;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void savePurchase(PurchaseWrapper purchase) {
        // database.setTransactionSuccessful() is reached only if the insert returns normally. database.endTransaction() runs in every
        // case, including after a conflict from INSERT OR ABORT.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertPurchase.insert(purchase);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deletePurchase(String purchaseToken) {
        database.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByTokenStatement.acquire();
        int _argIndex = 1;
        // A null token is bound as NULL. Because purchase_token=NULL never matches in SQL, nothing
        // is deleted in that case.
        if (purchaseToken == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, purchaseToken);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement goes back to deleteByTokenStatement even when execution throws.
            deleteByTokenStatement.release(_stmt);
        }
    }

    @Override
    public void savePurchases(List<? extends Purchase> purchases) {
        // The whole list is saved between one database.beginTransaction() and database.endTransaction(). If any single
        // purchase throws, q() is skipped.
        database.beginTransaction();
        try {
            PurchaseStore.PurchaseMapper.savePurchases(this, purchases);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clearPurchases() {
        // This removes every row, whatever its product or state.
        database.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }
}
