/*
 * Builds the app's object graph. The constructor turns its ten module arguments into a chain of
 * provider objects, each made from fields assigned before it. The getters then hand those objects
 * to callers of ComponentProvider. Most getters call get() on a stored provider, while
 * getStoriesRepository, getItemsSource and getTimeProvider construct new objects on every call.
 * The constructor also builds a chain of mapper factories that follows the same nesting
 * getStoriesRepository wires by hand. That chain feeds the episode use cases, the presenter and
 * the local notification worker factory.
 */
package app.injection;

import com.squareup.moshi.Moshi;

import android.content.SharedPreferences;

import api.StoryApi;

import app.asset.AssetCache;
import app.asset.DensityResolver;
import app.audio.AudioPlayer;
import app.billing.BillingFactory;
import app.billing.BillingManager;
import app.client.ClientModule;
import app.clock.NtpClock;
import app.concurrency.DispatchingExecutor;
import app.concurrency.ScopeProvider;
import app.config.CachedConfigProvider;
import app.config.SwitchingProvider;
import app.contentsettings.ContentSettingsImpl;
import app.core.CoreModule;
import app.db.DateConverter;
import app.di2.RootFactory;
import app.di2.StoriesApiHolder;
import app.domain.StoriesRepository;
import app.domain.init.AppInitializer;
import app.domain.notifications.LocalNotificationsManager;
import app.episode.EpisodeViewModel;
import app.episode.navigation.EpisodeFactory;
import app.episode.navigation.EpisodePresenter;
import app.executor.AppExecutor;
import app.executor.AppExecutorFactory;
import app.executor.AppScope;
import app.executor.AppScopeFactory;
import app.factory.ModuleDependencyFactory;
import app.image.ImageScaleResolver;
import app.image.ResourceManager;
import app.mapper2.AppServiceProvider;
import app.mapper2.AssetDetailsMapper;
import app.mapper2.AssetDomainMapper;
import app.mapper2.AssetDomainMapperFactory;
import app.mapper2.AssetPairMapper;
import app.mapper2.ChatChoiceMapper;
import app.mapper2.ChatChoiceMapperFactory;
import app.mapper2.ChatMapper;
import app.mapper2.ChatMapperFactory;
import app.mapper2.ChatMessageMapper;
import app.mapper2.ChatStepMapper;
import app.mapper2.ChatSummaryMapper;
import app.mapper2.ChoiceMapper;
import app.mapper2.ChoiceMapperFactory;
import app.mapper2.ContentGroupItemMapper;
import app.mapper2.ContentGroupItemMapperFactory;
import app.mapper2.ContentGroupMapper;
import app.mapper2.ContentGroupMapperFactory;
import app.mapper2.ContentMapper;
import app.mapper2.EpisodeDetailsMapper;
import app.mapper2.EpisodeEventMapperFactory;
import app.mapper2.EpisodeItemMapper;
import app.mapper2.EpisodeMapper;
import app.mapper2.EpisodeMapper2;
import app.mapper2.EpisodeMapper2Factory;
import app.mapper2.EpisodeStateMapperFactory;
import app.mapper2.FeedbackMapper;
import app.mapper2.FeedbackMapperFactory;
import app.mapper2.HomeSectionMapper;
import app.mapper2.ItemDetailsMapper;
import app.mapper2.ItemDetailsMapperFactory;
import app.mapper2.LabelMapper;
import app.mapper2.LabelMapperFactory;
import app.mapper2.MapperPairFactory;
import app.mapper2.NavigationMapper;
import app.mapper2.NavigationTransitionItemMapper;
import app.mapper2.NavigationTransitionItemMapperFactory;
import app.mapper2.NoteBlockMapper;
import app.mapper2.PreferencesMapperFactory;
import app.mapper2.PurchaseMapperFactory;
import app.mapper2.ReadingListMapper;
import app.mapper2.ReadingListMapperFactory;
import app.mapper2.SeasonDetailsMapper;
import app.mapper2.SequenceMapper;
import app.mapper2.StoryMapper3;
import app.mapper2.SubItemMapper2;
import app.mapper2.SubItemWrapperMapper;
import app.mapper2.TitleMapper;
import app.mapper2.TitleMapperFactory;
import app.mapper2.UserMapper;
import app.mapper2.UserMapperFactory;
import app.media.MediaFactory;
import app.media.MediaRepositoryImpl;
import app.module.ModuleFactory;
import app.notifications.LocalNotificationsManagerImpl;
import app.preferences.PreferencesFactory;
import app.provider.ApiFactory;
import app.provider.AppHolder;
import app.provider.AppProviderFactory;
import app.provider.ClientFactory;
import app.provider.ConfigHolder;
import app.provider.DaoFactory;
import app.provider.DatabaseFactory;
import app.provider.UserSession;
import app.provider2.ItemsSource;
import app.provider3.DataProvider;
import app.purchase.PurchaseRepositoryImpl;
import app.remoteconfig.ConfigDefaultsFactory;
import app.remoteconfig.ConfigParserFactory;
import app.remoteconfig.ConfigValuesFactory;
import app.repository.RemoteConfigRepository;
import app.repository.SharedPrefsUserPreferences;
import app.repository.StoriesRepositoryImpl;
import app.services.ServicesModule;
import app.settings.RepositorySettingsProvider;
import app.settings2.ContentSettings;
import app.storage.StorageModule;
import app.story.db.ChapterStore;
import app.story.db.ContentStore;
import app.story.db.DraftStore;
import app.story.db.HistoryStore;
import app.story.db.LibraryStore;
import app.story.db.ProfileStore;
import app.story.db.PurchaseStore;
import app.story.db.ReadingStore;
import app.story.db.SettingsStore;
import app.story.db.SyncStore;
import app.story.db.TagStore;
import app.usecase.UseCaseFactory;
import app.work.AppWorkerFactory;

import billing.BillingFlow;

import retrofit2.Retrofit;

import com.veltelio.after11pm.data.db.StoriesDatabase;
import com.veltelio.after11pm.data.notifications.worker.LocalNotificationWorker;
import com.veltelio.after11pm.data.notifications.worker.LocalNotificationWorkerFactory;

import java.util.ArrayList;
import java.util.LinkedList;

import lk.v_2;

import paywall.PurchaseManager;

import app.tracking.Analytics;
import domain.ConfigRepository;
import domain.SettingsRepository;
import connectivity.ConnectivityProvider;
import app.time.TimeProvider;
import app.startup.LoggingInitializer;
import image.ImageLoader;
import app.tracking.UserInfoSource;
import i4.BillingRepositoryImpl;
import app.repository.ProviderSwitch;
import app.story.db.ProductStore;
import app.logging.AnalyticsLogTree;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import okhttp3.Interceptor;

/**
 * Every ComponentProvider getter is overridden as final here. The second block of getters only
 * forwards to the first, so behaviour lives in the first block alone.
 */
public final class AppComponent implements ComponentProvider {
    /**
     * appModule is the only final field. getItemsSource and getTimeProvider read their context
     * from it through ModuleFactory.provideContext rather than through the contextModule factory.
     */
    public final AppHolder appModule;
    public ModuleFactory contextModule;
    public SwitchingProvider dataModule;
    public AppProviderFactory networkModule;
    /**
     * Each dj.a_2 field is typed by what its get() returns, and getters read only these fields.
     * The constructor assigns every one of them, so no getter reads a field that is still null.
     */
    public dj.a_2<SharedPreferences> sharedPreferences;
    public ModuleFactory resourcesModule;
    public dj.a_2<SharedPrefsUserPreferences> userSession;
    public dj.a_2<UserInfoSource> userSession2;
    public dj.a_2<Analytics> preferencesStore;
    /**
     * sessionFactory is a plain factory that is not passed through di.b_2.a. Its only use is as an
     * input to audioPlayer.
     */
    public ModuleDependencyFactory sessionFactory;
    public dj.a_2<AudioPlayer> audioPlayer;
    public dj.a_2<StoriesDatabase> storiesDatabase;
    public dj.a_2<ContentStore> storiesRepository;
    public dj.a_2<DraftStore> storiesDao;
    public dj.a_2<HistoryStore> notificationDao;
    public dj.a_2<ReadingStore> commentDao;
    public dj.a_2<SettingsStore> bookmarkDao;
    public dj.a_2<LibraryStore> readingHistoryDao;
    public dj.a_2<SyncStore> followDao;
    public dj.a_2<TagStore> likeDao;
    public dj.a_2<ChapterStore> viewDao;
    public dj.a_2<ProfileStore> tagDao;
    /**
     * This DensityResolver provider serves two consumers: getImageScaleResolver returns it, and
     * RootFactory receives it as its last input when storiesService is built.
     */
    public dj.a_2<DensityResolver> timeProvider;
    public dj.a_2<app.di2.StoriesRepository> storiesService;
    /**
     * Built from the shared AppExecutorFactory instance. It feeds executor and
     * notificationChannels.
     */
    public dj.a_2<AppExecutor> uriResolver;
    public dj.a_2<DispatchingExecutor> executor;
    public dj.a_2<AssetCache> clockProvider;
    public dj.a_2<AppScope> featureFlags;
    /**
     * This ScopeProvider is returned by getScopeProvider. It is also shared by mediaRepository,
     * all seven episode use-case factories and syncScheduler.
     */
    public dj.a_2<ScopeProvider> imageLoader;
    public dj.a_2<MediaRepositoryImpl> mediaRepository;
    public dj.a_2<Moshi> billingClient;
    /**
     * The two Interceptor lists form a chain: requestBuffer comes from componentHandler,
     * requestQueue from sessionModule plus requestBuffer, and httpClientFactory then takes
     * requestQueue.
     */
    public dj.a_2<ArrayList<Interceptor>> requestBuffer;
    public dj.a_2<LinkedList<Interceptor>> requestQueue;
    public dj.a_2<v_2> httpClientFactory;
    public dj.a_2<Retrofit> apiService;
    public dj.a_2<StoryApi> locationProvider;
    public dj.a_2<StoriesApiHolder> userService;
    /**
     * From here to episodeDetailsMapperFactory the fields hold plain mapper factories. They are
     * inputs to storiesRepositoryFactory and are not passed through di.b_2.a.
     */
    public MediaFactory homeSectionMapperFactory;
    public app.di2.SwitchingProvider assetDetailsMapperFactory;
    public app.di2.SwitchingProvider contentMapperFactory;
    public MapperPairFactory storyMapperFactory;
    public MediaFactory seasonDetailsMapperFactory;
    public MapperPairFactory assetPairMapperFactory;
    public PreferencesFactory subItemMapperFactory;
    public app.di2.SwitchingProvider episodeMapperFactory;
    public AppServiceProvider chatMessageMapperFactory;
    public app.di2.SwitchingProvider chatSummaryMapperFactory;
    public ChatMapperFactory chatMapperFactory;
    public PreferencesFactory chatStepMapperFactory;
    public SwitchingProvider sequenceMapperFactory;
    public SwitchingProvider subItemWrapperMapperFactory;
    public MapperPairFactory noteBlockMapperFactory;
    public MediaFactory episodeItemMapperFactory;
    public app.di2.SwitchingProvider navigationMapperFactory;
    public MapperPairFactory episodeDetailsMapperFactory;
    public EpisodeFactory storiesRepositoryFactory;
    /**
     * All seven use-case factories share executor, imageLoader and storiesRepositoryFactory. They
     * differ only in class and trailing number, and secondEpisodeUseCase also takes dataModule.
     */
    public MediaFactory firstEpisodeUseCase;
    public BillingFactory secondEpisodeUseCase;
    public MediaFactory thirdEpisodeUseCase;
    public MediaFactory fourthEpisodeUseCase;
    public UseCaseFactory fifthEpisodeUseCase;
    public MediaFactory sixthEpisodeUseCase;
    public UseCaseFactory seventhEpisodeUseCase;
    public dj.a_2<EpisodePresenter> episodePresenter;
    public dj.a_2<FirebaseRemoteConfig> crashReporter;
    public dj.a_2<RemoteConfigRepository> notificationChannels;
    public dj.a_2<ProductStore> messagingService;
    public dj.a_2<PurchaseStore> messageStore;
    public dj.a_2<PurchaseRepositoryImpl> deepLinkRouter;
    public dj.a_2<BillingRepositoryImpl> startupTasks;
    public dj.a_2<BillingManager> syncScheduler;
    public dj.a_2<CachedConfigProvider> cacheRepository;
    public dj.a_2<LocalNotificationsManagerImpl> popupManager;
    /**
     * Held as a plain object because it is registered into workerFactories for
     * LocalNotificationWorker rather than returned by a getter.
     */
    public LocalNotificationWorkerFactory localNotificationWorkerFactory;
    public di.c_2 workerFactories;
    public dj.a_2<AppWorkerFactory> workManager;
    public dj.a_2<ContentSettingsImpl> remoteStore;
    public dj.a_2<AnalyticsLogTree> analyticsTracker;
    public dj.a_2<LoggingInitializer> appInitializer;

    /**
     * dispatcherModule and componentHandler are both CoreModule, so swapping them still compiles.
     * dispatcherModule feeds only executor and imageLoader, and componentHandler feeds only
     * requestBuffer. Likewise, the ImageLoader parameter named moshi feeds only billingClient, and
     * sharedPreferencesFactory feeds only crashReporter.
     */
    public AppComponent(AppHolder module, StorageModule storageModule, CoreModule dispatcherModule,
            ClientModule clientFactory, UserSession sessionModule, ImageLoader moshi, DateConverter converter,
            ServicesModule sharedPreferencesFactory, ConfigHolder configHolder, CoreModule componentHandler) {
        // module backs three things: this field, contextModule and networkModule. Those three
        // appear early because most later providers take one of them.
        this.appModule = module;
        this.contextModule = new ModuleFactory(module, 1);
        // A field is still null until its assignment runs, so each line may only use fields
        // assigned above it. Moving this line above contextModule would hand SwitchingProvider a
        // null.
        this.dataModule = new SwitchingProvider(contextModule, 5);
        this.networkModule = new AppProviderFactory(module, 0);
        // storageModule is used only here. The resulting SharedPreferences provider then feeds
        // userSession.
        this.sharedPreferences = di.b_2.a(new ModuleDependencyFactory(storageModule, networkModule, 3));
        this.resourcesModule = new ModuleFactory(configHolder, 2);
        // userSession depends on sharedPreferences, resourcesModule and dataModule, all assigned
        // above. Its provider is later reused by userSession2, preferencesStore, episodePresenter,
        // localNotificationWorkerFactory, remoteStore and getItemsSource.
        this.userSession = di.b_2.a(new MediaFactory(sharedPreferences, resourcesModule, dataModule, 5));
        this.userSession2 = di.b_2.a(new PreferencesFactory(userSession, PreferencesMapperFactory.InstanceHolder.INSTANCE, 0));
        // The Analytics provider needs both user-session providers, so it comes after them. It
        // later flows into storiesService, clockProvider, episodePresenter and analyticsTracker.
        this.preferencesStore = di.b_2.a(new AppServiceProvider(clientFactory, contextModule, dataModule, userSession2, userSession));
        this.sessionFactory = new ModuleDependencyFactory(clientFactory, contextModule, 0);
        this.audioPlayer = di.b_2.a(new PreferencesFactory(networkModule, sessionFactory, 1));
        // The database comes from contextModule, and every store after it is made from converter
        // and storiesDatabase. Across the constructor, DaoFactory gets each trailing number 0
        // through 6 once and DatabaseFactory gets 0 through 5 once. This line's 4 is the only
        // DatabaseFactory call given contextModule.
        this.storiesDatabase = di.b_2.a(new DatabaseFactory(converter, contextModule, 4));
        this.storiesRepository = di.b_2.a(new DaoFactory(converter, storiesDatabase, 0));
        this.storiesDao = di.b_2.a(new DaoFactory(converter, storiesDatabase, 6));
        this.notificationDao = di.b_2.a(new DatabaseFactory(converter, storiesDatabase, 0));
        this.commentDao = di.b_2.a(new DaoFactory(converter, storiesDatabase, 4));
        this.bookmarkDao = di.b_2.a(new DaoFactory(converter, storiesDatabase, 1));
        this.readingHistoryDao = di.b_2.a(new DaoFactory(converter, storiesDatabase, 2));
        this.followDao = di.b_2.a(new DatabaseFactory(converter, storiesDatabase, 5));
        this.likeDao = di.b_2.a(new DaoFactory(converter, storiesDatabase, 5));
        this.viewDao = di.b_2.a(new DatabaseFactory(converter, storiesDatabase, 2));
        this.tagDao = di.b_2.a(new DatabaseFactory(converter, storiesDatabase, 1));
        this.timeProvider = di.b_2.a(new app.di2.SwitchingProvider(contextModule, 7));
        // RootFactory takes all ten stores, the database, preferencesStore, dataModule and
        // timeProvider. Every one of those assignments must therefore stay above this line.
        this.storiesService = di.b_2.a(new RootFactory(storiesRepository, storiesDao, notificationDao, commentDao, bookmarkDao, readingHistoryDao, followDao, likeDao, viewDao, tagDao, storiesDatabase, preferencesStore, dataModule, timeProvider));
        this.uriResolver = di.b_2.a(AppExecutorFactory.InstanceHolder.INSTANCE);
        this.executor = di.b_2.a(new ClientFactory(dispatcherModule, uriResolver, 0));
        // Held in a local because the same shared instance is passed to clockProvider and to most
        // of the mapper factories below.
        AssetDomainMapperFactory assetDomainMapperFactory = AssetDomainMapperFactory.InstanceHolder.INSTANCE;
        // The ResourceManager provider combines context, storiesService, executor, the asset
        // mapper factory and analytics. getResourceManager returns it.
        this.clockProvider = di.b_2.a(new AppServiceProvider(contextModule, storiesService, executor, assetDomainMapperFactory, preferencesStore, 1));
        this.featureFlags = di.b_2.a(AppScopeFactory.InstanceHolder.INSTANCE);
        this.imageLoader = di.b_2.a(new ModuleDependencyFactory(dispatcherModule, featureFlags, 2));
        this.mediaRepository = di.b_2.a(new MediaFactory(contextModule, executor, imageLoader, 0));
        // The Moshi provider is shared by apiService and notificationChannels.
        this.billingClient = di.b_2.a(new AppProviderFactory(moshi, 1));
        this.requestBuffer = di.b_2.a(new ModuleFactory(componentHandler, 0));
        this.requestQueue = di.b_2.a(new ClientFactory(sessionModule, requestBuffer, 1));
        this.httpClientFactory = di.b_2.a(new ApiFactory(sessionModule, requestQueue, 1));
        // Retrofit is built from sessionModule, billingClient and httpClientFactory. It is then
        // wrapped into locationProvider (StoryApi) and then userService, which
        // storiesRepositoryFactory and getStoriesRepository both read.
        this.apiService = di.b_2.a(new MediaFactory(sessionModule, billingClient, httpClientFactory));
        this.locationProvider = di.b_2.a(new ApiFactory(sessionModule, apiService, 0));
        this.userService = di.b_2.a(new app.di2.SwitchingProvider(locationProvider, 0));

        // Unscoped factories for the mappers used by the stories repository
        this.homeSectionMapperFactory = new MediaFactory(ContentGroupMapperFactory.InstanceHolder.INSTANCE, ContentGroupItemMapperFactory.InstanceHolder.INSTANCE, ReadingListMapperFactory.InstanceHolder.INSTANCE, 1);
        // assetDetailsMapperFactory and contentMapperFactory each take only the asset mapper
        // factory. This matches AssetDetailsMapper and ContentMapper each taking only an
        // AssetDomainMapper in getStoriesRepository.
        this.assetDetailsMapperFactory = new app.di2.SwitchingProvider(assetDomainMapperFactory, 2);
        this.contentMapperFactory = new app.di2.SwitchingProvider(assetDomainMapperFactory, 6);
        EpisodeMapper2Factory episodeMapper2Factory = EpisodeMapper2Factory.InstanceHolder.INSTANCE;
        // Arguments follow the order of StoryMapper3(EpisodeMapper2, AssetDomainMapper). The next
        // line follows SeasonDetailsMapper's asset, story and episode arguments the same way.
        this.storyMapperFactory = new MapperPairFactory(episodeMapper2Factory, assetDomainMapperFactory, 2);
        this.seasonDetailsMapperFactory = new MediaFactory(assetDomainMapperFactory, storyMapperFactory, episodeMapper2Factory, 3);
        ChoiceMapperFactory choiceMapperFactory = ChoiceMapperFactory.InstanceHolder.INSTANCE;
        this.assetPairMapperFactory = new MapperPairFactory(assetDomainMapperFactory, choiceMapperFactory, 3);
        // The arguments here match the two that createSubItemMapper passes to SubItemMapper2. The
        // chat message, chat step and sub-item wrapper factories share this one factory, just as
        // getStoriesRepository calls createSubItemMapper once for each of them.
        this.subItemMapperFactory = new PreferencesFactory(assetPairMapperFactory, TitleMapperFactory.InstanceHolder.INSTANCE, 5);
        this.episodeMapperFactory = new app.di2.SwitchingProvider(assetDomainMapperFactory, 4);
        // The five inputs follow ChatMessageMapper's argument order in getStoriesRepository:
        // sub-item, asset, choice, chat choice, and episode mapper.
        this.chatMessageMapperFactory = new AppServiceProvider(subItemMapperFactory, assetDomainMapperFactory, choiceMapperFactory, ChatChoiceMapperFactory.InstanceHolder.INSTANCE, episodeMapperFactory, 0);
        this.chatSummaryMapperFactory = new app.di2.SwitchingProvider(assetDomainMapperFactory, 3);
        ItemDetailsMapperFactory itemDetailsMapperFactory = ItemDetailsMapperFactory.InstanceHolder.INSTANCE;
        this.chatMapperFactory = new ChatMapperFactory(chatMessageMapperFactory, chatSummaryMapperFactory, itemDetailsMapperFactory, assetDomainMapperFactory, 0);
        this.chatStepMapperFactory = new PreferencesFactory(subItemMapperFactory, assetDomainMapperFactory, 4);
        this.sequenceMapperFactory = new SwitchingProvider(chatStepMapperFactory, 2);
        this.subItemWrapperMapperFactory = new SwitchingProvider(subItemMapperFactory, 3);
        this.noteBlockMapperFactory = new MapperPairFactory(subItemWrapperMapperFactory, assetDomainMapperFactory, 1);
        // Like EpisodeItemMapper's arguments, this takes chat, sequence and note-block parts, and
        // the next two lines wrap it with navigation as EpisodeDetailsMapper does.
        this.episodeItemMapperFactory = new MediaFactory(chatMapperFactory, sequenceMapperFactory, noteBlockMapperFactory, 2);
        this.navigationMapperFactory = new app.di2.SwitchingProvider(NavigationTransitionItemMapperFactory.InstanceHolder.INSTANCE, 5);
        this.episodeDetailsMapperFactory = new MapperPairFactory(episodeItemMapperFactory, navigationMapperFactory, 0);
        // Arguments match StoriesRepositoryImpl's constructor in getStoriesRepository one for one,
        // from storiesService to the final asset mapper. A change to that constructor's parameters
        // has to be made both here and in the getter.
        this.storiesRepositoryFactory = new EpisodeFactory(storiesService, userService, UserMapperFactory.InstanceHolder.INSTANCE, homeSectionMapperFactory, assetDetailsMapperFactory, contentMapperFactory, FeedbackMapperFactory.InstanceHolder.INSTANCE, seasonDetailsMapperFactory, episodeDetailsMapperFactory, itemDetailsMapperFactory, LabelMapperFactory.InstanceHolder.INSTANCE, assetDomainMapperFactory, 1);

        // Each use-case factory reads executor, imageLoader and storiesRepositoryFactory, so all
        // three must be assigned above. The trailing numbers passed to MediaFactory here (14, 20,
        // 15, 19) differ from those used for its other fields (0 to 5).
        this.firstEpisodeUseCase = new MediaFactory(executor, imageLoader, storiesRepositoryFactory, 14);
        this.secondEpisodeUseCase = new BillingFactory(executor, imageLoader, storiesRepositoryFactory, dataModule, 4);
        this.thirdEpisodeUseCase = new MediaFactory(executor, imageLoader, storiesRepositoryFactory, 20);
        this.fourthEpisodeUseCase = new MediaFactory(executor, imageLoader, storiesRepositoryFactory, 15);
        this.fifthEpisodeUseCase = new UseCaseFactory(executor, imageLoader, storiesRepositoryFactory, 7);
        this.sixthEpisodeUseCase = new MediaFactory(executor, imageLoader, storiesRepositoryFactory, 19);
        this.seventhEpisodeUseCase = new UseCaseFactory(executor, imageLoader, storiesRepositoryFactory, 8);
        // The presenter gathers the seven use cases with userSession, dataModule, preferencesStore
        // and two state and event mapper instances. getEpisodeViewModel returns it.
        this.episodePresenter = di.b_2.a(new EpisodeFactory(firstEpisodeUseCase, secondEpisodeUseCase, thirdEpisodeUseCase, fourthEpisodeUseCase, fifthEpisodeUseCase, sixthEpisodeUseCase, seventhEpisodeUseCase, userSession, dataModule, preferencesStore, EpisodeStateMapperFactory.InstanceHolder.INSTANCE, EpisodeEventMapperFactory.InstanceHolder.INSTANCE, 0));
        this.crashReporter = di.b_2.a(new ModuleDependencyFactory(sharedPreferencesFactory, contextModule, 1));
        // The remote config repository takes the Firebase provider, the Moshi provider, the
        // executor and three config singletons. It feeds syncScheduler and cacheRepository, and
        // getConfigRepository returns it.
        this.notificationChannels = di.b_2.a(new ProviderSwitch(crashReporter, billingClient, uriResolver, ConfigDefaultsFactory.InstanceHolder.INSTANCE, ConfigValuesFactory.InstanceHolder.INSTANCE, ConfigParserFactory.InstanceHolder.INSTANCE, 0));
        this.messagingService = di.b_2.a(new DaoFactory(converter, storiesDatabase, 3));
        this.messageStore = di.b_2.a(new DatabaseFactory(converter, storiesDatabase, 3));
        // The purchase chain runs from the two stores into PurchaseRepositoryImpl, then
        // BillingRepositoryImpl, then BillingManager. getPurchaseManager and getBillingFlow return
        // the last two links, so the order of these lines is fixed.
        this.deepLinkRouter = di.b_2.a(new PreferencesFactory(messagingService, messageStore, 3));
        this.startupTasks = di.b_2.a(new MediaFactory(contextModule, deepLinkRouter, PurchaseMapperFactory.InstanceHolder.INSTANCE, 4));
        this.syncScheduler = di.b_2.a(new BillingFactory(startupTasks, executor, imageLoader, notificationChannels, 0));
        this.cacheRepository = di.b_2.a(new SwitchingProvider(notificationChannels, 0));
        // The notifications manager depends only on contextModule. It is built here because
        // localNotificationWorkerFactory on the next line needs it.
        this.popupManager = di.b_2.a(new SwitchingProvider(contextModule, 4));
        // This factory reads storiesRepositoryFactory, popupManager, cacheRepository, userSession
        // and dataModule. It must follow all of them, and cacheRepository and userSession are
        // passed as the raw dj.a_2 type.
        this.localNotificationWorkerFactory = new LocalNotificationWorkerFactory(storiesRepositoryFactory, popupManager, (dj.a_2) cacheRepository, (dj.a_2) userSession, dataModule);

        // Maps each worker class to the factory that creates it
        di.c_2.b_2 builder = new di.c_2.b_2<>(1);
        builder.a(LocalNotificationWorker.class, localNotificationWorkerFactory);
        // Only LocalNotificationWorker is registered before the builder's contents are passed on.
        // So this is the only worker class that workerFactories gets from this constructor.
        this.workerFactories = new di.c_2<>(builder.a, null);
        this.workManager = di.b_2.a(new SwitchingProvider(workerFactories, 6));
        // ContentSettingsImpl combines the cached config provider with the user-session provider.
        // getContentSettings returns it.
        this.remoteStore = di.b_2.a(new PreferencesFactory(cacheRepository, userSession, 2));
        this.analyticsTracker = di.b_2.a(new SwitchingProvider(preferencesStore, 1));
        // The initializer is built from analyticsTracker, which in turn is built from
        // preferencesStore, so both must come after the Analytics provider.
        this.appInitializer = di.b_2.a(new app.di2.SwitchingProvider(analyticsTracker, 1));
    }

    @Override
    public final StoriesRepository getStoriesRepository() {
        // Each call builds a fresh StoriesRepositoryImpl in which only storiesService and
        // userService come from providers, while every mapper is new. One call constructs eleven
        // AssetDomainMapper objects directly and three more through createSubItemMapper, fourteen
        // in all.
        return new StoriesRepositoryImpl(storiesService.get(), userService.get(),
            new UserMapper(),
            new HomeSectionMapper(
                new ContentGroupMapper(),
                new ContentGroupItemMapper(),
                new ReadingListMapper()
            ),
            new AssetDetailsMapper(
                new AssetDomainMapper()
            ),
            new ContentMapper(
                new AssetDomainMapper()
            ),
            new FeedbackMapper(),
            new SeasonDetailsMapper(
                new AssetDomainMapper(),
                new StoryMapper3(
                    new EpisodeMapper2(),
                    new AssetDomainMapper()
                ),
                new EpisodeMapper2()
            ),
            new EpisodeDetailsMapper(
                new EpisodeItemMapper(
                    new ChatMapper(
                        new ChatMessageMapper(
                            createSubItemMapper(),
                            new AssetDomainMapper(),
                            new ChoiceMapper(),
                            new ChatChoiceMapper(),
                            new EpisodeMapper(
                                new AssetDomainMapper()
                            )
                        ),
                        new ChatSummaryMapper(
                            new AssetDomainMapper()
                        ),
                        new ItemDetailsMapper(),
                        new AssetDomainMapper()
                    ),
                    new SequenceMapper(
                        new ChatStepMapper(
                            createSubItemMapper(),
                            new AssetDomainMapper()
                        )
                    ),
                    new NoteBlockMapper(
                        new SubItemWrapperMapper(
                            createSubItemMapper()
                        ),
                        new AssetDomainMapper()
                    )
                ),
                new NavigationMapper(
                    new NavigationTransitionItemMapper()
                )
            ),
            new ItemDetailsMapper(),
            new LabelMapper(),
            new AssetDomainMapper()
        );
    }

    /**
     * Every call returns a new mapper tree. getStoriesRepository calls it three times, so
     * ChatMessageMapper, ChatStepMapper and SubItemWrapperMapper each hold their own
     * SubItemMapper2.
     */
    public final SubItemMapper2 createSubItemMapper() {
        return new SubItemMapper2(
            new AssetPairMapper(
                new AssetDomainMapper(),
                new ChoiceMapper()
            ),
            new TitleMapper()
        );
    }

    @Override
    public final PurchaseManager getPurchaseManager() {
        // The BillingRepositoryImpl held by startupTasks is handed out as the PurchaseManager. It
        // is also the input of the BillingManager behind getBillingFlow.
        return startupTasks.get();
    }

    @Override
    public final ScopeProvider getScopeProvider() {
        return imageLoader.get();
    }

    @Override
    public final ItemsSource getItemsSource() {
        // A new RepositorySettingsProvider is made on every call. The context comes from appModule
        // and the preferences object comes from the userSession provider.
        return new RepositorySettingsProvider(
            ModuleFactory.provideContext(appModule),
            userSession.get()
        );
    }

    @Override
    public final SettingsRepository getSettingsRepository() {
        // This is the same provider that getItemsSource, remoteStore and the presenter read.
        return userSession.get();
    }

    @Override
    public final EpisodeViewModel getEpisodeViewModel() {
        return episodePresenter.get();
    }

    @Override
    public final LocalNotificationsManager getLocalNotificationsManager() {
        return popupManager.get();
    }

    @Override
    public final ConfigRepository getConfigRepository() {
        return notificationChannels.get();
    }

    @Override
    public final DataProvider getDataProvider() {
        return cacheRepository.get();
    }

    @Override
    public final ConnectivityProvider getMediaRepository() {
        // Declared to return ConnectivityProvider, yet it answers with the MediaRepositoryImpl
        // built from context, executor and imageLoader.
        return mediaRepository.get();
    }

    @Override
    public final Analytics getAnalytics() {
        return preferencesStore.get();
    }

    @Override
    public final ImageScaleResolver getImageScaleResolver() {
        // The DensityResolver from timeProvider is returned as the ImageScaleResolver.
        return timeProvider.get();
    }

    @Override
    public final ResourceManager getResourceManager() {
        return clockProvider.get();
    }

    @Override
    public final TimeProvider getTimeProvider() {
        // No provider field backs this getter. Each call makes a new NtpClock from appModule's
        // context.
        return new NtpClock(ModuleFactory.provideContext(appModule));
    }

    @Override
    public final androidx.work.WorkerFactory getWorkerFactory() {
        // The AppWorkerFactory returned here was built from workerFactories, which holds the
        // LocalNotificationWorker registration.
        return workManager.get();
    }

    @Override
    public final AppInitializer getAppInitializer() {
        return appInitializer.get();
    }

    @Override
    public final AudioPlayer getAudioPlayer() {
        return audioPlayer.get();
    }

    @Override
    public final ContentSettings getContentSettings() {
        return remoteStore.get();
    }

    @Override
    public final BillingFlow getBillingFlow() {
        return syncScheduler.get();
    }

    @Override
    public final DispatchingExecutor getDispatchingExecutor() {
        return executor.get();
    }

    // The names the activity component calls the getters by (see ComponentProvider): each hands on
    // to the getter named after the type it returns.

    @Override
    public final ScopeProvider getUserRepository() {
        return getScopeProvider();
    }

    @Override
    public final SettingsRepository getSettingsStore() {
        return getSettingsRepository();
    }

    @Override
    public final EpisodeViewModel getPlaybackController() {
        return getEpisodeViewModel();
    }

    @Override
    public final LocalNotificationsManager getDownloadManager() {
        return getLocalNotificationsManager();
    }

    @Override
    public final ConfigRepository getCacheStore() {
        return getConfigRepository();
    }

    @Override
    public final DataProvider getNetworkClient() {
        return getDataProvider();
    }

    @Override
    public final Analytics getImageLoader() {
        return getAnalytics();
    }

    @Override
    public final ImageScaleResolver getSubscriptionManager() {
        return getImageScaleResolver();
    }

    @Override
    public final ResourceManager getNotificationHelper() {
        return getResourceManager();
    }

    @Override
    public final TimeProvider getPermissionChecker() {
        // This inherits getTimeProvider's behaviour, so every call yields a new NtpClock.
        return getTimeProvider();
    }

    @Override
    public final StoriesRepository getEffectLoader() {
        // This goes through getStoriesRepository, so each call builds a complete new repository
        // and mapper tree.
        return getStoriesRepository();
    }

    @Override
    public final AudioPlayer getStoryRepository() {
        return getAudioPlayer();
    }

    @Override
    public final ContentSettings getCallRepository() {
        return getContentSettings();
    }

    @Override
    public final BillingFlow getSessionStore() {
        return getBillingFlow();
    }

    @Override
    public final DispatchingExecutor getPreviewRepository() {
        return getDispatchingExecutor();
    }
}
