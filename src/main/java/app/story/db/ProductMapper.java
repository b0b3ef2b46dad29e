package app.story.db;

import billing2.ProductDetailsEntity;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Body of ProductStore.storeProduct: replaces the stored rows of one Play product with one row per
 * subscription offer (keyed by its offer token), or one row with an empty offer token for a
 * one-time product.
 */
public final class ProductMapper {
    private ProductMapper() {
    }

    public static void mapProductDetails(ProductStore store, ProductDetails product) {
        store.deleteProduct(product.getProductId());
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        if (offers != null) {
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                ProductDetails.PricingPhase first = phases.get(0);
                ProductDetails.PricingPhase last = phases.get(phases.size() - 1);
                store.saveProduct(new ProductDetailsEntity(product.getProductId(), true, product.getProductType(),
                        offer.getOfferToken(), last.getBillingPeriod(), last.getFormattedPrice(), first.getFormattedPrice(),
                        product.getTitle(), product.getDescription(), null));
            }
        } else if (product.getOneTimePurchaseOfferDetails() != null) {
            String price = product.getOneTimePurchaseOfferDetails().getFormattedPrice();
            store.saveProduct(new ProductDetailsEntity(product.getProductId(), true, product.getProductType(),
                    "", null, price, price, product.getTitle(), product.getDescription(), null));
        }
    }
}
