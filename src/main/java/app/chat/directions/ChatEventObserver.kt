/*
 * Routes values from the chat screen's observed streams into ChatFragment, choosing the handler by
 * the eventType fixed at construction. 0 passes chat messages to the chat controller and scrolls,
 * 1 redraws the action button, progress bar and error popup for a notes download state, and 2
 * opens the phone call screen for a sub-item. Any other number plays Lottie effects. Each branch
 * casts the value to the type its stream carries without checking, so stream and eventType must
 * agree. All branches except 2 read the fragment's binding with !!, so values must arrive only
 * while that binding is set.
 */
package app.chat.directions

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.asset.AssetType
import app.chat.Effect
import app.notes.NotesDownloadState
import app.episode.EpisodeViewModel.ViewState.Content.ChatContent
import app.injection2.EpisodeInfo
import app.ui.BaseNavFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.veltelio.after11pm.presentation.common.view.BubbleErrorView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.veltelio.after11pm.R
import com.veltelio.after11pm.domain.model.episode.SubItem
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment
import java.io.FileInputStream
import java.util.zip.ZipInputStream

/**
 * Observer shared by the chat screen; [eventType] selects which stream the received value belongs to.
 */
class ChatEventObserver : Observer<Any?> {
    /**
     * Selects the branch in onChanged: 0, 1 and 2 have their own handlers, and every other value,
     * negative ones included, goes to the effect branch.
     */
    val eventType: Int
    val fragment: ChatFragment

    constructor(fragment: ChatFragment, eventType: Int) {
        this.fragment = fragment
        this.eventType = eventType
    }

    override fun onChanged(response: Any?) {
        when (this.eventType) {
           0 -> {
                var chatFragment = this.fragment
                // The pair carries the episode info first and the message list second, and setData
                // receives both together.
                var content = (response as Pair<EpisodeInfo, ChatContent.ChatMessages>).second
                val messages = content.messages
                chatFragment.chatController.setData(messages, (response as Pair<EpisodeInfo, ChatContent.ChatMessages>).first)
                // With more than one message the header collapses, animated only when the content
                // asks for an animated scroll; the local c wrapper ignores its third argument.
                if (messages.size > 1) {
                    this.fragment.binding!!.headerView.c(false, content.animateScroll, true)
                }
                if (content.scrollToEnd) {
                    // The animated case hooks into the controller's model build through a listener
                    // given the new messages. The plain case posts a runnable to the recycler
                    // view, so it runs on a later pass of the main thread's queue rather than
                    // inside onChanged.
                    if (content.animateScroll) {
                        this.fragment.chatController.addModelBuildListener(ChatListBuildObserver(this.fragment, this.fragment.binding!!.chatRecyclerView, messages))
                    } else {
                        var recyclerView = this.fragment.binding!!.chatRecyclerView
                        recyclerView.post(MessagesScrollRunnable(recyclerView, messages, 0))
                    }
                }
                // Exactly one message posts one more runnable in place of the header collapse. An
                // empty list does neither, though it can still scroll.
                if (messages.size == 1) {
                    this.fragment.binding!!.chatRecyclerView.post(androidx.activity.c_2(this.fragment, 4))
                    return
                }
                return
            }
            1 -> {
                var chatFragment2 = this.fragment
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. Finished and Failed match by
                // equality, while NextEpisode and Downloading match by type because they carry
                // data. Any other state leaves the views as they are.
                var visibility: NotesDownloadState = response as NotesDownloadState
                if (visibility == NotesDownloadState.Finished) {
                    chatFragment2.binding!!.progressBarView.setVisibility(8)
                    chatFragment2.binding!!.errorPopupView.setVisibility(8)
                    chatFragment2.binding!!.actionButton.setVisibility(0)
                    chatFragment2.binding!!.actionButton.setEnabled(true)
                    chatFragment2.binding!!.actionButton.setText(chatFragment2.t(R.string.chat_button_continue))
                    chatFragment2.binding!!.actionButton.setOnClickListener(ChatFragmentActionListener(chatFragment2, 1))
                    return
                } else if (visibility is NotesDownloadState.NextEpisode) {
                    chatFragment2.binding!!.progressBarView.setVisibility(8)
                    chatFragment2.binding!!.errorPopupView.setVisibility(8)
                    chatFragment2.binding!!.actionButton.setVisibility(0)
                    chatFragment2.binding!!.actionButton.setEnabled(true)
                    chatFragment2.binding!!.actionButton.setText(chatFragment2.u(R.string.chat_button_next_episode, (response as NotesDownloadState.NextEpisode).episodeTitle))
                    chatFragment2.binding!!.actionButton.setOnClickListener(ChatFragmentClickListener(chatFragment2, 1))
                    return
                } else if (visibility == NotesDownloadState.Failed) {
                    chatFragment2.binding!!.errorPopupView.setVisibility(0)
                    chatFragment2.binding!!.actionButton.setVisibility(0)
                    chatFragment2.binding!!.actionButton.setEnabled(true)
                    chatFragment2.binding!!.actionButton.setText(chatFragment2.t(R.string.chat_button_retry))
                    chatFragment2.binding!!.actionButton.setOnClickListener(ChatFragmentActionListener(chatFragment2, 2))
                    chatFragment2.binding!!.progressBarView.setVisibility(8)
                    return
                } else if (visibility is NotesDownloadState.Downloading) {
                    chatFragment2.binding!!.errorPopupView.setVisibility(8)
                    chatFragment2.binding!!.errorPopupView.setErrorText(chatFragment2.t(R.string.chat_button_downloading_error))
                    chatFragment2.binding!!.progressBarView.setVisibility(0)
                    chatFragment2.binding!!.progressBarView.setProgressAnimate((response as NotesDownloadState.Downloading).progress)
                    chatFragment2.binding!!.actionButton.setVisibility(0)
                    // The button stays visible but disabled, and it keeps whatever click listener
                    // an earlier state gave it.
                    chatFragment2.binding!!.actionButton.setEnabled(false)
                    chatFragment2.binding!!.actionButton.setText(chatFragment2.t(R.string.chat_button_downloading))
                    return
                } else {
                    return
                }
            }
            2 -> {
                // Only this branch navigates, so the fragment is used here as a BaseNavFragment.
                var chatFragment3 = this.fragment as BaseNavFragment
                var type = (response as SubItem).type
                var id = response.id
                // A missing extra or asset path becomes an empty string. So do the title and body
                // when details is empty, with firstOrNull read once for each.
                var localPath = response.extra?.mediaAsset?.localPath ?: ""
                var localPath2 = response.extra?.ringtoneAsset?.localPath ?: ""
                var localPath3 = response.extra?.mediaAssetMetadata?.path ?: ""
                var detail = response.details.firstOrNull()
                var str = detail?.body ?: ""
                var detail2 = response.details.firstOrNull()
                // Arguments are positional: the first detail's title is passed before its body.
                chatFragment3.navigateByAction(ChatToPhoneCallAction(type, id, localPath, localPath2, localPath3, detail2?.title ?: "", str))
                return
            }
            else -> {
                var chatFragment4 = this.fragment
                // Only LOTTIE effects with a non-zero repeatCount produce a view; other effects
                // are skipped.
                for (effect in response as List<Effect>) {
                    when (effect.asset.type) {
                        AssetType.LOTTIE -> {
                            if (effect.repeatCount != 0) {
                                var lottieAnimationView =
                                    LayoutInflater.from(chatFragment4.binding!!.animationContainerView.getContext())
                                    .inflate(R.layout.v_chat_animation_view, chatFragment4.binding!!.animationContainerView, false) as LottieAnimationView
                                // The view is added before loading starts. If loading fails it
                                // is removed again.
                                chatFragment4.binding!!.animationContainerView.addView(lottieAnimationView)
                                try {
                                    // Loading is asynchronous: the listeners run once the zip
                                    // stream is parsed, while repeatCount is set on the view right
                                    // away.
                                    val stream = ZipInputStream(FileInputStream(effect.asset.localPath))
                                    val task: LottieTask<LottieComposition> =
                                        LottieCompositionFactory.fromZipStream(stream, effect.asset.localPath)
                                    task.addListener { lottieAnimationView.setComposition(it) }
                                    // The binding is read with ?. here, so a failure reported
                                    // after the binding is cleared does nothing instead of
                                    // throwing.
                                    task.addFailureListener {
                                        fl.a_2.a.d(it, "Failed to load animation")
                                        chatFragment4.binding?.animationContainerView?.removeView(lottieAnimationView)
                                    }
                                    lottieAnimationView.setRepeatCount(effect.repeatCount)
                                } catch (e: java.lang.Exception) {
                                   fl.a_2.a.d(e, "Failed to load animation")
                                }
                                // The removal listener is attached whether or not loading started,
                                // and it receives the fragment and this view.
                                lottieAnimationView.addAnimatorListener(LottieRemoveListener(chatFragment4, lottieAnimationView))
                            }
                        }
                        else -> {}
                    }
                }
                return
            }
        }
    }
}

// Members the observer calls under their minified names: AppBarLayout.setExpanded(expanded, animate)
// (the two-argument form forces the change), Fragment.getString, BubbleErrorView's errorText.
private fun AppBarLayout.c(expanded: Boolean, animate: Boolean, force: Boolean) = setExpanded(expanded, animate)

private fun Fragment.t(resId: Int): String = getString(resId)

/**
 * The spread passes each format argument on its own; without * the array itself would be a single
 * argument.
 */
private fun Fragment.u(resId: Int, vararg formatArgs: Any): String = getString(resId, *formatArgs)

private fun BubbleErrorView.setErrorText(text: String) {
    errorText = text
}

/**
 * Lets the NextEpisode branch read title under this name.
 */
private val NotesDownloadState.NextEpisode.episodeTitle: String get() = title
