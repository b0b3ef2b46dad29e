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
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The holder cast is kept so a holder of the wrong type fails with ClassCastException. The
     * position goes with a fixed message.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }



    @Override
    public MessageModelWithHolder.MessageHolderBase createNewHolder(ViewParent viewParent) {
        return new MessageModelWithHolder.MessageHolderBase();
    }

    /**
     * The model is added to the controller before X runs with that same controller.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public UnsupportedContentModelBuilder withId(CharSequence charSequence) {
        id(charSequence);
        return this;
    }

    @Override
    public void unbind(MessageModelWithHolder.MessageHolderBase holder) {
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
    public int getDefaultLayout() {
        return R.layout.v_chat_adapter_unsupported_content;
    }

    /**
     * Visibility and unbind hooks here only cast the holder and do nothing else.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, MessageModelWithHolder.MessageHolderBase holder) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) holder;
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MessageModelWithHolder.MessageHolderBase holder) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) holder;
    }

    @Override
    public String toString() {
        return new StringBuilder("UnsupportedContentEpoxyModel_{}").append(super.toString()).toString();
    }
}
