/*
 * Builds one of twenty-one kinds of object from three dependency slots, with an integer fixed at
 * construction choosing which. Each get call reads the three slots in order, casts each value to
 * the type the chosen case expects, and passes them to a new constructor call, so what a slot must
 * hold changes with the index. If a slot's value does not match its cast, get throws
 * ClassCastException.
 */
package app.di.factory;

import app.concurrency.DispatchingExecutor;
import app.concurrency.ScopeProvider;
import app.image.ResourceManager;
import app.subscription.billing.FatalityViewModel;
import app.subscription.billing.SubscriptionViewModel;
import app.config.error.RemoteConfigErrorMapper;
import app.viewmodel.ViewModelFactory;
import billing.BillingFlow;
import billing.usecase.QueryPurchasesUseCase;
import com.veltelio.after11pm.presentation.content.chat.adapter.controller.ChatController;
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment;
import com.veltelio.after11pm.presentation.feed.adapter.controller.FeedController;
import com.veltelio.after11pm.presentation.settings.fragments.DevelopersMenuFragment;
import com.veltelio.after11pm.presentation.settings.fragments.SettingsFragment;
import startup.StartupViewModel;
import app.tracking.Analytics;
import domain.SettingsRepository;
import app.domain.StoriesRepository;
import dj.a_2;
import w4.FeedControllerDelegate;

/**
 * Implements a_2 itself, so one instance can fill a dependency slot of another ProviderFactory.
 */
public final class ProviderFactory implements a_2 {
    /**
     * Set once. Values 0 to 19 pick an explicit case, and any other value, including 20 and
     * negatives, falls to the default branch.
     */
    public final int index;
    /**
     * The slots are typed only as a_2, and what each must yield depends on index: with index 16,
     * dependency1 must give a SettingsRepository, dependency2 a BillingFlow and dependency3 a
     * StoryCountUseCase.
     */
    public final a_2 dependency1;
    public final a_2 dependency2;
    public final a_2 dependency3;

    /**
     * The index comes last, after the three slots, so new ProviderFactory(executor, scope,
     * repository, 4) builds an InvalidateStoryUseCase on each get.
     */
    public ProviderFactory(a_2 obj, a_2 obj2, a_2 obj3, int i) {
        this.index = i;
        this.dependency1 = obj;
        this.dependency2 = obj2;
        this.dependency3 = obj3;
    }

    /**
     * For dependencies that are plain javax.inject.Provider values, such as the root component's
     * scoped ones: each one's get is handed on unchanged.
     */
    public ProviderFactory(javax.inject.Provider obj, javax.inject.Provider obj2, javax.inject.Provider obj3, int i) {
        // The casts select the a_2 constructor above. Each Provider's get runs only when this
        // factory's get runs, not during construction.
        this((a_2) obj::get, (a_2) obj2::get, (a_2) obj3::get, i);
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so in every case dependency1 is read before
        // dependency2, and dependency2 before dependency3.
        switch (this.index) {
            case 0:
                // Cases 0 through 12 share one slot order: executor, scope provider, stories
                // repository.
                return new StoryDeleteUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 1:
                return new LoadStoryScaleUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 2:
                return new GetEpisodeUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 3:
                return new LoadStoryUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 4:
                return new InvalidateStoryUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 5:
                return new StoryListUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 6:
                return new StoryCountUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 7:
                return new ProgressUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 8:
                return new MarkStoryViewedUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 9:
                return new ObserveStoriesUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 10:
                return new LoadGroupPagedUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 11:
                return new LoadStoryByIdUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 12:
                return new SetStoryPreviewUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (StoriesRepository) this.dependency3.get());
            case 13:
                // Same first two slots as the story cases, but the third must yield a
                // SettingsRepository.
                return new UserRatedUseCase((DispatchingExecutor) this.dependency1.get(), (ScopeProvider) this.dependency2.get(), (SettingsRepository) this.dependency3.get());
            case 14:
                // The constructor takes only two slots, and analytics is set on the field
                // afterwards. So dependency3 is read after the constructor has run, and the field
                // is unset while it runs.
                ChatFragment chatFragment = new ChatFragment((ViewModelFactory) this.dependency1.get(), (ChatController) this.dependency2.get());
                chatFragment.analytics = (Analytics) this.dependency3.get();
                return chatFragment;
            case 15:
                return new FeedController((ResourceManager) this.dependency1.get(), (Analytics) this.dependency2.get(), (FeedControllerDelegate) this.dependency3.get());
            case 16:
                // The third slot expects the type that case 6 builds.
                return new DevelopersMenuFragment((SettingsRepository) this.dependency1.get(), (BillingFlow) this.dependency2.get(), (StoryCountUseCase) this.dependency3.get());
            case 17:
                return new SettingsFragment((ViewModelFactory) this.dependency1.get(), (SettingsFlagUseCase) this.dependency2.get(), (Analytics) this.dependency3.get());
            case 18:
                return new StartupViewModel((RegisterUserUseCase) this.dependency1.get(), (RemoteConfigErrorMapper) this.dependency2.get(), (UpdateUserUseCase) this.dependency3.get());
            case 19:
                return new FatalityViewModel((UpdateUserUseCase) this.dependency1.get(), (BillingFlow) this.dependency2.get(), (LoadBillingProductsUseCase) this.dependency3.get());
            // Reached for 20 and for any index outside 0 to 19.
            default:
                return new SubscriptionViewModel((UpdateUserUseCase) this.dependency1.get(), (BillingFlow) this.dependency2.get(), (QueryPurchasesUseCase) this.dependency3.get());
        }
    }
}
