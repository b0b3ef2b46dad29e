/*
 * Implements PurchaseRepository by handing each call straight to one of two stores, with no
 * caching or mapping in between. ProductStore holds product details and PurchaseStore holds
 * purchases. Reads return the stores' h_2 and t_2 streams or a single nullable lookup by id.
 * Writes pass the billing library's ProductDetails and Purchase objects on as given.
 */
package app.purchase

import app.billing.PurchaseRepository
import app.story.db.ProductStore
import app.story.db.PurchaseStore
import billing2.ProductDetailsEntity
import billing2.PurchaseWrapper
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import ei.h_2
import ei.t_2

class PurchaseRepositoryImpl(
    private val purchaseDetailsDao: ProductStore,
    private val purchaseDao: PurchaseStore,
) : PurchaseRepository {

    override fun observePurchases(productType: String): h_2<List<PurchaseWrapper>> {
        return purchaseDao.loadPurchases(productType)
    }

    override fun getPurchase(id: String): PurchaseWrapper? {
        return purchaseDao.findPurchase(id)
    }

    override fun storeProductDetails(productDetails: List<ProductDetails>) {
        // Details are stored with one call per item, so an empty list writes nothing.
        productDetails.forEach { purchaseDetailsDao.storeProduct(it) }
    }

    override fun deletePurchase(purchaseToken: String) {
        purchaseDao.deletePurchase(purchaseToken)
    }

    override fun observePurchaseDetails(productId: String): t_2<List<ProductDetailsEntity>> {
        return purchaseDetailsDao.loadProducts(productId)
    }

    /**
     * Purchases go to the store as one whole list in a single call, unlike product details.
     */
    override fun insertPurchases(purchases: List<Purchase>) {
        purchaseDao.savePurchases(purchases)
    }
}
