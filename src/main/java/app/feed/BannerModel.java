/*
 * Describes one banner row in the feed: it reuses the cover image model's fields and holder but
 * inflates the banner layout. FeedController fills the model through chained setters. Epoxy then
 * adds it with addTo, creates its holder through createNewHolder and reads its layout from
 * getDefaultLayout. Visibility changes arrive at onVisibilityStateChanged and go on to an optional
 * listener. equals and hashCode decide whether Epoxy rebinds the row after a rebuild.
 */
package app.feed;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.o0_2;
import com.airbnb.epoxy.s_2;
import com.veltelio.after11pm.R;

import app.image.ResourceManager;
import app.story.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerModel extends CoverImageModel implements c0_2<CoverImageModel.CoverImageHolder> {

    /**
     * Optional callback for visibility changes; while it is null, o0 drops every visibility event.
     */
    public o0_2<BannerModel, CoverImageModel.CoverImageHolder> visibilityListener;

    @Override
    public final void A(CoverImageHolder holder, int position) {
        r0("The model was changed during the bind call.", position);
    }

    @Override
    public final void B(CoverImageHolder holder, int position) {
        r0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void W(n_2 controller) {
        controller.addInternal(this);
        X(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BannerModel)) return false;
        if (!super.equals(o)) return false;
        BannerModel that = (BannerModel) o;
        // The listener, resource provider, asset and click handler are compared only by whether
        // they are null. Replacing one non-null value with another, such as a new lambda on each
        // rebuild, therefore leaves two banners equal. storyId and localHash are compared by
        // value.
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if (storyId != null ? !storyId.equals(that.storyId) : that.storyId != null) return false;
        if (localHash != null ? !localHash.equals(that.localHash) : that.localHash != null) return false;
        if (unavailable != that.unavailable) return false;
        if ((resourceProvider == null) != (that.resourceProvider == null)) return false;
        if ((asset == null) != (that.asset == null)) return false;
        if ((extra == null) != (that.extra == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // fixed slots contribute 0; only the visibility listener slot varies
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Matches equals, so the listener slot adds 1 only when one is set. With super hash h and
        // every other slot at zero, the result is h*31^10 + 31^7.
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + (storyId != null ? storyId.hashCode() : 0);
        result = 31 * result + (localHash != null ? localHash.hashCode() : 0);
        result = 31 * result + (unavailable ? 1 : 0);
        result = 31 * result + (resourceProvider != null ? 1 : 0);
        result = 31 * result + (asset != null ? 1 : 0);
        result = 31 * result + (extra != null ? 1 : 0);
        return result;
    }

    @Override
    public final void o0(int visibilityState, CoverImageHolder holder) {
        // Passes this model, the holder and the state to the listener; when no listener is set the
        // call does nothing.
        if (visibilityListener != null) visibilityListener.h(this, holder, visibilityState);
    }

    @Override
    public final String toString() {
        return "BannerEpoxyModel_{" +
                "storyId=" + storyId +
                ", localHash=" + localHash +
                ", unavailable=" + unavailable +
                ", resourceProvider=" + resourceProvider +
                ", asset=" + asset +
                "}" + super.toString();
    }

    @Override
    public final void q0(CoverImageHolder holder) {
        // Unbinding is left entirely to CoverImageModel.
        super.q0(holder);
    }

    @Override
    public final int c0() {
        return R.layout.v_feed_adapter_banner;
    }

    @Override
    public final s_2 f0(long id) {
        super.f0(id);
        return this;
    }

    @Override
    public final void n0(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth,
            CoverImageHolder holder) {
    }

    @Override
    public final CoverImageModel.CoverImageHolder v0(ViewParent parent) {
        return new CoverImageModel.CoverImageHolder();
    }

    // Epoxy calls these members by their own names; each hands on to the member overridden above
    // under its minified name.

    @Override
    protected final int getDefaultLayout() {
        return c0();
    }

    @Override
    public final CoverImageModel.CoverImageHolder createNewHolder(ViewParent parent) {
        return v0(parent);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        W(new n_2(controller));
    }

    /**
     * This is Epoxy's visibility callback, taking a state and a holder; the overload further down
     * takes a listener and stores it instead.
     */
    @Override
    public final void onVisibilityStateChanged(int visibilityState, CoverImageHolder holder) {
        o0(visibilityState, holder);
    }

    // The setters, under the names FeedController calls them by; each calls k0() before it
    // writes.

    @Override
    public final BannerModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final BannerModel asset(Asset asset) {
        k0();
        this.asset = asset;
        return this;
    }

    public final BannerModel localHash(String localHash) {
        k0();
        this.localHash = localHash;
        return this;
    }

    /**
     * The click handler goes into the inherited extra field, which equals and hashCode look at
     * only for null.
     */
    public final BannerModel clickListener(Function1<? super String, Unit> clickListener) {
        k0();
        this.extra = clickListener;
        return this;
    }

    public final BannerModel resourceManager(ResourceManager resourceProvider) {
        k0();
        this.resourceProvider = resourceProvider;
        return this;
    }

    /**
     * equals compares this flag by value, so toggling it makes the model differ from its previous
     * build and Epoxy rebinds the row.
     */
    public final BannerModel unavailable(boolean unavailable) {
        k0();
        this.unavailable = unavailable;
        return this;
    }

    public final BannerModel onVisibilityStateChanged(o0_2<BannerModel, CoverImageModel.CoverImageHolder> listener) {
        k0();
        this.visibilityListener = listener;
        return this;
    }
}
