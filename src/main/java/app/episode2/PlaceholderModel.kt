/*
 * Epoxy model whose holder binds no views, so binding sets no data.
 */
package app.episode2

import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PlaceholderModel : EpoxyModelWithHolder<PlaceholderModel.PlaceholderHolder>() {

    class PlaceholderHolder : BaseViewHolder()
}
