package androidx.activity

import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment

/**
 * The merged lambda class under the name the chat's observer creates it by; kind 4, the only case
 * the app creates, is the chat's: once the chat shows its first message, the app bar is expanded
 * again (it collapses while the chat has more than one).
 */
class c_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as ChatFragment).chatBinding()?.appbarLayout?.setExpanded(true, true)
            else -> throw IllegalArgumentException("No case $kind")
        }
    }
}
