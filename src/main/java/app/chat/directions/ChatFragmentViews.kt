package app.chat.directions

import app.analytics.ProfileViews
import app.ui.binding.FragmentChatBinding
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment
import com.veltelio.after11pm.presentation.content.chat.adapter.controller.ChatController

/**
 * The chat fragment's binding, controller and profile sheet under the names its observers read
 * them by; the fragment keeps them private. The binding is only there while the view is.
 */
internal val ChatFragment.binding: FragmentChatBinding get() = chatBinding()!!

internal val ChatFragment.chatController: ChatController get() = chatControllerForObservers()

internal val ChatFragment.userProfileDialog: ProfileViews get() = profileSheet()
