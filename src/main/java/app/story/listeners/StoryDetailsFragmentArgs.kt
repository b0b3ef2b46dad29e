/*
 * Rebuilds the story-details screen's arguments from a Bundle and fills each absent key with the
 * constructor's default. storyId and episodeAction reject null values, while episodeId accepts
 * one.
 */
package app.story.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction
import java.io.Serializable

data class StoryDetailsFragmentArgs(
        val storyId: String = "\"\"",
        val episodeId: String? = "null",
        val episodeAction: EpisodeAction = EpisodeAction.None
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryDetailsFragmentArgs {
            bundle.classLoader = StoryDetailsFragmentArgs::class.java.classLoader
            val __episodeArg : String
            // A present but null value throws; an absent key falls back to the two-character
            // string of two quote marks, not an empty string.
            if (bundle.containsKey("storyId")) {
                __episodeArg = bundle.getString("storyId")
                        ?: throw IllegalArgumentException("Argument \"storyId\" is marked as non-null but was passed a null value.")
            } else {
                __episodeArg = "\"\""
            }
            val __chapterIdArg : String?
            if (bundle.containsKey("episodeId")) {
                // A stored null passes through as null, whereas an absent key yields the
                // four-letter string "null".
                __chapterIdArg = bundle.getString("episodeId")
            } else {
                __chapterIdArg = "null"
            }
            val __episodeActionArg : EpisodeAction
            if (bundle.containsKey("episodeAction")) {
                // The type check runs before the read, so a present key with an unsupported class
                // fails with UnsupportedOperationException rather than a cast error.
                if (!Parcelable::class.java.isAssignableFrom(EpisodeAction::class.java) &&
                        !Serializable::class.java.isAssignableFrom(EpisodeAction::class.java)) {
                    throw UnsupportedOperationException(EpisodeAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // bundle.get returns an untyped value; a non-EpisodeAction value throws
                // ClassCastException, and null throws IllegalArgumentException.
                __episodeActionArg = bundle.get("episodeAction") as EpisodeAction?
                        ?: throw IllegalArgumentException("Argument \"episodeAction\" is marked as non-null but was passed a null value.")
            } else {
                __episodeActionArg = EpisodeAction.None
            }
            return StoryDetailsFragmentArgs(__episodeArg, __chapterIdArg, __episodeActionArg)
        }
    }
}
