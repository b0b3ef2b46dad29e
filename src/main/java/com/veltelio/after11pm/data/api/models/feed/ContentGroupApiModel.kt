/*
 * Models the JSON shapes of feed content groups as a sealed hierarchy that Moshi's generated
 * adapters read and write. Each subclass hands its own fixed content-type string to the base
 * constructor. Banner and Story carry fields, while ReadingList, ComingSoon and Ad carry none and
 * their adapters accept any object.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class ContentGroupApiModel(@Json(name = "contentType") contentType: String) {

    /**
     * details has no default, so a banner group missing it fails to decode, while a missing
     * banners key falls back to an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class Banner(
        @Json(name = "bannerGroupId") val itemId: String,
        @Json(name = "banners") val banners: List<BannerApiModel> = listOf(),
        @Json(name = "details") val details: BannerGroupDetails
    ) : ContentGroupApiModel("banner_group") {

        @JsonClass(generateAdapter = true)
        class BannerGroupDetails(
            @Json(name = "title") val title: String = "",
            @Json(name = "isTitleHidden") val isTitleHidden: Boolean = false
        )
    }

    @JsonClass(generateAdapter = true)
    data class Story(
        @Json(name = "itemId") val itemId: String = "",
        @Json(name = "isPremium") val isPremium: Boolean = false,
        @Json(name = "title") val title: String = "",
        @Json(name = "isTitleHidden") val isTitleHidden: Boolean = false,
        @Json(name = "stories") val stories: List<ShortStoryApiModel> = emptyList()
    ) : ContentGroupApiModel("story_group")

    @JsonClass(generateAdapter = true)
    class ReadingList : ContentGroupApiModel("reading_list")

    @JsonClass(generateAdapter = true)
    class ComingSoon : ContentGroupApiModel("coming_soon")

    @JsonClass(generateAdapter = true)
    class Ad : ContentGroupApiModel("ads")
}
