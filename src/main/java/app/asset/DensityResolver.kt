/*
 * Picks the display density bucket once and caches it. Buckets are tried in reverse declaration
 * order, and the first whose scale the device density reaches wins; XHDPI is used when none does.
 */
package app.asset

import android.content.Context
import app.density.DensityBucket
import app.image.ImageScaleResolver

class DensityResolver(private val context: Context) : ImageScaleResolver {

    private var cachedDensity: DensityBucket? = null

    override fun resolveImageScale(): DensityBucket {
        return if (cachedDensity != null) cachedDensity!!
        else {
            DensityBucket.values()
                .reversed()
                .forEach {
                    if (context.resources.displayMetrics.density >= it.scale) {
                        cachedDensity = it
                        return it
                    }
                }
            cachedDensity = DensityBucket.XHDPI
            return DensityBucket.XHDPI
        }
    }
}
