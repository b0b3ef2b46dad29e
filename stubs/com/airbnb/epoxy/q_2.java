// Stands in for the minified name the sources give com.airbnb.epoxy.EpoxyHolder: the view holders
// extend it, and Epoxy binds them as EpoxyHolders.
package com.airbnb.epoxy;

public abstract class q_2 extends EpoxyHolder {
}
