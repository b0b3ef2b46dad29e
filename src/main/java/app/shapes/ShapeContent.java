/*
 * Turns an animated shape into an Android Path and caches it until the shape animation or an
 * attached trim reports a change. The constructor registers the shape animation with the layer and
 * listens to it. setContents wires in the contents around it, and getPath rebuilds lazily after
 * onValueChanged clears the cache flag.
 */
package app.shapes;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.animation.KeyframeAnimation;
import app.animation.ShapeKeyframeAnimation;
import app.drawable.AnimatedShapeDrawable;
import app.layer.DrawingLayer;
import app.model.ShapeModel;
import app.trim.TrimPathGroup;

public final class ShapeContent implements PathContent, KeyframeAnimation.UpdateListener {
    public final Path path = new Path();
    public final TrimPathGroup pathHelper = new TrimPathGroup(1);
    public final boolean hidden;
    public final AnimatedShapeDrawable drawable;
    public final ShapeKeyframeAnimation shape;
    /**
     * False after construction and after every onValueChanged; getPath sets it once the path
     * reflects current values.
     */
    public boolean pathValid;

    public ShapeContent(AnimatedShapeDrawable _drawable, DrawingLayer layer, ShapeModel options) {
        Objects.requireNonNull(options);
        this.hidden = options.hidden;
        this.drawable = _drawable;
        this.shape = options.shapePath.createShapeAnimation();
        layer.addAnimation(this.shape);
        this.shape.addUpdateListener(this);
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        Path shapePath = (Path) this.shape.getValue();
        // A missing value returns the just-reset empty path without setting pathValid, so the next
        // call tries again.
        if (shapePath == null) {
            return this.path;
        }
        this.path.set(shapePath);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Trims are applied after the copy and the fill type, so they act on the finished outline.
        this.pathHelper.apply(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        // The flag is cleared before invalidating so that a redraw triggered here rebuilds the
        // path.
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> content, List<Content> contentsBefore) {
        int i = 0;
        List<ShapeModifier> pathGroups = null;

        while (i < content.size()) {
            Content contentItem = (Content) content.get(i);
            TrimPathContent trimPath;
            // Only trims of type 1 are attached; subscribing to them makes their changes clear the
            // cached path too.
            if (contentItem instanceof TrimPathContent && (trimPath = (TrimPathContent) contentItem).type == 1) {
                this.pathHelper.add(trimPath);
                ((TrimPathContent) contentItem).addListener(this);
            } else if (contentItem instanceof ShapeModifier) {
                if (pathGroups == null) {
                    pathGroups = new ArrayList();
                }
                pathGroups.add((ShapeModifier) contentItem);
            }
            i++;
        }

        // Stays null when no ShapeModifier is present; a later call replaces these modifiers,
        // while trims already added stay in pathHelper.
        this.shape.modifiers = pathGroups;
    }
}
