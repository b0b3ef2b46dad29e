package model

import androidx.annotation.RawRes

/**
 * One page of the subscription carousel: a Lottie animation from res/raw with its title and text.
 */
data class CarouselItem(
    @RawRes val rawRes: Int,
    val title: String,
    val description: String
)
