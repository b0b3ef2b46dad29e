/*
 * Binds v_fenta_rio_button, a merge layout, whose views are inflated straight into the given
 * parent. The parent therefore becomes the binding's root, and bind finds the text view among its
 * children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltelio.after11pm.R;

/**
 * Binding for v_fenta_rio_button, a merge layout with the one text view that takes the clicks.
 */
public final class VFentaRioButtonBinding implements ViewBinding {
    private final View rootView;
    public final TextView textView;

    private VFentaRioButtonBinding(View rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static VFentaRioButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own, so it can only be inflated into an existing
        // parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this call attaches the inflated views to parent.
        inflater.inflate(R.layout.v_fenta_rio_button, parent);
        return bind(parent);
    }

    public static VFentaRioButtonBinding bind(View rootView) {
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textView));
        }
        return new VFentaRioButtonBinding(rootView, textView);
    }
}
