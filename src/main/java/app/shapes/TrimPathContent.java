/*
 * Holds a trim's start, end and offset animations and passes any change in them on to its own
 * listeners. The constructor registers all three with the layer and subscribes to each, and
 * consumers such as ShapeContent join through addListener.
 */
package app.shapes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.animation.FloatKeyframeAnimation;
import app.animation.KeyframeAnimation;
import app.layer.DrawingLayer;
import app.model.TrimPathModel;

public final class TrimPathContent implements Content, KeyframeAnimation.UpdateListener {
    /**
     * ShapeContent attaches only trims whose type is 1.
     */
    public final int type;
    /**
     * Kept in the order they were added and not de-duplicated, so a listener added twice is
     * notified twice per change.
     */
    public final ArrayList listeners = new ArrayList();
    public final boolean hidden;
    public final FloatKeyframeAnimation start;
    public final FloatKeyframeAnimation end;
    public final FloatKeyframeAnimation offset;

    public TrimPathContent(DrawingLayer layer, TrimPathModel trimPath) {
        Objects.requireNonNull(trimPath);
        this.hidden = trimPath.hidden;
        this.type = trimPath.type;
        this.start = (FloatKeyframeAnimation) trimPath.start.createAnimation();
        this.end = (FloatKeyframeAnimation) trimPath.end.createAnimation();
        this.offset = (FloatKeyframeAnimation) trimPath.offset.createAnimation();
        layer.addAnimation(this.start);
        layer.addAnimation(this.end);
        layer.addAnimation(this.offset);
        this.start.addUpdateListener(this);
        this.end.addUpdateListener(this);
        this.offset.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        int i = 0;
        while (i < this.listeners.size()) {
            ((KeyframeAnimation.UpdateListener) this.listeners.get(i)).onValueChanged();
            i++;
        }
    }

    /**
     * Left empty: a trim takes nothing from the contents around it.
     */
    @Override
    public final void setContents(List<Content> list, List<Content> contentBefore) {
    }

    public final void addListener(KeyframeAnimation.UpdateListener listener) {
        this.listeners.add(listener);
    }
}
