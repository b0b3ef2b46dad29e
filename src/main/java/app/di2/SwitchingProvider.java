/*
 * Builds fifteen kinds of object through one provider class: an id fixed at construction picks
 * what get constructs, and the delegate supplies that object's single constructor argument. Each
 * get calls delegate.get once and returns a new instance, with no caching. A second constructor
 * adapts a javax.inject.Provider so later get calls still reach it.
 */
package app.di2;

import android.content.Context;

import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallFragment;
import com.veltelio.after11pm.presentation.content.replay.fragments.ReplayStoryFragment;
import com.veltelio.after11pm.presentation.settings.fragments.ContactUsFragment;
import com.veltelio.after11pm.presentation.story.fragment.ComingSoonFragment;
import com.veltelio.after11pm.presentation.subscription.fragment.FatalityFragment;
import com.veltelio.after11pm.presentation.subscription.fragment.SubscriptionFragment;

import api.StoryApi;
import app.asset.DensityResolver;
import app.inject.InstanceProvider;
import app.logging.AnalyticsLogTree;
import app.mapper2.AssetDetailsMapper;
import app.mapper2.AssetDomainMapper;
import app.mapper2.ChatSummaryMapper;
import app.mapper2.ContentMapper;
import app.mapper2.EpisodeMapper;
import app.mapper2.NavigationMapper;
import app.mapper2.NavigationTransitionItemMapper;
import app.startup.LoggingInitializer;
import app.viewmodel.ViewModelFactory;

import java.util.Map;

public final class SwitchingProvider implements InstanceProvider {

    /**
     * Ids 0 to 13 select the explicit cases; any other value, negatives included, builds a
     * ViewModelFactory.
     */
    public final int id;
    /**
     * Must yield the type cast in the id's case; with id 5 it must give a
     * NavigationTransitionItemMapper, or get throws ClassCastException.
     */
    public final InstanceProvider delegate;

    // Builds the dependency selected by id from the delegate's value
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return new StoriesApiHolder((StoryApi) delegate.get());
            case 1:
                return new LoggingInitializer((AnalyticsLogTree) delegate.get());
            // Ids 2, 3, 4 and 6 all take an AssetDomainMapper, so one delegate of that type can
            // back four providers that differ only in id.
            case 2:
                return new AssetDetailsMapper((AssetDomainMapper) delegate.get());
            case 3:
                return new ChatSummaryMapper((AssetDomainMapper) delegate.get());
            case 4:
                return new EpisodeMapper((AssetDomainMapper) delegate.get());
            case 5:
                return new NavigationMapper((NavigationTransitionItemMapper) delegate.get());
            case 6:
                return new ContentMapper((AssetDomainMapper) delegate.get());
            case 7:
                return new DensityResolver((Context) delegate.get());
            // Ids 8 to 13 each create a new fragment per get, passing it the delegate's
            // ViewModelFactory.
            case 8:
                return new PhoneCallFragment((ViewModelFactory) delegate.get());
            case 9:
                return new ReplayStoryFragment((ViewModelFactory) delegate.get());
            case 10:
                return new ContactUsFragment((ViewModelFactory) delegate.get());
            case 11:
                return new ComingSoonFragment((ViewModelFactory) delegate.get());
            case 12:
                return new FatalityFragment((ViewModelFactory) delegate.get());
            case 13:
                return new SubscriptionFragment((ViewModelFactory) delegate.get());
            default:
                return new ViewModelFactory((Map) delegate.get());
        }
    }

    public SwitchingProvider(InstanceProvider delegate, int id) {
        this.id = id;
        this.delegate = delegate;
    }

    /**
     * For a delegate that is a plain javax.inject.Provider, such as the context module: its get is
     * handed on unchanged.
     */
    public SwitchingProvider(javax.inject.Provider delegate, int id) {
        // The method reference defers the call: delegate.get runs on each later get, not once
        // here.
        this((InstanceProvider) delegate::get, id);
    }
}
