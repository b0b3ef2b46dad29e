// Stands in for the minified name the sources give com.airbnb.epoxy.GeneratedModel: the generated
// models implement it and override A (handlePostBind) and B (handlePreBind), which the
// GeneratedModel members hand on to. Those models also call and override EpoxyModel's members
// under their minified names; as every such model is an EpoxyModel, each of them is declared here
// too and hands on to the EpoxyModel member it stands for.
package com.airbnb.epoxy;

import android.view.ViewParent;

public interface c0_2<T> extends GeneratedModel<T>, s_2<T> {
    void A(T holder, int position);

    void B(T holder, int position);

    @Override
    default void handlePreBind(EpoxyViewHolder holder, T objectToBind, int position) {
        B(objectToBind, position);
    }

    @Override
    default void handlePostBind(T objectToBind, int position) {
        A(objectToBind, position);
    }

    default void k0() {
        model().onMutation();
    }

    default void r0(String descriptionOfChange, int modelPosition) {
        model().validateStateHasNotChangedSinceAdded(descriptionOfChange, modelPosition);
    }

    default void X(n_2 controller) {
        model().addWithDebugValidation(controller.controller);
    }

    default void W(n_2 controller) {
        model().addTo(controller.controller);
    }

    default EpoxyModel<T> g0(CharSequence id) {
        return model().id(id);
    }

    default s_2<T> f0(long id) {
        model().id(id);
        return this;
    }

    default s_2<T> i0(int layoutRes) {
        model().layout(layoutRes);
        return this;
    }

    default int c0() {
        return model().getDefaultLayout();
    }

    default q_2 v0(ViewParent parent) {
        return (q_2) ((EpoxyModelWithHolder<?>) model()).createNewHolder(parent);
    }

    default void q0(T holder) {
        model().unbind(holder);
    }

    default void q0(q_2 holder) {
        q0(cast(holder));
    }

    default void o0(int visibilityState, T holder) {
        model().onVisibilityStateChanged(visibilityState, holder);
    }

    default void o0(int visibilityState, q_2 holder) {
        o0(visibilityState, cast(holder));
    }

    default void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            T holder) {
        model().onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    default void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            q_2 holder) {
        n0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, cast(holder));
    }

    @SuppressWarnings("unchecked")
    private EpoxyModel<T> model() {
        return (EpoxyModel<T>) this;
    }

    @SuppressWarnings("unchecked")
    private T cast(Object holder) {
        return (T) holder;
    }
}
