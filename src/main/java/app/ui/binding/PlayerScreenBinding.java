/*
 * Gives two different screen layouts one shared set of field names: one layout is rooted in a
 * MotionLayout and has a PlayerView, and the other is rooted in a FrameLayout and has a
 * ViewPager2, a subscription plans view and a TabLayout. Each constructor fills every field, so
 * the view a field holds depends on which constructor was called. The fields are typed broadly as
 * View or ViewGroup so both forms fit, and callers must cast to the concrete type of the form they
 * built.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.veltelio.after11pm.presentation.subscription.view.SubscriptionPlansView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

public final class PlayerScreenBinding {
    public final View footerView;
    public final TextView headerText;
    public final ImageView leftImage;
    public final ViewGroup pagerContainer;
    public final View plansView;
    public final TextView primaryText;
    public final ViewGroup rootContainer;
    public final ImageView rightImage;
    public final TextView secondaryText;
    public final View tabLayout;
    public final View playerView;

    /**
     * MotionLayout form: the root and pagerContainer are both MotionLayouts, and playerView holds
     * the PlayerView.
     */
    public PlayerScreenBinding(MotionLayout motionLayout, TextView headerText, View plansView, ImageView leftImage, TextView primaryText, TextView secondaryText, ImageView rightImage, MotionLayout pagerContainer, View tabLayout, PlayerView playerView, ImageView footerView) {
        this.rootContainer = motionLayout;
        this.headerText = headerText;
        this.plansView = plansView;
        this.leftImage = leftImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.rightImage = rightImage;
        this.pagerContainer = pagerContainer;
        this.tabLayout = tabLayout;
        this.playerView = playerView;
        this.footerView = footerView;
    }

    /**
     * FrameLayout form: pagerContainer holds the ViewPager2 and plansView the
     * SubscriptionPlansView, while footerView and playerView hold plain TextViews, so casting
     * playerView to PlayerView in this form throws ClassCastException.
     */
    public PlayerScreenBinding(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, TextView textView, ViewPager2 viewPager2, SubscriptionPlansView subscriptionPlansView, TabLayout tabLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootContainer = frameLayout;
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.headerText = textView;
        this.pagerContainer = viewPager2;
        this.plansView = subscriptionPlansView;
        this.tabLayout = tabLayout;
        this.primaryText = textView2;
        this.secondaryText = textView3;
        this.footerView = textView4;
        this.playerView = textView5;
    }
}
