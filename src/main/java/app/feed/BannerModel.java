package app.feed;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.veltelio.after11pm.R;

import app.image.ResourceManager;
import app.story.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Banner row built on the cover image model. Equality covers story id, local hash and availability
 * by value. It covers the listener, provider, asset and clickListener only by presence.
 */
public final class BannerModel extends CoverImageModel implements GeneratedModel<CoverImageModel.CoverImageHolder> {

    public OnModelVisibilityStateChangedListener<BannerModel, CoverImageModel.CoverImageHolder> visibilityListener;

    @Override
    public final void handlePostBind(CoverImageHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, CoverImageHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final BannerModel asset(Asset asset) {
        onMutation();
        this.asset = asset;
        return this;
    }

    public final BannerModel localHash(String localHash) {
        onMutation();
        this.localHash = localHash;
        return this;
    }

    public final BannerModel clickListener(Function1<? super String, Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public final BannerModel resourceProvider(ResourceManager resourceProvider) {
        onMutation();
        this.resourceProvider = resourceProvider;
        return this;
    }

    public final BannerModel unavailable(boolean unavailable) {
        onMutation();
        this.unavailable = unavailable;
        return this;
    }

    public final BannerModel onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BannerModel, CoverImageModel.CoverImageHolder> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public final BannerModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BannerModel)) return false;
        if (!super.equals(o)) return false;
        BannerModel that = (BannerModel) o;
        // Listeners are compared by null-ness only, so replacing one listener with another keeps
        // the models equal.
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if (storyId != null ? !storyId.equals(that.storyId) : that.storyId != null) return false;
        if (localHash != null ? !localHash.equals(that.localHash) : that.localHash != null) return false;
        if (unavailable != that.unavailable) return false;
        // Provider, asset and clickListener are also compared by presence, never by content. A changed
        // asset alone does not make two models differ.
        if ((resourceProvider == null) != (that.resourceProvider == null)) return false;
        if ((asset == null) != (that.asset == null)) return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // fixed slots contribute 0; only the visibility listener slot varies
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Each slot here mirrors one check in equals, so equal models always hash alike.
        // Presence-only fields add 1 or 0.
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + (storyId != null ? storyId.hashCode() : 0);
        result = 31 * result + (localHash != null ? localHash.hashCode() : 0);
        result = 31 * result + (unavailable ? 1 : 0);
        result = 31 * result + (resourceProvider != null ? 1 : 0);
        result = 31 * result + (asset != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, CoverImageHolder holder) {
        // Visibility changes reach the listener only when one is set; otherwise nothing happens.
        if (visibilityListener != null) visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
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
    public final void unbind(CoverImageHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.v_feed_adapter_banner;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth,
            CoverImageHolder holder) {
    }

    @Override
    public final CoverImageModel.CoverImageHolder createNewHolder(ViewParent parent) {
        return new CoverImageModel.CoverImageHolder();
    }

}
