/*
 * Wraps a ConfigFactory built from the same nine providers, in the same order, and forwards get to
 * it. Each call returns whatever ConfigFactory builds.
 */
package app.di.factory;

/**
 * The activity component's name for ConfigFactory: builds the registration use case the splash
 * runs.
 */
public final class ContentUseCaseFactory implements dj.a_2 {
    private final ConfigFactory provider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ContentUseCaseFactory(dj.a_2 executor, dj.a_2 scope, dj.a_2 itemsSource, dj.a_2 audioPlayer,
            dj.a_2 storiesRepository, dj.a_2 settingsRepository, dj.a_2 configRepository, dj.a_2 dataProvider,
            dj.a_2 analytics) {
        // The wrapped factory is built once here, so every get goes through this same instance.
        this.provider = new ConfigFactory(executor, scope, itemsSource, audioPlayer, storiesRepository,
                settingsRepository, configRepository, dataProvider, analytics);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
