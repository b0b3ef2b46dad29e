package app.usecase;

import app.di.factory.ProviderFactory;

import javax.inject.Provider;

/**
 * The root component's name for the three-provider factory app.di.factory.ProviderFactory (its ids
 * 7 and 8: the episode navigator's progress and story-viewed use cases).
 */
public final class UseCaseFactory implements Provider {
    private final ProviderFactory provider;

    public UseCaseFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
        this.provider = new ProviderFactory(firstProvider, secondProvider, thirdProvider, id);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
