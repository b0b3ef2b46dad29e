package app.billing;

import app.concurrency.DispatchingExecutor;
import app.concurrency.ScopeProvider;

import domain.ConfigRepository;

import javax.inject.Provider;

import app.di.factory.MarkStoryTimestampUseCase;
import app.domain.StoriesRepository;
import app.time.TimeProvider;

import paywall.PurchaseManager;

/**
 * The root component's four-provider switching factory (the activity component calls the same
 * shape LoaderFactory): 0 the billing flow, 4 the episode's reading-start time.
 */
public final class BillingFactory implements Provider {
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
            case 4:
                return new MarkStoryTimestampUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get(), (TimeProvider) fourthProvider.get());
            default:
                return new BillingManager((PurchaseManager) firstProvider.get(), (DispatchingExecutor) secondProvider.get(), (ScopeProvider) thirdProvider.get(), (ConfigRepository) fourthProvider.get());
        }
    }
}
