package app.ui.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;


/**
 * A view holder for several small layouts. The meaning of kind and of the three slots depends on
 * which constructor built it.
 */
public final class ImageTransformBinding {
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
