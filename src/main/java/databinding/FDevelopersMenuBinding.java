package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * Views of f_developers_menu: the root, which is also the container the menu rows are added to,
 * and the toolbar.
 */
public final class FDevelopersMenuBinding {
    public final LinearLayout root;
    public final LinearLayout developerMenuContainer;
    public final Toolbar toolbar;

    public FDevelopersMenuBinding(LinearLayout root, LinearLayout developerMenuContainer, Toolbar toolbar) {
        this.root = root;
        this.developerMenuContainer = developerMenuContainer;
        this.toolbar = toolbar;
    }

    /**
     * The form the developers menu builds it in; kind tells the binding's forms apart and changes
     * nothing here.
     */
    public FDevelopersMenuBinding(LinearLayout root, LinearLayout developerMenuContainer, Toolbar toolbar, int kind) {
        this(root, developerMenuContainer, toolbar);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
