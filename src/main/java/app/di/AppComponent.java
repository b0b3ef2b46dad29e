/*
 * Adapts a ComponentProvider into one Provider object per app-level dependency, which
 * ActivityComponentImpl wires into its factories. The constructor stores the ComponentProvider and
 * then creates each provider, and every provider keeps the same ComponentProvider reference.
 * Nothing is fetched at construction. A dependency is requested only when a provider's get() runs,
 * and each call goes back to the ComponentProvider accessor and throws NullPointerException if
 * that returns null. No result is cached here, so whether callers share one instance is up to the
 * accessor.
 */
package app.di;

import app.tracking.Analytics;
import app.audio.AudioPlayer;
import app.concurrency.DispatchingExecutor;
import app.concurrency.ScopeProvider;
import app.settings2.ContentSettings;
import app.provider3.DataProvider;
import app.episode.EpisodeViewModel;
import app.image.ImageScaleResolver;
import app.image.ResourceManager;
import app.injection.ComponentProvider;
import app.provider2.ItemsSource;
import billing.BillingFlow;
import inject.Provider;
import java.util.Objects;
import app.domain.notifications.LocalNotificationsManager;
import paywall.PurchaseManager;
import domain.ConfigRepository;
import domain.SettingsRepository;
import app.domain.StoriesRepository;
import app.time.TimeProvider;
import tracking.AnalyticsTracker;

/**
 * Exposes both the raw ComponentProvider and the wrapping providers, since ActivityComponentImpl
 * reads from both.
 */
public final class AppComponent {
    /**
     * Always the same reference as this.
     */
    public final AppComponent self = this;
    /**
     * ActivityComponentImpl also reads this field directly, in injectMainActivity and its use-case
     * helpers.
     */
    public final ComponentProvider dependencies;
    /**
     * The provider fields are not final; they are all assigned in initialize, which the
     * constructor calls before returning.
     */
    public DispatchingExecutorProvider dispatchingExecutorProvider;
    public ScopeProviderProvider scopeProviderProvider;
    public ItemsSourceProvider itemsSourceProvider;
    public AudioPlayerProvider audioPlayerProvider;
    public StoriesRepositoryProvider storiesRepositoryProvider;
    public SettingsRepositoryProvider settingsRepositoryProvider;
    public ConfigRepositoryProvider configRepositoryProvider;
    public DataProviderProvider dataProviderProvider;
    public AnalyticsProvider analyticsProvider;
    public TimeProviderProvider timeProviderProvider;
    public EpisodeViewModelProvider episodeViewModelProvider;
    public ImageScaleResolverProvider imageScaleResolverProvider;
    public AnalyticsTrackerProvider analyticsTrackerProvider;
    public ContentSettingsProvider contentSettingsProvider;
    public BillingFlowProvider billingFlowProvider;
    public ResourceManagerProvider resourceManagerProvider;
    public LocalNotificationsManagerProvider localNotificationsManagerProvider;
    public PurchaseManagerProvider purchaseManagerProvider;

    /**
     * dependencies is set before initialize, although initialize uses its parameter rather than
     * the field.
     */
    public AppComponent(final ComponentProvider componentProvider) {
        this.dependencies = componentProvider;
        initialize(componentProvider);
    }

    /**
     * The order of these lines carries no dependency, because each provider constructor only
     * stores the reference.
     */
    private void initialize(final ComponentProvider componentProvider) {
        this.dispatchingExecutorProvider = new DispatchingExecutorProvider(componentProvider);
        this.scopeProviderProvider = new ScopeProviderProvider(componentProvider);
        this.itemsSourceProvider = new ItemsSourceProvider(componentProvider);
        this.audioPlayerProvider = new AudioPlayerProvider(componentProvider);
        this.storiesRepositoryProvider = new StoriesRepositoryProvider(componentProvider);
        this.settingsRepositoryProvider = new SettingsRepositoryProvider(componentProvider);
        this.configRepositoryProvider = new ConfigRepositoryProvider(componentProvider);
        this.dataProviderProvider = new DataProviderProvider(componentProvider);
        this.analyticsProvider = new AnalyticsProvider(componentProvider);
        this.timeProviderProvider = new TimeProviderProvider(componentProvider);
        this.episodeViewModelProvider = new EpisodeViewModelProvider(componentProvider);
        this.imageScaleResolverProvider = new ImageScaleResolverProvider(componentProvider);
        this.analyticsTrackerProvider = new AnalyticsTrackerProvider(componentProvider);
        this.contentSettingsProvider = new ContentSettingsProvider(componentProvider);
        this.billingFlowProvider = new BillingFlowProvider(componentProvider);
        this.resourceManagerProvider = new ResourceManagerProvider(componentProvider);
        this.localNotificationsManagerProvider = new LocalNotificationsManagerProvider(componentProvider);
        this.purchaseManagerProvider = new PurchaseManagerProvider(componentProvider);
    }

    /**
     * Serves the PurchaseManager from getChatRepository; only the subscription and fatality
     * interactors use it.
     */
    public static final class PurchaseManagerProvider implements Provider {
        public final ComponentProvider dependencies;

        public PurchaseManagerProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        /**
         * get() returns Object, so consumers have to cast. Each call asks the ComponentProvider
         * again.
         */
        @Override
        public final Object get() {
            PurchaseManager purchaseManager = this.dependencies.getChatRepository();
            Objects.requireNonNull(purchaseManager, "Cannot return null from a non-@Nullable component method");
            return purchaseManager;
        }
    }

    /**
     * Serves the AudioPlayer from getStoryRepository; only ContentUseCaseFactory receives it.
     */
    public static final class AudioPlayerProvider implements Provider {
        public final ComponentProvider dependencies;

        public AudioPlayerProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            AudioPlayer audioPlayer = this.dependencies.getStoryRepository();
            Objects.requireNonNull(audioPlayer, "Cannot return null from a non-@Nullable component method");
            return audioPlayer;
        }
    }

    /**
     * Serves the BillingFlow from getSessionStore, the same accessor injectMainActivity calls
     * directly.
     */
    public static final class BillingFlowProvider implements Provider {
        public final ComponentProvider dependencies;

        public BillingFlowProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            BillingFlow billingFlow = this.dependencies.getSessionStore();
            Objects.requireNonNull(billingFlow, "Cannot return null from a non-@Nullable component method");
            return billingFlow;
        }
    }

    /**
     * Serves the Analytics object from getImageLoader.
     */
    public static final class AnalyticsProvider implements Provider {
        public final ComponentProvider dependencies;

        public AnalyticsProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            Analytics analytics = this.dependencies.getImageLoader();
            Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
            return analytics;
        }
    }

    /**
     * Serves the ScopeProvider from getUserRepository; nearly every interactor, loader and
     * switching factory over the repositories takes it.
     */
    public static final class ScopeProviderProvider implements Provider {
        public final ComponentProvider dependencies;

        public ScopeProviderProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            ScopeProvider scopeProvider = this.dependencies.getUserRepository();
            Objects.requireNonNull(scopeProvider, "Cannot return null from a non-@Nullable component method");
            return scopeProvider;
        }
    }

    /**
     * Serves the DispatchingExecutor from getPreviewRepository; it is paired with the scope
     * provider wherever the activity component builds repository bindings.
     */
    public static final class DispatchingExecutorProvider implements Provider {
        public final ComponentProvider dependencies;

        public DispatchingExecutorProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            DispatchingExecutor dispatchingExecutor = this.dependencies.getPreviewRepository();
            Objects.requireNonNull(dispatchingExecutor, "Cannot return null from a non-@Nullable component method");
            return dispatchingExecutor;
        }
    }

    /**
     * Serves the LocalNotificationsManager from getDownloadManager, for the notifications loader
     * and interactor.
     */
    public static final class LocalNotificationsManagerProvider implements Provider {
        public final ComponentProvider dependencies;

        public LocalNotificationsManagerProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            LocalNotificationsManager localNotificationsManager = this.dependencies.getDownloadManager();
            Objects.requireNonNull(localNotificationsManager, "Cannot return null from a non-@Nullable component method");
            return localNotificationsManager;
        }
    }

    /**
     * Serves the EpisodeViewModel from getPlaybackController.
     */
    public static final class EpisodeViewModelProvider implements Provider {
        public final ComponentProvider dependencies;

        public EpisodeViewModelProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            EpisodeViewModel episodeViewModel = this.dependencies.getPlaybackController();
            Objects.requireNonNull(episodeViewModel, "Cannot return null from a non-@Nullable component method");
            return episodeViewModel;
        }
    }

    /**
     * Serves the ResourceManager from getNotificationHelper.
     */
    public static final class ResourceManagerProvider implements Provider {
        public final ComponentProvider dependencies;

        public ResourceManagerProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            ResourceManager resourceManager = this.dependencies.getNotificationHelper();
            Objects.requireNonNull(resourceManager, "Cannot return null from a non-@Nullable component method");
            return resourceManager;
        }
    }

    /**
     * Serves the ConfigRepository from getCacheStore; within the provider graph, only
     * ContentUseCaseFactory receives it.
     */
    public static final class ConfigRepositoryProvider implements Provider {
        public final ComponentProvider dependencies;

        public ConfigRepositoryProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            ConfigRepository configRepository = this.dependencies.getCacheStore();
            Objects.requireNonNull(configRepository, "Cannot return null from a non-@Nullable component method");
            return configRepository;
        }
    }

    /**
     * Serves the DataProvider from getNetworkClient; only ContentUseCaseFactory receives it.
     */
    public static final class DataProviderProvider implements Provider {
        public final ComponentProvider dependencies;

        public DataProviderProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            DataProvider dataProvider = this.dependencies.getNetworkClient();
            Objects.requireNonNull(dataProvider, "Cannot return null from a non-@Nullable component method");
            return dataProvider;
        }
    }

    /**
     * Serves the AnalyticsTracker from the accessor of the same name.
     */
    public static final class AnalyticsTrackerProvider implements Provider {
        public final ComponentProvider dependencies;

        public AnalyticsTrackerProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            AnalyticsTracker analyticsTracker = this.dependencies.getAnalyticsTracker();
            Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
            return analyticsTracker;
        }
    }

    /**
     * Serves the ImageScaleResolver from getSubscriptionManager.
     */
    public static final class ImageScaleResolverProvider implements Provider {
        public final ComponentProvider dependencies;

        public ImageScaleResolverProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            ImageScaleResolver imageScaleResolver = this.dependencies.getSubscriptionManager();
            Objects.requireNonNull(imageScaleResolver, "Cannot return null from a non-@Nullable component method");
            return imageScaleResolver;
        }
    }

    /**
     * Serves the ContentSettings from getCallRepository.
     */
    public static final class ContentSettingsProvider implements Provider {
        public final ComponentProvider dependencies;

        public ContentSettingsProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            ContentSettings contentSettings = this.dependencies.getCallRepository();
            Objects.requireNonNull(contentSettings, "Cannot return null from a non-@Nullable component method");
            return contentSettings;
        }
    }

    /**
     * Serves the TimeProvider from getPermissionChecker; the common use-case, chat, notes and
     * sequence factories take it.
     */
    public static final class TimeProviderProvider implements Provider {
        public final ComponentProvider dependencies;

        public TimeProviderProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            TimeProvider timeProvider = this.dependencies.getPermissionChecker();
            Objects.requireNonNull(timeProvider, "Cannot return null from a non-@Nullable component method");
            return timeProvider;
        }
    }

    /**
     * Serves the ItemsSource from the accessor of the same name; only the content and common
     * use-case factories receive it.
     */
    public static final class ItemsSourceProvider implements Provider {
        public final ComponentProvider dependencies;

        public ItemsSourceProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            ItemsSource itemsSource = this.dependencies.getItemsSource();
            Objects.requireNonNull(itemsSource, "Cannot return null from a non-@Nullable component method");
            return itemsSource;
        }
    }

    /**
     * Serves the SettingsRepository from getSettingsStore.
     */
    public static final class SettingsRepositoryProvider implements Provider {
        public final ComponentProvider dependencies;

        public SettingsRepositoryProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            SettingsRepository settingsRepository = this.dependencies.getSettingsStore();
            Objects.requireNonNull(settingsRepository, "Cannot return null from a non-@Nullable component method");
            return settingsRepository;
        }
    }

    /**
     * Serves the StoriesRepository from getEffectLoader. It is the most widely used provider in
     * the activity graph.
     */
    public static final class StoriesRepositoryProvider implements Provider {
        public final ComponentProvider dependencies;

        public StoriesRepositoryProvider(final ComponentProvider componentProvider) {
            this.dependencies = componentProvider;
        }

        @Override
        public final Object get() {
            StoriesRepository storiesRepository = this.dependencies.getEffectLoader();
            Objects.requireNonNull(storiesRepository, "Cannot return null from a non-@Nullable component method");
            return storiesRepository;
        }
    }
}
