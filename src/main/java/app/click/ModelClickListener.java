package app.click;

import android.view.View;

import app.ui.MainFlowFragment;

/**
 * Click listener for a screen's row, chosen by kind. Kind 15: the settings plan row while a purchase
 * is pending, which opens the subscription screen like the row's other states.
 */
public final class ModelClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ModelClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 15:
                ((MainFlowFragment) owner).navigateToSubscription();
                return;
            default:
                throw new IllegalStateException("No click of kind " + kind);
        }
    }
}
