/*
 * Signals that an asset's local and server hashes differ, naming both.
 */
package com.veltelio.after11pm.domain.error

class AssetHashMismatchException(assetId: String, localHash: String, serverHash: String) :
    Exception("Asset $assetId has different hashes: $localHash(local) vs $serverHash(server)")
