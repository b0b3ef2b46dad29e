// Stands in for the minified name the sources give AnimatedVectorDrawableCompat
// (androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) where the app inlines its create():
// as the library does from API 24, it is a drawable that hands every call on to its delegate s (the platform's
// animated vector drawable), and w is the callback the delegate invalidates and schedules through. a(...) hands
// on to createFromXmlInner (below API 24) and wraps the result; c_2 is the delegate's constant state; start
// starts the delegate. x is the class's constant the inlined code reads.
package t1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class b_2 extends Drawable implements Animatable {
    public static int x;

    public Drawable s;

    public final Drawable.Callback w = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    };

    public b_2(Context context, c_2 state, Resources resources) {
        if (state != null && state.delegateState != null) {
            s = resources == null ? state.delegateState.newDrawable() : state.delegateState.newDrawable(resources);
            s.setCallback(w);
        }
    }

    public static b_2 a(Context context, Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        b_2 drawable = new b_2(context, null, null);
        drawable.s = AnimatedVectorDrawableCompat.createFromXmlInner(context, resources, parser, attrs, theme);
        drawable.s.setCallback(drawable.w);
        return drawable;
    }

    @Override
    public void start() {
        if (s instanceof Animatable) {
            ((Animatable) s).start();
        }
    }

    @Override
    public void stop() {
        if (s instanceof Animatable) {
            ((Animatable) s).stop();
        }
    }

    @Override
    public boolean isRunning() {
        return s instanceof Animatable && ((Animatable) s).isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        if (s != null) {
            s.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (s != null) {
            s.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (s != null) {
            s.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (s != null) {
            s.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return s != null ? s.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return s != null ? s.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return s != null ? s.getIntrinsicHeight() : -1;
    }

    @Override
    public ConstantState getConstantState() {
        return s != null && s.getConstantState() != null ? new c_2(s.getConstantState()) : null;
    }

    public static final class c_2 extends Drawable.ConstantState {
        final Drawable.ConstantState delegateState;

        public c_2(Drawable.ConstantState delegateState) {
            this.delegateState = delegateState;
        }

        @Override
        public Drawable newDrawable() {
            return new b_2(null, this, null);
        }

        @Override
        public Drawable newDrawable(Resources resources) {
            return new b_2(null, this, resources);
        }

        @Override
        public int getChangingConfigurations() {
            return delegateState.getChangingConfigurations();
        }
    }
}
