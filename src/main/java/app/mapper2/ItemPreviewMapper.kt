package app.mapper2

import app.bridge.BaseConverter
import billing.model.PurchaseItem
import billing2.ProductDetailsEntity

class ItemPreviewMapper : BaseConverter<ProductDetailsEntity, PurchaseItem>() {

    /**
     * Copies the product details field for field, with no reformatting. The original price is not
     * carried over.
     */
    override fun convert(from: ProductDetailsEntity): PurchaseItem {
        return PurchaseItem(
            product = from.product,
            canPurchase = from.canPurchase,
            type = from.type,
            offerToken = from.offerToken,
            billingPeriod = from.billingPeriod,
            price = from.price,
            title = from.title,
            description = from.description,
            originalJson = from.originalJson
        )
    }
}

/**
 * The name the root component gives SingletonProviderAd: a new ItemPreviewMapper on each get, handed on to
 * SingletonProviderAd.
 */
class PurchaseMapperFactory private constructor() : dj.a_2<ItemPreviewMapper> {
    override fun get(): ItemPreviewMapper = SingletonProviderAd.InstanceHolder.INSTANCE.get() as ItemPreviewMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = PurchaseMapperFactory()
        }
    }
}
