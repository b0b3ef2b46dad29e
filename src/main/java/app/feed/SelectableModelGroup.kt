/*
 * Lays out the given child models in v_adapter_selectable and adds nothing else.
 */
package app.feed

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.veltelio.after11pm.R

abstract class SelectableModelGroup(models: List<EpoxyModel<*>>) : EpoxyModelGroup(R.layout.v_adapter_selectable, models)
