/*
 * Reports the DensityBucket that picks the scale of story images.
 */
package app.image

import app.density.DensityBucket

interface ImageScaleResolver {
    fun resolveImageScale(): DensityBucket
}
