package app.mapper2

import app.bridge.BaseConverter
import billing.model.PurchaseItem
import billing2.ProductDetailsEntity

class ItemPreviewMapper : BaseConverter<ProductDetailsEntity, PurchaseItem>() {

    /**
     * Copies the product details field for field, with no reformatting. The reduced price fields
     * pass through just as the regular price fields do.
     */
    override fun convert(from: ProductDetailsEntity): PurchaseItem {
        return PurchaseItem(
            productId = from.productId,
            originalJson = from.originalJson,
            price = from.price,
            priceCurrencyCode = from.priceCurrencyCode,
            priceAmount = from.priceAmount,
            reducedPrice = from.reducedPrice,
            reducedPriceCurrencyCode = from.reducedPriceCurrencyCode,
            reducedPriceAmount = from.reducedPriceAmount,
            subscriptionPeriod = from.subscriptionPeriod
        )
    }
}
