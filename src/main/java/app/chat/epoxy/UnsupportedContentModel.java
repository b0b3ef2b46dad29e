package app.chat.epoxy;

import android.view.ViewParent;

import com.veltelio.after11pm.R;

import java.util.Objects;

/**
 * Placeholder model with no fields of its own. Equality and hashing come from the parent, and all
 * hooks only cast the holder.
 */
public final class UnsupportedContentModel extends MessageModelWithHolder implements com.airbnb.epoxy.GeneratedModel, UnsupportedContentModelBuilder {
    @Override
    public com.airbnb.epoxy.EpoxyModel f0(long id) {
        super.f0(id);
        return this;
    }

    /**
     * The holder cast is kept so a holder of the wrong type fails with ClassCastException. The
     * position goes with a fixed message.
     */
    @Override
    public void B(Object obj, int position) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) obj;
        r0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void A(Object obj, int position) {
        r0("The model was changed during the bind call.", position);
    }

    @Override
    public void o0(int visibilityState, Object obj) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) obj;
    }

    @Override
    public void q0(Object obj) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) obj;
    }

    @Override
    public com.airbnb.epoxy.EpoxyHolder v0(ViewParent viewParent) {
        return new MessageModelWithHolder.MessageHolderBase();
    }

    /**
     * The model is added to the controller before X runs with that same controller.
     */
    @Override
    public void W(com.airbnb.epoxy.EpoxyController controller) {
        controller.addInternal(this);
        X(controller);
    }

    @Override
    public UnsupportedContentModelBuilder withId(CharSequence charSequence) {
        g0(charSequence);
        return this;
    }

    @Override
    public void q0(com.airbnb.epoxy.EpoxyHolder holder) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) holder;
    }

    /**
     * With no own fields, two instances are equal exactly when the parent says so.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UnsupportedContentModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        Objects.requireNonNull((UnsupportedContentModel) obj);
        return true;
    }

    /**
     * This equals the parent hash times 31 to the fourth. For example, a parent hash of 1 gives
     * 923521.
     */
    @Override
    public int hashCode() {
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public int c0() {
        return R.layout.v_chat_adapter_unsupported_content;
    }

    /**
     * Visibility and unbind hooks here only cast the holder and do nothing else.
     */
    @Override
    public void o0(int visibilityState, com.airbnb.epoxy.EpoxyHolder holder) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) holder;
    }

    @Override
    public void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) obj;
    }

    @Override
    public void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.EpoxyHolder holder) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) holder;
    }

    @Override
    public String toString() {
        return new StringBuilder("UnsupportedContentEpoxyModel_{}").append(super.toString()).toString();
    }
}
