package app.story.db;

import billing2.PurchaseWrapper;
import com.android.billingclient.api.Purchase;
import java.util.List;

/**
 * Store implemented by PurchaseDao (see StoriesDatabase).
 */
public interface PurchaseStore {
    io.reactivex.rxjava3.core.Flowable<List<PurchaseWrapper>> loadPurchases(String productId);

    PurchaseWrapper findPurchase(String productId);

    void savePurchase(PurchaseWrapper purchase);

    void deletePurchase(String purchaseToken);

    void savePurchases(List<? extends Purchase> purchases);

    void clearPurchases();

    /**
     * Body of savePurchases: each Play purchase replaces the stored rows with its token, one row
     * per product it covers, with its purchase state.
     */
    final class PurchaseMapper {
        private PurchaseMapper() {
        }

        public static void savePurchases(PurchaseStore store, List<? extends Purchase> purchases) {
            for (Purchase purchase : purchases) {
                store.deletePurchase(purchase.getPurchaseToken());
                for (String product : purchase.getProducts()) {
                    store.savePurchase(new PurchaseWrapper(purchase, product, purchase.getPurchaseToken(), purchase.getPurchaseState()));
                }
            }
        }
    }
}
