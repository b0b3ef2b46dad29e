/*
 * Describes the pop-up variant of the navigation to the notes screen. It uses the same three
 * string arguments and keys as ActionChatFragmentToNotesFragment, with its own action id.
 */
package app.chat.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.after11pm.R

data class ActionChatFragmentToNotesFragmentPopUp(
        val episodeId: String?,
        val episodeItemId: String,
        val storyTitle: String,
) : NavDirections {

    override val actionId: Int = R.id.action_chatFragment_to_notesFragment_pop_up


    override val arguments: Bundle
        get() {
            val __outBundle = Bundle()
            __outBundle.putString("episodeId", this.episodeId)
            __outBundle.putString("episodeItemId", this.episodeItemId)
            __outBundle.putString("storyTitle", this.storyTitle)
            return __outBundle
        }
}
