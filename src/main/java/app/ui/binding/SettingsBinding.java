/*
 * Serves two layouts with one set of fields. The notes screen is built from a FrameLayout header,
 * a BubbleErrorView, a NotesContainerView and a SmoothProgressBar, and the settings screen from
 * seven SettingsItemViews in a LinearLayout. Each constructor maps its views onto the shared
 * fields, which are typed as View or ViewGroup so either form fits, and sets the same two alias
 * fields at its end. Callers must know which constructor built the object before casting a field
 * to a concrete type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.veltelio.after11pm.presentation.common.view.BubbleErrorView;
import com.veltelio.after11pm.presentation.content.notes.NotesContainerView;
import com.veltelio.after11pm.presentation.settings.view.SettingsItemView;
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class SettingsBinding {
    /**
     * These fields hold different view types in each form; for example, emptyView is an ImageView
     * in the notes form and the settings LinearLayout in the settings form.
     */
    public final View collapsingToolbar;
    public final ViewGroup headerContainer;
    public final AppBarLayout appBar;
    public final View dividerView;
    public final TextView titleView;
    public final View pageView;
    public final View summaryView;
    public final ViewGroup listContainer;
    public final View emptyView;
    public final ViewGroup notesContainer;
    public final View progressBar;
    public final Toolbar toolbar;
    /**
     * The layout's root, the CoordinatorLayout both forms are given.
     */
    public final CoordinatorLayout root;
    /**
     * The notes form's progress bar and error bubble under the names the notes observers read them
     * by: the same views as progressBar and listContainer.
     */
    public final View progressBarView;
    public final View errorPopupView;

    /**
     * Notes form: listContainer receives the BubbleErrorView and progressBar receives the
     * SmoothProgressBar, and the two alias fields then repeat them.
     */
    public SettingsBinding(FrameLayout frameLayout, AppBarLayout appBarLayout, View view, TextView textView, ImageView imageView, TextView textView2, BubbleErrorView bubbleErrorView, ImageView imageView2, NotesContainerView notesContainerView, SmoothProgressBar smoothProgressBar, CoordinatorLayout coordinatorLayout, Toolbar toolbar, View view2) {
        this.headerContainer = frameLayout;
        this.appBar = appBarLayout;
        this.dividerView = view;
        this.titleView = textView;
        this.pageView = imageView;
        this.summaryView = textView2;
        this.listContainer = bubbleErrorView;
        this.emptyView = imageView2;
        this.notesContainer = notesContainerView;
        this.progressBar = smoothProgressBar;
        this.toolbar = toolbar;
        this.collapsingToolbar = view2;
        this.root = coordinatorLayout;
        // These two lines read back fields assigned above through this, and Java rejects reading a
        // blank final field before it is assigned, so they must stay after the assignments of
        // progressBar and listContainer.
        this.progressBarView = this.progressBar;
        this.errorPopupView = this.listContainer;
    }

    /**
     * Settings form: the seven SettingsItemViews are spread over headerContainer, dividerView,
     * summaryView, pageView, listContainer, notesContainer and progressBar. In this form
     * progressBarView and errorPopupView are therefore SettingsItemViews, not a progress bar or an
     * error bubble.
     */
    public SettingsBinding(CoordinatorLayout coordinatorLayout, SettingsItemView settingsItemView, TextView textView, AppBarLayout appBarLayout, SettingsItemView settingsItemView2, CollapsingToolbarLayout collapsingToolbarLayout, SettingsItemView settingsItemView3, SettingsItemView settingsItemView4, LinearLayout linearLayout, SettingsItemView settingsItemView5, SettingsItemView settingsItemView6, Toolbar toolbar, SettingsItemView settingsItemView7) {
        this.headerContainer = settingsItemView;
        this.titleView = textView;
        this.appBar = appBarLayout;
        this.dividerView = settingsItemView2;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.summaryView = settingsItemView3;
        this.pageView = settingsItemView4;
        this.emptyView = linearLayout;
        this.listContainer = settingsItemView5;
        this.notesContainer = settingsItemView6;
        this.toolbar = toolbar;
        this.progressBar = settingsItemView7;
        this.root = coordinatorLayout;
        this.progressBarView = this.progressBar;
        this.errorPopupView = this.listContainer;
    }

    /**
     * Settings-item form: the LinearLayout the settings items sit in (emptyView).
     */
    public LinearLayout getSettingsContainer() {
        // This holds only for the settings form; in the notes form emptyView is an ImageView, and
        // the cast throws ClassCastException.
        return (LinearLayout) emptyView;
    }
}
