/*
 * Navigation directions from the read-more screen to story details, carrying a story id, an
 * optional episode id and an EpisodeAction in the argument bundle.
 */
package app.ui.observers

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction

import java.io.Serializable

data class ActionReadMoreFragmentToStoryDetailsFragment(
    val storyId: String = "\"\"",
    val episodeId: String? = null,
    val episodeAction: EpisodeAction = EpisodeAction.None
) : NavDirections {
    override val actionId: Int = R.id.action_readMoreFragment_to_storyDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("storyId", storyId)
            // A null episodeId is still written, as a null string under its key.
            putString("episodeId", episodeId)
            // EpisodeAction is stored as a Parcelable if its class implements Parcelable, and
            // otherwise as a Serializable; if it is neither, no "episodeAction" entry is written.
            if (Parcelable::class.java.isAssignableFrom(EpisodeAction::class.java)) {
                putParcelable("episodeAction", episodeAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EpisodeAction::class.java)) {
                putSerializable("episodeAction", episodeAction as Serializable)
            }
        }

}
