/*
 * Turns chat screen events into work on ChatFragment's views: a background image, a toast, a panel
 * of choices, a jump to the replay screen, or a user's profile sheet. An instance handles one
 * event kind for its whole life. Its value is cast to that kind's type, so a value of the wrong
 * type throws ClassCastException.
 */
package app.chat.directions

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.chat.ChatUser
import app.model.value.AssetUrl
import app.model.value.EpisodeId
import app.story.Asset
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.SubItem
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment
import com.veltelio.after11pm.presentation.content.chat.view.ChoiceItemView
import image.ImageLoader
import image.loadImage
import android.widget.ImageView
import android.widget.TextView
import app.analytics.ProfileViews
import app.chat.ChatChoice
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.SlideBottomUpdateListener

// One observer for several chat screen events; caseId selects which event is handled.
class ChatEventObserver2(private val fragment: ChatFragment, private val caseId: Int) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (caseId) {
            0 -> {
                val asset = any as Asset
                fragment.binding.chatBackgroundView.visibility = View.VISIBLE
                ImageLoader.loadImage(fragment.binding.chatBackgroundView, asset.url)
            }
            // With no context, as when the fragment is not attached, the event is dropped.
            1 -> fragment.context?.let { context ->
                Toast.makeText(context, "Episode item is not supported yet", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val subItem = any as SubItem
                // A panel already on screen keeps its choices. Events that arrive while it is
                // visible change nothing, so only the first of several back-to-back events builds
                // views.
                if (fragment.binding.choicesPanel.visibility != View.VISIBLE) {
                    // Old choice views are cleared so the panel holds only this sub-item's
                    // choices.
                    fragment.binding.choicesContainer.removeAllViews()
                    for (choice in subItem.choices) {
                        val choicesContainer = fragment.binding.choicesContainer
                        // Passing the container with attachToRoot false gives the view the
                        // container's layout params, and the view is added explicitly below. The
                        // cast needs the layout's root to be a ChoiceItemView.
                        val choiceView = LayoutInflater.from(choicesContainer.context)
                            .inflate(R.layout.v_choice, choicesContainer, false) as ChoiceItemView
                        choiceView.binding.titleText.text = choice.title
                        choiceView.binding.subtitleText.text = choice.subtitle
                        choiceView.setOnClickListener(ChoiceClickListener(fragment, subItem, choice))
                        fragment.binding.choicesContainer.addView(choiceView)
                    }
                    // Move the panel below its own height, then slide it back up into place
                    val choicesPanel = fragment.binding.choicesPanel
                    // A measure spec of 0 means UNSPECIFIED, so measuredHeight is the panel's
                    // unconstrained height, known before the panel has been laid out.
                    choicesPanel.measure(0, 0)
                    val measuredHeight = choicesPanel.measuredHeight
                    // The height is added to the current offset rather than replacing it. For
                    // example, at offset 0 with a height of 320 px, translationY becomes 320 and
                    // the animator runs from 320 to 0 over 400 ms.
                    choicesPanel.translationY = choicesPanel.translationY + measuredHeight
                    choicesPanel.visibility = View.VISIBLE
                    val animator = ValueAnimator.ofFloat(choicesPanel.translationY, 0.0f)
                    animator.duration = 400L
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.addUpdateListener(SlideBottomUpdateListener(choicesPanel, 0))
                    animator.start()
                }
            }
            3 -> {
                // This cast checks only that the value is a Pair. The element types are checked
                // when first and second are read.
                val pair = any as Pair<EpisodeId, AssetUrl>
                val episodeId = pair.first.value
                val coverUrl = pair.second.value
                val currentDestination = fragment.findNavController().currentDestination
                // Navigation happens only while this fragment is the current destination. After
                // the first jump the destination changes, so a repeated event is ignored.
                if (currentDestination != null && currentDestination.id == fragment.destinationId()) {
                    val bundle = Bundle()
                    bundle.putString("coverUrl", coverUrl)
                    bundle.putString("episodeId", episodeId)
                    fragment.findNavController().navigate(R.id.action_chatFragment_to_replayStoryFragment, bundle, null)
                }
            }
            else -> {
                // Any caseId other than 0 to 3, such as 4 or -1, reaches this branch.
                val user = any as ChatUser
                val userProfileDialog = fragment.userProfileDialog
                ImageLoader.loadImageWithPlaceholder(userProfileDialog.avatarView, user.avatar.url, R.drawable.ic_no_avatar)
                userProfileDialog.nameView.text = user.name
                // The sheet is shown before the description fields are filled. All of them are set
                // within this same call.
                userProfileDialog.dialog.show()
                // A blank description, such as empty or only spaces, hides both the header and the
                // text. The text is still assigned while hidden.
                userProfileDialog.descriptionHeader.visibility = if (!user.description.isBlank()) View.VISIBLE else View.GONE
                userProfileDialog.descriptionView.visibility = if (user.description.isBlank()) View.GONE else View.VISIBLE
                userProfileDialog.descriptionView.text = user.description
            }
        }
    }
}

// The names this observer reads: a choice's subtitle is its body; a user's avatar, name and
// description; the profile sheet's views, which ProfileViews holds untyped (its root is the dialog,
// its divider heads the description, its info text is the description).
private val ChatChoice.subtitle: String get() = body

private val ChatUser.avatar: Asset get() = avatarAsset

private val ChatUser.name: String get() = userName

private val ChatUser.description: String get() = userDescription

/**
 * Each cast below throws ClassCastException if ProfileViews holds a view of another type.
 */
private val ProfileViews.nameView: TextView get() = userNameView as TextView

private val ProfileViews.dialog: BottomSheetDialog get() = root as BottomSheetDialog

private val ProfileViews.descriptionHeader: android.view.View get() = dividerView as android.view.View

private val ProfileViews.descriptionView: TextView get() = infoTextView as TextView

/**
 * The profile sheet's avatar view, which ProfileViews holds untyped, with a placeholder until the
 * avatar arrives.
 */
private fun ImageLoader.Companion.loadImageWithPlaceholder(imageView: Any, url: String, placeholder: Int) {
    (imageView as ImageView).loadImage(url, placeholder)
}
