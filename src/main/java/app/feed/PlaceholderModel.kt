/*
 * Declares an Epoxy model whose holder binds no views and carries no attributes.
 */
package app.feed

import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PlaceholderModel : EpoxyModelWithHolder<PlaceholderModel.PlaceholderHolder>() {

    class PlaceholderHolder : BaseViewHolder()
}
