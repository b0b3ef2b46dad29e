// Stands in for the minified name the sources give Play Billing's QueryPurchasesParams
// (com.android.billingclient.api.QueryPurchasesParams) with its builder, whose field a (the product type) the sources
// set directly: p(builder) builds the params through the library's own builder.
package j8;

import com.android.billingclient.api.QueryPurchasesParams;

public final class p {
    final QueryPurchasesParams params;

    public p(a_2 builder) {
        this.params = QueryPurchasesParams.newBuilder().setProductType(builder.a).build();
    }

    public static final class a_2 {
        public String a;
    }
}
