/*
 * Creates a new RegisterUserUseCase on each get() call from nine injected providers, one per
 * constructor dependency. The providers are only stored at construction and read later, so every
 * get() asks each provider once for its current instance. Whether those instances are shared or
 * fresh depends on how each provider is bound.
 */
package app.di.factory;

import app.tracking.Analytics;
import app.audio.AudioPlayer;
import app.concurrency.DispatchingExecutor;
import app.concurrency.ScopeProvider;
import app.domain.StoriesRepository;
import app.provider2.ItemsSource;
import app.provider3.DataProvider;
import domain.ConfigRepository;
import domain.SettingsRepository;
import javax.inject.Provider;

public final class ConfigFactory implements dj.a_2 {
    public final Provider<ItemsSource> campaignProvider;
    public final Provider<DispatchingExecutor> configProvider;
    public final Provider<ScopeProvider> configStoreProvider;
    public final Provider<DataProvider> eventsProvider;
    public final Provider<ConfigRepository> historyProvider;
    public final Provider<StoriesRepository> settingsProvider;
    public final Provider<SettingsRepository> storageProvider;
    public final Provider<AudioPlayer> userProvider;
    public final Provider<Analytics> analyticsProvider;

    /**
     * Parameter order here differs from field order; only get() decides the order handed to
     * RegisterUserUseCase.
     */
    public ConfigFactory(Provider<DispatchingExecutor> configProvider, Provider<ScopeProvider> configStoreProvider, Provider<ItemsSource> campaignProvider, Provider<AudioPlayer> userProvider, Provider<StoriesRepository> settingsProvider, Provider<SettingsRepository> storageProvider, Provider<ConfigRepository> historyProvider, Provider<DataProvider> eventsProvider, Provider<Analytics> analyticsProvider) {
        this.configProvider = configProvider;
        this.configStoreProvider = configStoreProvider;
        this.campaignProvider = campaignProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.historyProvider = historyProvider;
        this.eventsProvider = eventsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor order, from DispatchingExecutor to Analytics. Nothing
        // is cached, so two calls yield two separate use cases.
        return new RegisterUserUseCase(this.configProvider.get(), this.configStoreProvider.get(), this.campaignProvider.get(), this.userProvider.get(), this.settingsProvider.get(), this.storageProvider.get(), this.historyProvider.get(), this.eventsProvider.get(), this.analyticsProvider.get());
    }
}
