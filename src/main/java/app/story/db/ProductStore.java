/*
 * Declares the Play product store: rows keyed by product id and offer token are saved, found,
 * loaded or deleted, and storeProduct takes and returns a billing ProductDetails.
 */
package app.story.db;

import com.android.billingclient.api.ProductDetails;
import billing2.ProductDetailsEntity;
import java.util.List;

/**
 * Store implemented by ProductDetailsDao (see StoriesDatabase).
 */
public interface ProductStore {
    void saveProduct(ProductDetailsEntity vararg);

    ProductDetailsEntity findProduct(String product, String offerToken);

    io.reactivex.rxjava3.core.Single<List<ProductDetailsEntity>> loadProducts(String product);

    void deleteProduct(String product);

    ProductDetails storeProduct(ProductDetails product);
}
