/*
 * Describes the navigation from the chat screen to the notes screen. On each read, an optional
 * episode id, an episode item id and a story title are written as strings into a new Bundle.
 */
package app.chat.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionChatFragmentToNotesFragment(
        val episodeId: String?,
        val episodeItemId: String,
        val storyTitle: String,
) : NavDirections {

    override val actionId: Int = R.id.action_chatFragment_to_notesFragment


    override val arguments: Bundle
        get() {
            val __outBundle = Bundle()
            // A null episodeId is stored as a present key holding null.
            __outBundle.putString("episodeId", this.episodeId)
            __outBundle.putString("episodeItemId", this.episodeItemId)
            __outBundle.putString("storyTitle", this.storyTitle)
            return __outBundle
        }
}
