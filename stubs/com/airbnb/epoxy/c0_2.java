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
        X(controller.controller);
    }

    default void X(EpoxyController controller) {
        model().addWithDebugValidation(controller);
    }

    default void W(n_2 controller) {
        model().addTo(controller.controller);
    }

    default void W(EpoxyController controller) {
        W(new n_2(controller));
    }

    /**
     * EpoxyModel.id(CharSequence), which the generated models call from their own id setters: the
     * same hash of the key handed on to id(long), so a model that overrides id(CharSequence) is
     * not called back.
     */
    default EpoxyModel<T> g0(CharSequence id) {
        return model().id(IdUtils.hashString64Bit(id));
    }

    default Object f0(long id) {
        model().id(id);
        return this;
    }

    default Object i0(int layoutRes) {
        model().layout(layoutRes);
        return this;
    }

    default int c0() {
        return model().getDefaultLayout();
    }

    default EpoxyHolder v0(ViewParent parent) {
        return ((EpoxyModelWithHolder<?>) model()).createNewHolder(parent);
    }

    default void q0(T holder) {
        model().unbind(holder);
    }

    default void q0(q_2 holder) {
        q0(cast(holder));
    }

    default void q0(EpoxyHolder holder) {
        q0(cast(holder));
    }

    default void o0(int visibilityState, T holder) {
        model().onVisibilityStateChanged(visibilityState, holder);
    }

    default void o0(int visibilityState, q_2 holder) {
        o0(visibilityState, cast(holder));
    }

    default void o0(int visibilityState, EpoxyHolder holder) {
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

    default void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            EpoxyHolder holder) {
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
