/*
 * Immutable chat user profile: id, two avatar assets, name and description.
 */
package app.chat

import app.story.Asset

data class ChatUser(val id: String, val avatarAsset: Asset, val largeAvatarAsset: Asset, val userName: String, val userDescription: String)
