package app.usecase;

import app.concurrency.DispatchingExecutor;
import app.concurrency.ScopeProvider;
import app.di.factory.MarkStoryViewedUseCase;
import app.di.factory.ProgressUseCase;
import app.domain.StoriesRepository;

import javax.inject.Provider;

/**
 * The root component's three-provider switching factory for the episode navigator's use cases
 * (the activity component's SwitchingFactory, ids 7 and 8): 7 saves a chat choice, 8 marks the story
 * completed.
 */
public final class UseCaseFactory implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int id;

    public UseCaseFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 7:
                return new ProgressUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 8:
                return new MarkStoryViewedUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
