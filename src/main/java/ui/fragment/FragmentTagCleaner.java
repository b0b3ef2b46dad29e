/*
 * Reacts to fragments attaching to a FragmentManager. The attached fragment's tag is removed from
 * the owner's pendingTags set. Only when that removal succeeds is the owner's lifecycle observer
 * registered on the fragment. A tag that is not pending is ignored. Because removal succeeds only
 * once, each pending tag triggers registration at most once until it is added again.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import java.util.LinkedHashSet;

import sj.h_2;
import sj.u_2;

public final class FragmentTagCleaner implements FragmentOnAttachListener {
    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTagTracker owner = this.owner;
        h_2.f(owner, "this$0");
        LinkedHashSet tags = owner.pendingTags;
        String tag = fragment.Q;
        // Start observing a fragment whose tag was waiting for it to attach
        if (u_2.a(tags).remove(tag)) {
            fragment.h0.a(owner.lifecycleObserver);
        }
    }

    public final FragmentTagTracker owner;

    public FragmentTagCleaner(FragmentTagTracker owner) {
        this.owner = owner;
    }
}
