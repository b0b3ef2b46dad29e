/*
 * Describes a chat item for unsupported content that has no fields of its own and is drawn from
 * v_chat_adapter_unsupported_content over a bare MessageHolderBase. Only the Epoxy plumbing is
 * here: addTo wraps the controller and goes through W, and withId passes the id to g0. The holder,
 * visibility and unbind hooks forward to overrides that only cast their holder. equals and
 * hashCode depend entirely on the superclass.
 */
package app.chat.epoxy;

import android.view.ViewParent;

import com.veltelio.after11pm.R;

import java.util.Objects;

public final class UnsupportedContentModel extends MessageModelWithHolder implements com.airbnb.epoxy.c0_2, UnsupportedContentModelBuilder {
    /**
     * Unlike the other message models, f0 here calls super.id rather than super.f0, then returns
     * this.
     */
    @Override
    public com.airbnb.epoxy.s_2 f0(long id) {
        super.id(id);
        return this;
    }

    /**
     * B and A ignore the holder and pass a fixed message and the adapter position to r0.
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

    /**
     * Both q0 overloads only cast and never call super.q0, so unbind here does no more than check
     * the holder type.
     */
    @Override
    public void q0(Object obj) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) obj;
    }

    @Override
    public com.airbnb.epoxy.q_2 v0(ViewParent viewParent) {
        return new MessageModelWithHolder.MessageHolderBase();
    }

    @Override
    public void W(com.airbnb.epoxy.n_2 controller) {
        controller.addInternal(this);
        X(controller);
    }

    @Override
    public UnsupportedContentModelBuilder withId(CharSequence charSequence) {
        g0(charSequence);
        return this;
    }

    @Override
    public void q0(com.airbnb.epoxy.q_2 holder) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) holder;
    }

    /**
     * Any two UnsupportedContentModel instances that pass super.equals are equal. The
     * requireNonNull on the cast cannot fail after the instanceof check.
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

    @Override
    public int hashCode() {
        // Equals super.hashCode() times 31 to the fourth power, 923521, with int overflow
        // wrapping, since every added term is 0.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public int c0() {
        return R.layout.v_chat_adapter_unsupported_content;
    }

    @Override
    public void o0(int visibilityState, com.airbnb.epoxy.q_2 holder) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) holder;
    }

    /**
     * Both n0 overloads only cast, so a visibility change has no effect beyond the type check.
     */
    @Override
    public void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) obj;
    }

    @Override
    public void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.q_2 holder) {
        MessageModelWithHolder.MessageHolderBase messageHolderBase = (MessageModelWithHolder.MessageHolderBase) holder;
    }

    @Override
    public String toString() {
        // There are no fields to print, so only the class label and the superclass's toString
        // appear.
        return android.support.v4.media.b_2.c("UnsupportedContentEpoxyModel_{}").append(super.toString()).toString();
    }

    // Epoxy calls these members by their own names; each hands on to the member overridden above
    // under its minified name.

    @Override
    protected int getDefaultLayout() {
        return c0();
    }

    @Override
    public MessageModelWithHolder.MessageHolderBase createNewHolder(ViewParent parent) {
        return (MessageModelWithHolder.MessageHolderBase) v0(parent);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Wraps the controller in a new n_2 and passes it to W, which registers through
        // addInternal and then calls X.
        W(new com.airbnb.epoxy.n_2(controller));
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MessageModelWithHolder.MessageHolderBase holder) {
        o0(visibilityState, (com.airbnb.epoxy.q_2) holder);
    }

    @Override
    public void unbind(MessageModelWithHolder.MessageHolderBase holder) {
        q0((com.airbnb.epoxy.q_2) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MessageModelWithHolder.MessageHolderBase holder) {
        n0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (com.airbnb.epoxy.q_2) holder);
    }
}
