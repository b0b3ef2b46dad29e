/*
 * Declares the purchase store: purchases streamed per product type, lookup by id, deletion by
 * token, and product details stored and read per product. Three default methods alias getPurchase,
 * storeProductDetails and insertPurchases.
 */
package app.billing

import billing2.ProductDetailsEntity
import billing2.PurchaseWrapper
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface PurchaseRepository {
    fun observePurchases(productType: String): Flowable<List<PurchaseWrapper>>
    fun getPurchase(id: String): PurchaseWrapper?
    fun storeProductDetails(productDetails: List<ProductDetails>)
    fun deletePurchase(purchaseToken: String)
    fun observePurchaseDetails(productId: String): Single<List<ProductDetailsEntity>>
    fun insertPurchases(purchases: List<Purchase>)

    // The names the billing repository calls these by.
    fun findPurchase(id: String): PurchaseWrapper? = getPurchase(id)
    /**
     * Each default forwards unchanged, so overriding only the base method changes the behaviour of
     * both names.
     */
    fun saveProductDetails(productDetails: List<ProductDetails>) = storeProductDetails(productDetails)
    fun savePurchases(purchases: List<Purchase>) = insertPurchases(purchases)
}
