// Stands in for the Play Store side of Play Billing (the real BillingClient binds to the Play Store
// app, which is not here). It keeps the library's own types and answers UNPAID: no purchases, and a
// launched purchase flow ends cancelled. It lists the two products with the prices in
// StandInProducts. Only a test's own call to setPurchase may make a purchase exist.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInBillingClient extends BillingClient {
    private static final List<Purchase> purchases = new ArrayList<>();
    private static StandInBillingClient current;

    private final PurchasesUpdatedListener purchasesListener;
    private int state = ConnectionState.DISCONNECTED;

    public StandInBillingClient(Context context, PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
        current = this;
    }

    /** For tests only: a purchase as if the buyer had completed the flow. */
    public static void setPurchase(Purchase purchase) {
        synchronized (purchases) {
            purchases.add(purchase);
        }
        if (current != null) {
            current.purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
        }
    }

    /** For tests only: forget the purchases set with setPurchase. */
    public static void clearPurchases() {
        synchronized (purchases) {
            purchases.clear();
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("").build();
    }

    private BillingResult readyResult() {
        return result(isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Sets the state and reports OK before returning, unlike the real client, whose setup
        // callback comes later, after it binds to the Play Store service.
        state = ConnectionState.CONNECTED;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return readyResult();
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        if (isReady()) {
            // The library exposes the requested products only through its obfuscated accessors.
            for (Object item : (List<?>) params.zza()) {
                QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) item;
                ProductDetails details = StandInProducts.find(product.zza(), product.zzb());
                if (details != null) {
                    found.add(details);
                }
            }
        }
        listener.onProductDetailsResponse(readyResult(), found);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.zza(), listener);
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> found = new ArrayList<>();
        if (isReady()) {
            synchronized (purchases) {
                for (Purchase purchase : purchases) {
                    String product = purchase.getProducts().get(0);
                    ProductDetails details = StandInProducts.find(product, productType);
                    if (details != null) {
                        found.add(purchase);
                    }
                }
            }
        }
        listener.onQueryPurchasesResponse(readyResult(), found);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return readyResult();
        }
        // Nobody can pay here: the flow ends as if the buyer had closed it.
        purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        return result(BillingResponseCode.OK);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Nothing is recorded here; the real call sends the acknowledgement to Google Play.
        listener.onAcknowledgePurchaseResponse(readyResult());
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean found = false;
        synchronized (purchases) {
            for (int i = 0; i < purchases.size(); i++) {
                if (purchases.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchases.remove(i);
                    found = true;
                    break;
                }
            }
        }
        listener.onConsumeResponse(found ? readyResult() : result(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken());
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        // The history is always empty in this stub, while the real query returns the account's
        // past purchases from Google Play.
        listener.onPurchaseHistoryResponse(readyResult(), new ArrayList<>());
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(readyResult(), new ArrayList<>());
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        // SKU details always come back empty here, unlike the real call, which returns details for
        // the requested SKUs.
        listener.onSkuDetailsResponse(readyResult(), new ArrayList<>());
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        return readyResult();
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) {
        listener.onPriceChangeConfirmationResult(readyResult());
    }
}
