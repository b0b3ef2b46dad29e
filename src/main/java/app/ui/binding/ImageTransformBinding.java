package app.ui.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import transform.Transformation;
import resource.Resource;
import options.Options;
import pool.BitmapPool;
import bitmap.TransformationUtils;
import animated.AnimatedDrawable;

/**
 * One class serves both as a view holder and as a drawable transformation. The meaning of kind and
 * of the three slots depends on which constructor built it.
 */
public final class ImageTransformBinding implements Transformation {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ImageTransformBinding(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Every kind returns first cast to LinearLayout, so first must hold one whenever this is
     * called.
     */
    public final LinearLayout getRootLayout() {
        switch (kind) {
            case 0:
                return (LinearLayout) first;
            default:
                return (LinearLayout) first;
        }
    }

    // Bitmaps are handed to the second transformation, animated drawables to the third.
    @Override
    public final Resource transform(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            Transformation transformation = (Transformation) second;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The bitmap is first run through TransformationUtils with first as its pool, and the
            // result then goes to second.
            return transformation.transform(TransformationUtils.transformBitmap(bitmap, (BitmapPool) first), options);
        }
        if (drawable instanceof AnimatedDrawable) {
            return ((Transformation) third).transform(resource, options);
        }
        // Any other drawable type yields null rather than the input resource.
        return null;
    }

    /**
     * In the view-holder form, kind is always 3, the web view goes into second and the toolbar
     * into third.
     */
    public ImageTransformBinding(LinearLayout constraintLayout, Toolbar toolbar, WebView webView) {
        this.kind = 3;
        this.first = constraintLayout;
        this.third = toolbar;
        this.second = webView;
    }
}
