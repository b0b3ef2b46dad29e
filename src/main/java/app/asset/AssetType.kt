package app.asset

/**
 * The package the chat's effect observer imports the asset kind from.
 */
typealias AssetType = app.story.AssetType
