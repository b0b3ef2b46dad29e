/*
 * Long-click handler that runs the optional action of a developer-menu subtitle item.
 */
package app.settings.actions;

import android.view.View;

import com.veltelio.after11pm.presentation.settings.fragments.DevelopersMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeveloperItemLongClickListener implements View.OnLongClickListener {
    public final DevelopersMenuFragment.DeveloperItem item;

    public DeveloperItemLongClickListener(DevelopersMenuFragment.DeveloperItem developerItem) {
        this.item = developerItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        DevelopersMenuFragment.DeveloperItem developerItem = this.item;
        int defaultValue = DevelopersMenuFragment.defaultValue;
        Intrinsics.checkNotNullParameter(developerItem, "$item");
        // The item is cast to SubtitleItem, so attaching this to any other DeveloperItem kind
        // throws ClassCastException on long click. A null action is skipped.
        Function0<Unit> action = ((DevelopersMenuFragment.DeveloperItem.SubtitleItem) developerItem).getAction();
        if (action != null) {
            action.invoke();
        }
        // Returning true marks the long click as consumed even when no action ran.
        return true;
    }
}
