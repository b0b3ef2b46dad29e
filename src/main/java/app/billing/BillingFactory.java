/*
 * Each instance is fixed to one id and builds a new object on every get. It reads its providers in
 * argument order and casts each result to the type the chosen constructor expects. Nothing is
 * cached, so each get asks the providers its case uses again.
 */
package app.billing;

import app.concurrency.DispatchingExecutor;
import app.concurrency.ScopeProvider;

import domain.ConfigRepository;

import javax.inject.Provider;

import app.di.factory.EpisodeReminderUseCase;
import app.di.factory.LoadEpisodeUseCase;
import app.di.factory.MarkStoryTimestampUseCase;
import app.di.factory.ResourceCleanupUseCase;
import app.image.ResourceManager;
import app.domain.notifications.LocalNotificationsManager;
import app.domain.StoriesRepository;
import app.time.TimeProvider;

import paywall.PurchaseManager;

/**
 * The root component's four-provider switching factory (the activity component calls the same
 * shape LoaderFactory): 0 the billing flow, 4 the episode's reading-start time; the activity's 1 the
 * cache cleanup, 2 the episode download, 3 the episode reminder.
 */
public final class BillingFactory implements Provider {
    /**
     * The meaning of each provider depends on id. A provider whose value does not match the cast
     * its case applies makes get throw ClassCastException.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final int id;

    public BillingFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 1:
                // Case 1 takes three arguments, so fourthProvider is never read here and may be
                // null.
                return new ResourceCleanupUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (ResourceManager) thirdProvider.get());
            case 2:
                return new LoadEpisodeUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get(), (ResourceManager) fourthProvider.get());
            case 3:
                return new EpisodeReminderUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get(), (LocalNotificationsManager) fourthProvider.get());
            case 4:
                return new MarkStoryTimestampUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get(), (TimeProvider) fourthProvider.get());
            // default covers 0 and every id outside 1 to 4, so an unexpected id builds the billing
            // manager instead of failing.
            default:
                return new BillingManager((PurchaseManager) firstProvider.get(), (DispatchingExecutor) secondProvider.get(), (ScopeProvider) thirdProvider.get(), (ConfigRepository) fourthProvider.get());
        }
    }
}
