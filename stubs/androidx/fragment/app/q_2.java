// Stands in for the minified name the sources give androidx.fragment.app.FragmentActivity: it holds the activity
// a fragment is attached to (Fragment.requireActivity(), which the sources call W()), for the billing flow to be
// launched from.
package androidx.fragment.app;

public final class q_2 {
    public final FragmentActivity activity;

    public q_2(FragmentActivity activity) {
        this.activity = activity;
    }
}
