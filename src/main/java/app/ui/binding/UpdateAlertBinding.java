/*
 * Binds an update alert whose root is itself the UpdateAlertView. bind finds an icon and three
 * text views among its children and builds the binding, or throws naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.feed.view.UpdateAlertView;

import views.ViewBindings;

public final class UpdateAlertBinding {
    public final UpdateAlertView alertView;
    public final ImageView iconView;
    public final TextView messageText;
    public final TextView titleText;
    public final TextView updateButton;

    public UpdateAlertBinding(ImageView imageView, TextView textView, UpdateAlertView viewAlert, TextView textView2, TextView textView3) {
        this.iconView = imageView;
        this.messageText = textView;
        this.alertView = viewAlert;
        this.titleText = textView2;
        this.updateButton = textView3;
    }

    /**
     * missingId is set just before each lookup, so on failure it names the view that was absent.
     * For example, if the message view is missing, the exception names
     * R.id.updateAlertMessageView.
     */
    public static UpdateAlertBinding bind(View view) {
        int missingId = R.id.collapsingButton;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.collapsingButton);
        if (icon != null) {
            missingId = R.id.updateAlertMessageView;
            TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.updateAlertMessageView);
            if (message != null) {
                // The root passed in is cast rather than looked up, so bind requires the root to
                // be an UpdateAlertView or it throws ClassCastException. This cast happens only
                // after the icon and message have been found.
                UpdateAlertView alert = (UpdateAlertView) view;
                missingId = R.id.updateAlertTitleView;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.updateAlertTitleView);
                if (title != null) {
                    missingId = R.id.updateButton;
                    TextView update = (TextView) ViewBindings.findChildViewById(view, R.id.updateButton);
                    if (update != null) {
                        return new UpdateAlertBinding(icon, message, alert, title, update);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
