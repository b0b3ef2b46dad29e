/*
 * Holds the views of a search screen: an app bar with a toolbar, a TextInputEditText search field,
 * a plain EditText, two text views and two untyped views, all set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchToolbarBinding {
    public final AppBarLayout appBar;
    public final View contentView;
    public final EditText editor;
    public final TextInputEditText searchInput;
    public final View separatorView;
    public final TextView subtitleView;
    public final Toolbar toolbar;
    public final TextView titleView;

    /**
     * Each argument goes to one field in order. The two View parameters (content, separator) and
     * the two TextViews (title, subtitle) are interchangeable to the compiler, so their order at
     * the call site decides which view each field holds.
     */
    public SearchToolbarBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, View view, TextInputEditText textInputEditText, View view2, EditText editText, TextView textView, TextView textView2, Toolbar toolbar) {
        this.appBar = appBarLayout;
        this.contentView = view;
        this.searchInput = textInputEditText;
        this.separatorView = view2;
        this.editor = editText;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.toolbar = toolbar;
    }
}
