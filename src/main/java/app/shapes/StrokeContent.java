/*
 * Draws an animated stroke. BaseStrokeContent receives the cap, join, miter limit, opacity, width
 * and dash settings, while this subclass adds the animated stroke color and an optional color
 * filter. Both animations are registered with the layer and report changes back here, and draw
 * sets them on the paint just before handing off to the base class.
 */
package app.shapes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.animation.ColorKeyframeAnimation;
import app.animation.KeyframeAnimation;
import app.animation.ValueCallbackAnimation;
import app.drawable.AnimatedShapeDrawable;
import app.drawable.AnimationProperty;
import app.layer.DrawingLayer;
import app.model.StrokeModel;
import app.util.EnumOrdinals;
import app.value.ValueCallback;

public final class StrokeContent extends BaseStrokeContent {
    public final DrawingLayer layer;
    public final String name;
    public final boolean hidden;
    /**
     * Holds the color animation built from stroke.color; draw casts it to ColorKeyframeAnimation,
     * so any other animation type throws there.
     */
    public final KeyframeAnimation<Integer, Integer> opacity;
    /**
     * Null until a COLOR_FILTER callback is added, and set back to null when a null callback is
     * passed.
     */
    public ValueCallbackAnimation colorFilter;

    public StrokeContent(AnimatedShapeDrawable lottieDrawable, DrawingLayer baseLayer, StrokeModel stroke) {
        super(lottieDrawable, baseLayer, toPaintCap(stroke.capType), androidx.renderscript.a_2.a(stroke.joinType), stroke.miterLimit, stroke.opacity, stroke.width, stroke.dashPattern, stroke.dashOffset);
        this.layer = baseLayer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;
        this.opacity = stroke.color.createAnimation();
        this.opacity.addUpdateListener(this);
        baseLayer.addAnimation(this.opacity);
    }

    // Cap type ordinal 0 is butt, 1 is round, anything else square
    private static Paint.Cap toPaintCap(int capType) {
        int ordinal = EnumOrdinals.ordinal(capType);
        return ordinal != 0 ? ordinal != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        Paint paint = this.paint;
        // The color is evaluated from the current keyframe and its progress on every draw, so it
        // follows the animation with nothing cached.
        paint.setColor(((ColorKeyframeAnimation) this.opacity).getIntValue(((ColorKeyframeAnimation) this.opacity).getCurrentKeyframe(), ((ColorKeyframeAnimation) this.opacity).getKeyframeProgress()));
        if (this.colorFilter != null) {
            this.paint.setColorFilter((ColorFilter) this.colorFilter.getValue());
        }
        // The paint field belongs to BaseStrokeContent, so color and filter are set before the
        // draw is handed to it.
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final <T> void addValueCallback(T property, ValueCallback callback) {
        super.addValueCallback(property, callback);
        // super runs first for the properties it handles; COLOR then replaces the callback on the
        // color animation itself.
        if (property == AnimationProperty.COLOR) {
            this.opacity.setValueCallback(callback);
        } else if (property == AnimationProperty.COLOR_FILTER) {
            // The old filter animation is taken off the layer first, so the layer no longer holds
            // an animation that has been replaced.
            if (this.colorFilter != null) {
                this.layer.removeAnimation(this.colorFilter);
            }
            if (callback == null) {
                this.colorFilter = null;
                return;
            }
            this.colorFilter = new ValueCallbackAnimation(callback, null);
            this.colorFilter.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilter);
        }
    }
}
