/*
 * Signals that an asset arrived at a different scale than requested.
 */
package com.veltelio.after11pm.domain.error

class ImageScaleMismatchException(assetId: String, requested: Float, received: Float) :
    Exception("Received wrong scale for asset: $assetId, requested = $requested, received = $received")
