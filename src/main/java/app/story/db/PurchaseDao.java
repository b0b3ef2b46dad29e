/*
 * Stores billing-library purchases in the purchases table and reads them back as PurchaseWrapper
 * objects. Writes use one insert statement built in the constructor and two delete query classes.
 * Each write runs between database.c() and database.l(), and database.q() is reached only when the
 * statement does not throw. Reads find each column by name, rebuild the Purchase from the data
 * column through converter.toPurchase, and set the row id after construction. loadPurchases passes
 * its query to j1.v_2.a as a Callable, while findPurchase runs the same query directly and keeps
 * only the first row.
 */
package app.story.db;

import android.database.Cursor;

import billing2.PurchaseWrapper;

import com.android.billingclient.api.Purchase;

import app.db.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PurchaseDao implements PurchaseStore {
    /**
     * Shared by both read paths to turn the stored data text back into a Purchase.
     */
    public final DateConverter converter = new DateConverter();

    public final j1.r_2 database;

    /**
     * Anonymous insert whose b() gives the SQL and d() binds one PurchaseWrapper. Within this
     * class, only savePurchase uses it.
     */
    public final j1.i_2 insertPurchase;

    public final PurchaseDeleteAllQuery deleteAllStatement;

    public final PurchaseDeleteByTokenQuery deleteByTokenStatement;

    public PurchaseDao(j1.r_2 database) {
        super();
        this.database = database;
        this.insertPurchase = new j1.i_2(database) {
            @Override
            public String b() {
                // With INSERT OR ABORT, a constraint conflict fails the statement instead of
                // skipping the row. nullif(?, 0) stores an id of 0 as NULL.
                return "INSERT OR ABORT INTO `purchases` (`data`,`product`,`purchase_token`,`purchase_state`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public final void d(n1.f_2 stmt, Object o) {
                PurchaseWrapper value = (PurchaseWrapper) o;
                Purchase purchase = value.purchase;
                // Stored as the original JSON and the signature joined by '|'
                String _tmp = purchase.getOriginalJson() + "|" + purchase.getSignature();
                if (_tmp == null) {
                    stmt.E(1);
                } else {
                    stmt.t(1, _tmp);
                }
                // Placeholders follow the column order of the SQL: data, product, purchase_token,
                // purchase_state, id. Nullable strings take E when null and t otherwise.
                if (value.product == null) {
                    stmt.E(2);
                } else {
                    stmt.t(2, value.product);
                }
                if (value.purchaseToken == null) {
                    stmt.E(3);
                } else {
                    stmt.t(3, value.purchaseToken);
                }
                // The two int fields fill placeholders 4 and 5 with no null check. An id of 0
                // reaches nullif and is stored as NULL.
                stmt.X(4, value.count);
                stmt.X(5, value.id);
            }
        };
        this.deleteAllStatement = new PurchaseDeleteAllQuery(database);
        this.deleteByTokenStatement = new PurchaseDeleteByTokenQuery(database);
    }

    @Override
    public ei.h_2<List<PurchaseWrapper>> loadPurchases(String productId) {
        // The statement and its productId binding are made once, outside the Callable, so every
        // run of call() queries the same product.
        j1.t_2 _statement = j1.t_2.g("SELECT * FROM purchases WHERE product=?", 1);
        int _argIndex = 1;
        _statement.t(_argIndex, productId);
        // The query itself lives in call(). loadPurchases only builds the statement and passes it,
        // with the purchases table name, to j1.v_2.a.
        return j1.v_2.a(database, false, new String[]{"purchases"}, new Callable<List<PurchaseWrapper>>() {
            @Override
            public List<PurchaseWrapper> call() throws Exception {
                final Cursor _cursor = l1.c_2.b(database, _statement, false);
                try {
                    // Columns are found by name, so the mapping does not depend on the column
                    // order that SELECT * returns.
                    final int _cursorIndexOfData = l1.b_2.b(_cursor, "data");
                    final int _cursorIndexOfProduct = l1.b_2.b(_cursor, "product");
                    final int _cursorIndexOfPurchaseToken = l1.b_2.b(_cursor, "purchase_token");
                    final int _cursorIndexOfState = l1.b_2.b(_cursor, "purchase_state");
                    final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
                    // Sized from the row count. No matching rows gives an empty list, not null.
                    final List<PurchaseWrapper> _result = new ArrayList<PurchaseWrapper>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PurchaseWrapper _item;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfData)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfData);
                        }
                        // A NULL data column passes null to converter.toPurchase, and what that
                        // yields is decided there.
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
                        // The constructor takes no id, so the row id is set on the object
                        // afterwards.
                        _item = new PurchaseWrapper(_tmpPurchase,_tmpProductId,_tmpPurchaseToken,_tmpState);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failed conversion still releases the cursor.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Every call() reuses this one statement, so h() runs only when the Callable
                // object itself is finalized.
                _statement.h();
            }
        });
    }

    @Override
    public PurchaseWrapper findPurchase(String productId) {
        j1.t_2 _statement = j1.t_2.g("SELECT * FROM purchases WHERE product=?", 1);
        int _argIndex = 1;
        _statement.t(_argIndex, productId);
        database.b();
        final Cursor _cursor = l1.c_2.b(database, _statement, false);
        try {
            final int _cursorIndexOfData = l1.b_2.b(_cursor, "data");
            final int _cursorIndexOfProduct = l1.b_2.b(_cursor, "product");
            final int _cursorIndexOfPurchaseToken = l1.b_2.b(_cursor, "purchase_token");
            final int _cursorIndexOfState = l1.b_2.b(_cursor, "purchase_state");
            final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
            final PurchaseWrapper _result;
            // Only the first row is read. With several rows for the product the rest are ignored,
            // and with none the result is null.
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
            // The statement here is used for one query only, so h() runs right after the cursor
            // closes.
            _statement.h();
        }
    }

    @Override
    public void savePurchase(PurchaseWrapper purchase) {
        database.b();
        // database.q() is reached only if g() returns normally, while database.l() runs in every
        // case. The same c/q/l shape wraps each write in this class.
        database.c();
        try {
            insertPurchase.g(purchase);
            database.q();
        } finally {
            database.l();
        }
    }

    @Override
    public void deletePurchase(String purchaseToken) {
        database.b();
        n1.f_2 _stmt = deleteByTokenStatement.a();
        int _argIndex = 1;
        // A null token goes through E instead of t, as for the nullable insert columns.
        if (purchaseToken == null) {
            _stmt.E(_argIndex);
        } else {
            _stmt.t(_argIndex, purchaseToken);
        }
        database.c();
        try {
            _stmt.y();
            database.q();
        } finally {
            database.l();
            // The statement taken from a() is passed back to c() in finally, so this also happens
            // when y() throws.
            deleteByTokenStatement.c(_stmt);
        }
    }

    @Override
    public void savePurchases(List<? extends Purchase> purchases) {
        // The whole list goes to PurchaseStore.PurchaseMapper.savePurchases inside one c/q/l span,
        // so a throw on any item skips database.q() for all of them.
        database.c();
        try {
            PurchaseStore.PurchaseMapper.savePurchases(this, purchases);
            database.q();
        } finally {
            database.l();
        }
    }

    @Override
    public void clearPurchases() {
        database.b();
        n1.f_2 _stmt = deleteAllStatement.a();
        database.c();
        try {
            // Runs DELETE FROM purchases with no bound parameters. The statement goes back to c()
            // in finally, as in deletePurchase.
            _stmt.y();
            database.q();
        } finally {
            database.l();
            deleteAllStatement.c(_stmt);
        }
    }
}
