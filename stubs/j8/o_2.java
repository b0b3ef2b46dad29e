// Stands in for the minified name the sources give Play Billing's QueryProductDetailsParams
// (com.android.billingclient.api.QueryProductDetailsParams) with its builders, whose fields and members the sources set
// directly: o_2(builder) builds the params from a_2, whose a(list) is setProductList; b_2.a_2 is the product builder,
// whose fields a and b are the product id and type and whose a() builds the product. Each hands on to the library's
// own builder at the same point, so it validates as the library does.
package j8;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.List;

public final class o_2 {
    final QueryProductDetailsParams params;

    public o_2(a_2 builder) {
        this.params = builder.builder.build();
    }

    public static final class a_2 {
        final QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();

        public a_2 a(List<QueryProductDetailsParams.Product> productList) {
            builder.setProductList(productList);
            return this;
        }
    }

    public static final class b_2 {
        private b_2() {
        }

        public static final class a_2 {
            public String a;
            public String b;

            public QueryProductDetailsParams.Product a() {
                return QueryProductDetailsParams.Product.newBuilder().setProductId(a).setProductType(b).build();
            }
        }
    }
}
