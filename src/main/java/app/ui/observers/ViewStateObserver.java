/*
 * Implements an androidx Observer that pushes emitted view state into the UI of whichever target
 * kind selects. Depending on the case, it toggles view visibility, feeds lists to controllers,
 * shows a failure toast, formats price labels, or picks a click listener. Most cases read views
 * through the target's binding field, which must be non-null when a value arrives. The price case
 * splits the price text on whitespace and builds a struck-through regular price from its second
 * token.
 */
package app.ui.observers;

import text.FloatRegex;
import text.StringUtils;
import text.TextRegex;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.content.readmore.fragments.ReadMoreFragment;
import com.veltelio.after11pm.presentation.feed.fragments.StoryGroupFragment;
import com.veltelio.after11pm.presentation.settings.fragments.ContactUsFragment;
import com.veltelio.after11pm.presentation.splash.fragments.SplashFragment;
import com.veltelio.after11pm.presentation.story.view.FentaRioPanelView;
import com.veltelio.after11pm.presentation.subscription.fragment.FatalityFragment;
import com.veltelio.after11pm.presentation.subscription.fragment.SubscriptionFragment;

import app.story2.Story;
import app.story2.Season;
import app.story.epoxy.StoryListState;
import billing.model.PurchaseItem;
import billing.model.PurchaseType;
import subscription.click.SubscriptionPlansClickListener;
import subscription.click.SubscriptionTermsClickListener;
import collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.AndroidUtilsKt;
import imageloading.ImageLoader;
import app.ui.binding.ImageTransformBinding;
import app.ui.binding.PosterCardBinding;
import app.ui.binding.PlayerScreenBinding;
import app.ui.binding.FeedBinding;

import java.util.List;

public final class ViewStateObserver implements Observer {
    // Selects which observer body runs; target is the object that body acts on.
    public final int kind;
    public final Object target;

    /**
     * target is an Object because one case acts on a panel view instead of a fragment. kind values
     * 0 to 5 select a case, and anything else falls to the SubscriptionFragment default.
     */
    public ViewStateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // 8 is View.GONE and 0 is View.VISIBLE. Case 0 uses i to hide a view, and case 3 switches
        // it to 0 when show is true.
        int i = 8;
        switch (this.kind) {
            case 0:
                ReadMoreFragment readMoreFragment = (ReadMoreFragment) this.target;
                Story story = (Story) obj;
                int i2 = ReadMoreFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(readMoreFragment, "this$0");
                // A null story throws here, before any view is touched.
                Intrinsics.checkNotNullExpressionValue(story, "story");
                FeedBinding feedBinding = readMoreFragment.feedBinding;
                // An emission after the binding has been released throws here instead of updating
                // views.
                Intrinsics.checkNotNull(feedBinding);
                View view = feedBinding.bodyText;
                Intrinsics.checkNotNullExpressionValue(view, "binding.titleView");
                // bodyText shows while the story is running and footerText once it has ended, so
                // exactly one of the two is visible.
                view.setVisibility(!story.ended ? 0 : 8);
                FeedBinding feedBinding2 = readMoreFragment.feedBinding;
                Intrinsics.checkNotNull(feedBinding2);
                View view2 = feedBinding2.footerText;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.titleViewCompleted");
                view2.setVisibility(story.ended ? 0 : 8);
                FeedBinding feedBinding3 = readMoreFragment.feedBinding;
                Intrinsics.checkNotNull(feedBinding3);
                View view3 = feedBinding3.headingText;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.endOfEpisodeView");
                // story.ended ^ true is the same as !story.ended, and i is still 8 at this point,
                // so headingText follows bodyText's visibility.
                view3.setVisibility(story.ended ^ true ? 0 : i);
                FeedBinding feedBinding4 = readMoreFragment.feedBinding;
                Intrinsics.checkNotNull(feedBinding4);
                TextView textView = feedBinding4.headingText;
                Context requireContext = readMoreFragment.requireContext();
                // The heading text is formatted with the episode title read from the fragment's
                // navigation arguments.
                textView.setText(requireContext.getString(R.string.read_more_end_of_episode, ((ReadMoreFragmentArgs) readMoreFragment.argsLazy.getValue()).episodeTitle));
                // New callbacks are set on every emission and replace the previous ones.
                readMoreFragment.controller.setStoryClicked(new StoryClickedCallback(readMoreFragment));
                readMoreFragment.controller.setComingSoonClicked(new ComingSoonClickedCallback(readMoreFragment));
                // Only the first season's cover is loaded. When there are no seasons or the URL is
                // blank, the image view keeps whatever it showed before.
                Season season = (Season) CollectionUtils.firstOrNull(story.seasons);
                if (!(season == null || StringUtils.isBlank(season.cover.url))) {
                    FeedBinding feedBinding5 = readMoreFragment.feedBinding;
                    Intrinsics.checkNotNull(feedBinding5);
                    ImageView imageView = feedBinding5.thirdIcon;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.coverImageView");
                    ImageLoader.load(imageView, season.cover.url);
                    return;
                }
                return;
            case 1:
                StoryGroupFragment storyGroupFragment = (StoryGroupFragment) this.target;
                // The whole list state is handed to the controller on each emission.
                StoryListState storyListState = (StoryListState) obj;
                int i3 = StoryGroupFragment.unsetId;
                Intrinsics.checkNotNullParameter(storyGroupFragment, "this$0");
                storyGroupFragment.storyGroupController.setData(storyListState);
                return;
            case 2:
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.target;
                int i4 = ContactUsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                // The value is ignored; the failure toast appears only while the fragment has a
                // context.
                Context context = contactUsFragment.getContext();
                if (context != null) {
                    AndroidUtilsKt.showToast(context, R.string.contact_us_comment_failed_to_send);
                    return;
                }
                return;
            case 3:
                SplashFragment splashFragment = (SplashFragment) this.target;
                // A null show throws at the check below. When show is true, the legal text and the
                // loading animation are both visible; when false, both are GONE.
                Boolean show = (Boolean) obj;
                int i5 = SplashFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                ImageTransformBinding imageTransformBinding = splashFragment.binding;
                Intrinsics.checkNotNull(imageTransformBinding);
                TextView textView2 = (TextView) imageTransformBinding.third;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.splashLegalTextView");
                Intrinsics.checkNotNullExpressionValue(show, "show");
                textView2.setVisibility(show.booleanValue() ? 0 : 8);
                ImageTransformBinding imageTransformBinding2 = splashFragment.binding;
                Intrinsics.checkNotNull(imageTransformBinding2);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) imageTransformBinding2.second;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.loadingAnimationView");
                if (show.booleanValue()) {
                    i = 0;
                }
                lottieAnimationView.setVisibility(i);
                return;
            case 4:
                FentaRioPanelView fentaRioPanelView = (FentaRioPanelView) this.target;
                List seasonsData = (List) obj;
                int i6 = FentaRioPanelView.defaultFlag;
                Intrinsics.checkNotNullParameter(fentaRioPanelView, "this$0");
                // The seasons list replaces the panel controller's data.
                fentaRioPanelView.getController().setData(seasonsData);
                return;
            case 5:
                FatalityFragment fatalityFragment = (FatalityFragment) this.target;
                PurchaseItem purchaseItem = (PurchaseItem) obj;
                int i7 = FatalityFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fatalityFragment, "this$0");
                // A null price leaves both price views unchanged.
                String str = purchaseItem.price;
                if (str != null) {
                    // The subtitle is the localized price label, a space and the raw price text.
                    String priceText = fatalityFragment.getString(R.string.fatality_price) + " " + str;
                    PosterCardBinding posterCardBinding = fatalityFragment.binding;
                    Intrinsics.checkNotNull(posterCardBinding);
                    posterCardBinding.subtitleView.setText(priceText);
                    // Splitting on single whitespace characters gives the tokens used below. For
                    // example, "A 3.99" gives ["A", "3.99"], where token 1 is the amount and token
                    // 0 is the prefix.
                    List split = new TextRegex("\\s").split(str);
                    String str2 = (String) CollectionUtils.getOrNull(split, 1);
                    // Regular price: 1.5 times the current amount, as a whole number ending in ".99".
                    String str3 = "";
                    // With no second token, or one that does not parse, str3 stays empty and str5
                    // becomes just the prefix followed by a space.
                    if (str2 != null) {
                        Float parsedPrice;
                        try {
                            // The string is matched against the float pattern before parsing, and
                            // the catch also covers a parse that still fails, so both cases give
                            // null.
                            if (FloatRegex.value.matches(str2)) {
                                parsedPrice = Float.parseFloat(str2);
                            } else {
                                parsedPrice = null;
                            }
                        } catch (NumberFormatException e) {
                            parsedPrice = null;
                        }
                        if (parsedPrice != null) {
                            // The cast truncates toward zero. Trace: 3.99 * 1.5 = 5.985 becomes 5,
                            // so str3 is "5.99" and str5 is "A 5.99".
                            String whole = Integer.valueOf((int) (parsedPrice.floatValue() * 1.5f)).toString();
                            if (whole != null) {
                                str3 = whole + ".99";
                            }
                        }
                    }
                    // A missing first token becomes an empty prefix.
                    String str4 = (String) CollectionUtils.getOrNull(split, 0);
                    if (str4 == null) {
                        str4 = "";
                    }
                    String str5 = str4 + ' ' + str3;
                    String regularPriceText = fatalityFragment.getString(R.string.fatality_regular_price) + " " + str5;
                    SpannableString spannableString = new SpannableString(regularPriceText);
                    // The strike covers the last str5.length() characters, which is exactly the
                    // appended str5 because regularPriceText ends with it. Flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    spannableString.setSpan(new StrikethroughSpan(), spannableString.length() - str5.length(), spannableString.length(), 33);
                    PosterCardBinding posterCardBinding2 = fatalityFragment.binding;
                    Intrinsics.checkNotNull(posterCardBinding2);
                    posterCardBinding2.footerView.setText(spannableString);
                    return;
                }
                return;
            default:
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.target;
                PurchaseType purchaseType = (PurchaseType) obj;
                int i8 = SubscriptionFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                // For Unknown, the right image gets the plans listener built with 3. Any other
                // type, including null under areEqual, gets the terms listener built with 2. Each
                // call replaces the image's previous listener.
                if (Intrinsics.areEqual(purchaseType, PurchaseType.Unknown.INSTANCE)) {
                    PlayerScreenBinding playerScreenBinding = subscriptionFragment.binding;
                    Intrinsics.checkNotNull(playerScreenBinding);
                    playerScreenBinding.rightImage.setOnClickListener(new SubscriptionPlansClickListener(subscriptionFragment, 3));
                    return;
                }
                PlayerScreenBinding playerScreenBinding2 = subscriptionFragment.binding;
                Intrinsics.checkNotNull(playerScreenBinding2);
                playerScreenBinding2.rightImage.setOnClickListener(new SubscriptionTermsClickListener(subscriptionFragment, 2));
                return;
        }
    }
}
