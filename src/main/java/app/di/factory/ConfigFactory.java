package app.di.factory;

import app.analytics.EventsRepository;
import app.campaign.CampaignRepository;
import app.config.ConfigDataStore;
import app.config.ConfigRepository;
import app.provider3.DataProvider;
import app.storage.HistoryRepository;
import app.storage.SettingsRepository;
import app.storage.StorageRepository;
import app.user.UserRepository;

/**
 * Every get() builds a new RegisterUserUseCase and pulls a value from each provider again. Nothing
 * is cached here.
 */
public final class ConfigFactory implements dj.a_2 {
    public final dj.a_2<CampaignRepository> campaignProvider;
    public final dj.a_2<ConfigDataStore> configProvider;
    public final dj.a_2<ConfigRepository> configStoreProvider;
    /**
     * Go by the types, not the names: eventsProvider supplies DataProvider and analyticsProvider
     * supplies EventsRepository.
     */
    public final dj.a_2<DataProvider> eventsProvider;
    public final dj.a_2<HistoryRepository> historyProvider;
    public final dj.a_2<SettingsRepository> settingsProvider;
    public final dj.a_2<StorageRepository> storageProvider;
    public final dj.a_2<UserRepository> userProvider;
    public final dj.a_2<EventsRepository> analyticsProvider;

    public ConfigFactory(dj.a_2<ConfigDataStore> configProvider, dj.a_2<ConfigRepository> configStoreProvider, dj.a_2<CampaignRepository> campaignProvider, dj.a_2<UserRepository> userProvider, dj.a_2<SettingsRepository> settingsProvider, dj.a_2<StorageRepository> storageProvider, dj.a_2<HistoryRepository> historyProvider, dj.a_2<DataProvider> eventsProvider, dj.a_2<EventsRepository> analyticsProvider) {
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
        // Arguments are in the constructor's parameter order, not the field order. Providers are
        // queried left to right.
        return new RegisterUserUseCase(this.configProvider.get(), this.configStoreProvider.get(), this.campaignProvider.get(), this.userProvider.get(), this.settingsProvider.get(), this.storageProvider.get(), this.historyProvider.get(), this.eventsProvider.get(), this.analyticsProvider.get());
    }
}
