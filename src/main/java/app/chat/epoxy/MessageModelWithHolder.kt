/*
 * Declares an abstract Epoxy model base tied to a holder type that binds no views.
 */
package app.chat.epoxy

import com.airbnb.epoxy.EpoxyModelWithHolder
import app.presentation.epoxy.BaseViewHolder

abstract class MessageModelWithHolder : EpoxyModelWithHolder<MessageModelWithHolder.MessageHolderBase>() {
    class MessageHolderBase : BaseViewHolder()
}
