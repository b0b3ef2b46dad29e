// Stands in for the minified name the sources give Play Billing's BillingFlowParams
// (com.android.billingclient.api.BillingFlowParams) with the builders whose fields the sources set directly. Each holder
// hands on to the library's own builder, in the order the library's setters would run:
//   a_2     the flow params builder: a is the product details params list, b the subscription update builder;
//           a() builds the BillingFlowParams (setProductDetailsParamsList, setSubscriptionUpdateParams, build).
//   b_2     product details params built from b_2.a_2, whose a is the ProductDetails and b the offer token
//           (setProductDetails, setOfferToken, build).
//   c_2     subscription update params: a is the old purchase token, b the proration mode;
//   c_2.a_2 its builder: a is the old purchase token, c the proration mode; a() builds them
//           (setOldPurchaseToken, setReplaceProrationMode, build).
package j8;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

public final class g_2 {
    private g_2() {
    }

    public static final class a_2 {
        public ArrayList<b_2> a;
        public c_2.a_2 b;

        public BillingFlowParams a() {
            ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
            for (b_2 productDetailsParams : a) {
                productDetailsParamsList.add(productDetailsParams.params);
            }
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setProductDetailsParamsList(productDetailsParamsList);
            if (b != null) {
                builder.setSubscriptionUpdateParams(b.a());
            }
            return builder.build();
        }
    }

    public static final class b_2 {
        final BillingFlowParams.ProductDetailsParams params;

        public b_2(a_2 builder) {
            this.params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(builder.a)
                    .setOfferToken(builder.b)
                    .build();
        }

        public static final class a_2 {
            public ProductDetails a;
            public String b;
        }
    }

    public static final class c_2 {
        public String a;
        public int b;

        public static final class a_2 {
            public String a;
            public int c;

            public BillingFlowParams.SubscriptionUpdateParams a() {
                return BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(a)
                        .setReplaceProrationMode(c)
                        .build();
            }
        }
    }
}
