/*
 * Holds one keyframe, meaning a start and end value over a frame range with optional
 * interpolators, and maps that range onto 0..1 progress using the k and l fields of an h_2
 * instance. Progress is computed on first request and cached in public fields, and getEndProgress
 * builds on getStartProgress. Without an h_2 instance the keyframe spans the whole range, from 0
 * to 1.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import o2.h_2;

/**
 * Internal class to represent a keyframe value.
 */
public class Keyframe<T> {
    /**
     * Null only when built by the single-value constructor, and then both progress getters return
     * fixed values without dividing.
     */
    public final h_2 composition;
    public final T startValue;
    /**
     * Unlike startValue, this and endFrame can be reassigned after construction, but a cached
     * endProgress is not refreshed when endFrame changes.
     */
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    public final float startFrame;
    /**
     * Null means the keyframe runs to the end, so getEndProgress returns 1 for it.
     */
    public Float endFrame;

    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    // Lazily computed; Float.MIN_VALUE means not computed yet.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF px = null;
    public PointF pxLast = null;

    /**
     * A constant keyframe: the same value at both ends, no interpolators, and a frame range
     * stretched from Float.MIN_VALUE to Float.MAX_VALUE, while progress reports 0 to 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(h_2 composition, T startValue,
                    T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(h_2 composition, T startValue, T endValue,
                    Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * The casts to T are unchecked because of erasure, so a mismatched argument fails only where a
     * field is later read as a concrete type; endFrame is left null, so end progress is 1.
     */
    public Keyframe(h_2 composition, Object startValue,
                    Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Places startFrame proportionally between k and l, for example k = 0, l = 100, startFrame =
     * 25 gives 0.25.
     */
    public final float getStartProgress() {
        if (composition == null) {
            return 0.0F;
        }
        // A result that happens to equal the Float.MIN_VALUE marker is simply recomputed on the
        // next call.
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.k)
                    / (composition.l - composition.k);
        }
        return startProgress;
    }

    /**
     * Adds the frame span, scaled by the same k..l width, to the start progress; with k = 0, l =
     * 100, startFrame = 25 and endFrame = 75 this is 0.25 + 50 / 100 = 0.75.
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1.0F;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1.0F;
            } else {
                float startProgress = getStartProgress();
                float frameDelta = endFrame - startFrame;
                float progressDelta = frameDelta / (composition.l - composition.k);
                endProgress = startProgress + progressDelta;
            }
        }
        return endProgress;
    }

    /**
     * True only when all three interpolator fields are null, so a keyframe with just x and y
     * interpolators still counts as custom.
     */
    public final boolean hasDefaultInterpolation() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{"
                + "startValue=" + startValue
                + ", endValue=" + endValue
                + ", startFrame=" + startFrame
                + ", endFrame=" + endFrame
                + ", interpolator=" + interpolator
                + '}';
    }
}
