// Stands in for the minified name the sources give com.airbnb.epoxy.EpoxyModel where they use it as
// a type: what a generated model's f0(long) (EpoxyModel.id(long)) returns. The generated models
// take it on through c0_2; the model itself is the EpoxyModel.
package com.airbnb.epoxy;

public interface s_2<T> {
}
