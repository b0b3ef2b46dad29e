/*
 * Builds the activity-level object graph on top of an AppComponent and then uses it for injection.
 * The constructor runs initialize once. That step wraps the app-level providers into use-case,
 * interactor, loader and view-model factories, gathers 17 view-model factories into a map keyed by
 * class, and derives fragment providers from a lookup over that map. injectNavHostFragment later
 * hands those fragment providers to the nav host through a CreatorFragmentFactory.
 * injectMainActivity instead fills the activity's fields straight from the app component's
 * ComponentProvider. Every factory is created once in initialize and then shared, so each nav host
 * injection reuses the same factory instances.
 */
package app.di;

import app.tracking.Analytics;
import app.concurrency.DispatchingExecutor;
import app.concurrency.ScopeProvider;
import app.di.factory.ContentUseCaseFactory;
import app.di.factory.PremiumCheckUseCase;
import app.di.factory.SwitchingFactory;
import app.di.factory.UserRatedUseCase;
import app.image.ResourceManager;
import billing.BillingFlow;
import chat.ChatViewModel;
import chat.ChatViewModelFactory;
import app.injection2.StoryNavigatorViewModel;
import com.veltelio.after11pm.MainActivity;
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment;
import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallFragment;
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment;
import com.veltelio.after11pm.presentation.content.readmore.fragments.ReadMoreFragment;
import com.veltelio.after11pm.presentation.content.replay.fragments.ReplayStoryFragment;
import com.veltelio.after11pm.presentation.content.sequences.fragment.SequenceFragment;
import com.veltelio.after11pm.presentation.feed.fragments.FeedFragment;
import com.veltelio.after11pm.presentation.feed.fragments.ReadingListFragment;
import com.veltelio.after11pm.presentation.feed.fragments.StoryGroupFragment;
import com.veltelio.after11pm.presentation.fragments.DaggerNavHostFragment;
import com.veltelio.after11pm.presentation.settings.fragments.ContactUsFragment;
import com.veltelio.after11pm.presentation.settings.fragments.DevelopersMenuFragment;
import com.veltelio.after11pm.presentation.settings.fragments.SettingsFragment;
import com.veltelio.after11pm.presentation.splash.fragments.SplashFragment;
import com.veltelio.after11pm.presentation.story.fragment.ComingSoonFragment;
import com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment;
import com.veltelio.after11pm.presentation.subscription.fragment.FatalityFragment;
import com.veltelio.after11pm.presentation.subscription.fragment.SubscriptionFragment;
import com.google.common.collect.ImmutableMap;
import component.ActivityComponent;
import app.feed.viewmodel.FeedViewModel;
import feed.FeedViewModelFactory;
import app.feed.viewmodel.ReadingListViewModel;
import feed.ReadingListViewModelFactory;
import app.feed.viewmodel.StoryGroupViewModel;
import feed.StoryGroupViewModelFactory;
import formatting.TextFormatterFactory;
import formatting.ValueFormatterFactory;
import app.fragment.CreatorFragmentFactory;
import holder.HolderFactory;
import interactor.InteractorFactory;
import java.util.Objects;
import launch.SplashFragmentFactory;
import loading.LoaderFactory;
import lookup.LookupFactory;
import mapper.EpisodeSelectionMapperFactory;
import mapper.SeasonMapperFactory;
import mapping.MappingFactory;
import media.MessageMapperFactory;
import multibinding.ProviderMapFactory;
import app.story.page.StoryViewModel;
import notes.NotesViewModelFactory;
import app.episode.chat.ChatRoomViewModel;
import contactus.ContactUsViewModel;
import domain.ConfigRepository;
import domain.SettingsRepository;
import com.veltelio.after11pm.presentation.settings.presenter.SettingsPresenter;
import startup.StartupViewModel;
import startup.StartupStateFactory;
import app.story3.StoryPresenter;
import story.ComingSoonViewModelFactory;
import app.story3.StoryDetailsViewModel;
import story.StoryDetailsViewModelFactory;
import app.story3.StoryEpisodesViewModel;
import subcomponent.ComponentBuilder;
import app.subscription.billing.FatalityViewModel;
import app.subscription.billing.SubscriptionViewModel;
import tracking.AnalyticsTracker;
import usecase.CommonUseCaseFactory;
import wiring.FiveArgumentFactory;
import wiring.FourArgumentFactory;
import wiring.TwoArgumentFactory;

/**
 * Keeps every binding it builds in public fields, so factories created later in initialize, and
 * any code reading these fields, see one shared instance of each.
 */
public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Always the same reference as this; activityComponentBuilder passes it on as the activity
     * half of the builder pair.
     */
    public final ActivityComponentImpl self = this;
    /**
     * Source of the app-level providers read in initialize, and of the dependencies that
     * injectMainActivity and the two private use-case helpers fetch directly.
     */
    public final AppComponent appComponent;
    /**
     * Only splashViewModelProvider is built from this factory, so it has to exist before that line
     * runs.
     */
    public ContentUseCaseFactory contentUseCaseFactory;
    /**
     * Every one of the 17 view-model providers put in the map receives this same instance. It must
     * be assigned before them, because Java passes the field's value at the moment of the call,
     * and an earlier read would pass null.
     */
    public CommonUseCaseFactory commonUseCaseFactory;
    public SwitchingFactory splashViewModelProvider;
    /**
     * The fields from here down to readingListStoriesFactory are all built from the same executor,
     * scope and stories repository providers, and differ only in class and selector.
     */
    public InteractorFactory feedStoriesInteractor;
    public SwitchingFactory feedStoriesFactory;
    /**
     * Shared by the feed, reading list and read-more view-model factories.
     */
    public SwitchingFactory storyProgressFactory;
    /**
     * Shared by the feed, reading list, story details and story episodes factories, so all four
     * receive one instance.
     */
    public SwitchingFactory storyListFactory;
    /**
     * The most widely shared binding: the feed, reading list, chat, notes, sequence, replay, story
     * details and story episodes factories all receive this one instance.
     */
    public SwitchingFactory sharedStoriesFactory;
    /**
     * Shared by the feed and story group view-model factories.
     */
    public SwitchingFactory storyGroupStoriesFactory;
    public InteractorFactory feedSettingsInteractor;
    /**
     * Shared by the feed and reading list view-model factories.
     */
    public SwitchingFactory readingListStoriesFactory;
    public MappingFactory feedMappingFactory;
    public FeedViewModelFactory feedViewModelProvider;
    /**
     * Settings bindings: the loader and switching factory feed settingsViewModelProvider, and the
     * four-argument dependency feeds developerSettingsViewModelProvider.
     */
    public LoaderFactory settingsLoader;
    public SwitchingFactory settingsFactory;
    public FiveArgumentFactory settingsViewModelProvider;
    public FourArgumentFactory developerSettingsDependency;
    public MappingFactory developerSettingsViewModelProvider;
    public InteractorFactory storyGroupInteractor;
    public StoryGroupViewModelFactory storyGroupViewModelProvider;
    public SwitchingFactory readingListProgressFactory;
    public ReadingListViewModelFactory readingListViewModelProvider;
    /**
     * Shared by the chat, notes, sequence, story details and story episodes factories.
     */
    public LoaderFactory chatLoader;
    /**
     * The chat settings interactor and both notification bindings below go to chat, notes and
     * sequence alike.
     */
    public InteractorFactory chatSettingsInteractor;
    public LoaderFactory notificationsLoader;
    public InteractorFactory notificationsInteractor;
    public InteractorFactory chatPreferencesInteractor;
    public ChatViewModelFactory chatViewModelProvider;
    public TwoArgumentFactory phoneCallViewModelProvider;
    /**
     * Notes and sequence use the same factory class with identical arguments; only the trailing
     * selector, 0 or 1, tells them apart.
     */
    public NotesViewModelFactory notesViewModelProvider;
    public NotesViewModelFactory sequenceViewModelProvider;
    public FourArgumentFactory readMoreDependency;
    public FiveArgumentFactory readMoreViewModelProvider;
    public InteractorFactory replayInteractor;
    public FourArgumentFactory replayStoryViewModelProvider;
    /**
     * Shared by the story details, story episodes and coming-soon factories. The details factory
     * and stories factory below go to both story details and coming soon.
     */
    public InteractorFactory storyDetailsInteractor;
    public InteractorFactory storyDetailsSettingsInteractor;
    public SwitchingFactory storyDetailsFactory;
    public SwitchingFactory storyDetailsStoriesFactory;
    public SwitchingFactory storyDetailsProgressFactory;
    public InteractorFactory storyDetailsConfigInteractor;
    public StoryDetailsViewModelFactory storyDetailsViewModelProvider;
    /**
     * Typed as ChatViewModelFactory like chatViewModelProvider, but built with selector 1 and a
     * different set of dependencies.
     */
    public ChatViewModelFactory storyEpisodesViewModelProvider;
    public ComingSoonViewModelFactory comingSoonViewModelProvider;
    public InteractorFactory subscriptionInteractor;
    public SwitchingFactory subscriptionViewModelProvider;
    public InteractorFactory fatalityInteractor;
    public SwitchingFactory fatalityViewModelProvider;
    /**
     * Map-backed factory from view-model class to its provider, built from the 17 entries put in
     * initialize.
     */
    public ProviderMapFactory viewModelProviders;
    /**
     * Lookup over viewModelProviders. Every fragment provider except the developers menu one
     * receives this instance.
     */
    public LookupFactory viewModelFactoryProvider;
    /**
     * The fragment providers from here on become the values of the map that injectNavHostFragment
     * builds, one per fragment class.
     */
    public SplashFragmentFactory splashFragmentProvider;
    public SwitchingFactory feedFragmentDependency;
    public FourArgumentFactory feedFragmentProvider;
    public InteractorFactory settingsFragmentInteractor;
    public SwitchingFactory settingsFragmentProvider;
    public LookupFactory contactUsFragmentProvider;
    public SwitchingFactory developersMenuDependency;
    public SwitchingFactory developersMenuFragmentProvider;
    public MappingFactory storyGroupFragmentDependency;
    public TwoArgumentFactory storyGroupFragmentProvider;
    public TwoArgumentFactory readingListFragmentDependency;
    public TwoArgumentFactory readingListFragmentProvider;
    public SwitchingFactory chatFragmentProvider;
    public LookupFactory phoneCallFragmentProvider;
    public TwoArgumentFactory notesFragmentProvider;
    public InteractorFactory sequenceFragmentProvider;
    public MappingFactory readMoreFragmentDependency;
    public TwoArgumentFactory readMoreFragmentProvider;
    public LookupFactory replayStoryFragmentProvider;
    public HolderFactory storyDetailsFragmentProvider;
    public LookupFactory comingSoonFragmentProvider;
    public LookupFactory subscriptionFragmentProvider;
    public LookupFactory fatalityFragmentProvider;

    /**
     * Every binding is built eagerly here, at construction, rather than on first use.
     */
    public ActivityComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;

        initialize(appComponent);
    }

    // The trailing int of the shared factories selects which binding they create.
    @SuppressWarnings("unchecked")
    private void initialize(AppComponent appComponent) {
        // Copies the app-level provider objects into locals. Reading these fields calls no
        // accessor on the ComponentProvider, because the providers only fetch when their get()
        // runs.
        AppComponent.DispatchingExecutorProvider dispatchingExecutor = appComponent.dispatchingExecutorProvider;
        AppComponent.ScopeProviderProvider scopeProvider = appComponent.scopeProviderProvider;
        AppComponent.ItemsSourceProvider itemsSource = appComponent.itemsSourceProvider;
        AppComponent.AudioPlayerProvider audioPlayer = appComponent.audioPlayerProvider;
        AppComponent.StoriesRepositoryProvider storiesRepository = appComponent.storiesRepositoryProvider;
        AppComponent.SettingsRepositoryProvider settingsRepository = appComponent.settingsRepositoryProvider;
        AppComponent.ConfigRepositoryProvider configRepository = appComponent.configRepositoryProvider;
        AppComponent.DataProviderProvider dataProvider = appComponent.dataProviderProvider;
        AppComponent.AnalyticsProvider analytics = appComponent.analyticsProvider;
        // Takes nine app-level providers, including the audio player and data provider. No other
        // binding in this class uses those two.
        this.contentUseCaseFactory = new ContentUseCaseFactory(dispatchingExecutor, scopeProvider, itemsSource, audioPlayer, storiesRepository, settingsRepository, configRepository, dataProvider, analytics);
        AppComponent.TimeProviderProvider timeProvider = appComponent.timeProviderProvider;
        // The time provider is read here because the common factory is the first binding to need
        // it; chat, notes and sequence reuse the same local.
        this.commonUseCaseFactory = new CommonUseCaseFactory(dispatchingExecutor, scopeProvider, itemsSource, storiesRepository, settingsRepository, timeProvider, 1);
        // Singleton instances taken from holder classes, so no new object is created here; the
        // formatter and mapper singletons below follow the same pattern.
        StartupStateFactory startupState = StartupStateFactory.InstanceHolder.INSTANCE;
        this.splashViewModelProvider = new SwitchingFactory(this.contentUseCaseFactory, startupState, this.commonUseCaseFactory, 18);
        // Eight bindings over the same three providers. Matching numbers across classes are
        // unrelated: SwitchingFactory 9 here and InteractorFactory 9 for storyGroupInteractor are
        // separate instances that go to the feed and story group factories respectively.
        this.feedStoriesInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, storiesRepository, 8);
        this.feedStoriesFactory = new SwitchingFactory(dispatchingExecutor, scopeProvider, storiesRepository, 9);
        this.storyProgressFactory = new SwitchingFactory(dispatchingExecutor, scopeProvider, storiesRepository, 3);
        this.storyListFactory = new SwitchingFactory(dispatchingExecutor, scopeProvider, storiesRepository, 0);
        this.sharedStoriesFactory = new SwitchingFactory(dispatchingExecutor, scopeProvider, storiesRepository, 2);
        this.storyGroupStoriesFactory = new SwitchingFactory(dispatchingExecutor, scopeProvider, storiesRepository, 10);
        this.feedSettingsInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, storiesRepository, 17);
        this.readingListStoriesFactory = new SwitchingFactory(dispatchingExecutor, scopeProvider, storiesRepository, 11);
        // The text formatter is used twice, for feedMappingFactory and again for
        // readMoreViewModelProvider.
        TextFormatterFactory textFormatter = TextFormatterFactory.InstanceHolder.INSTANCE;
        ValueFormatterFactory valueFormatter = ValueFormatterFactory.InstanceHolder.INSTANCE;
        this.feedMappingFactory = new MappingFactory(textFormatter, valueFormatter, 8);
        // These five app providers are read here because feedViewModelProvider is the first to
        // need them. Most later view-model factories take them as well.
        AppComponent.EpisodeViewModelProvider episodeViewModel = appComponent.episodeViewModelProvider;
        AppComponent.ImageScaleResolverProvider imageScaleResolver = appComponent.imageScaleResolverProvider;
        AppComponent.AnalyticsTrackerProvider analyticsTracker = appComponent.analyticsTrackerProvider;
        AppComponent.ContentSettingsProvider contentSettings = appComponent.contentSettingsProvider;
        AppComponent.BillingFlowProvider billingFlow = appComponent.billingFlowProvider;
        // Receives 16 dependencies, all of which must already be assigned, which is why the eight
        // stories bindings and the mapping factory come first.
        this.feedViewModelProvider = new FeedViewModelFactory(this.feedStoriesInteractor, this.feedStoriesFactory, this.storyProgressFactory, this.storyListFactory, this.sharedStoriesFactory, this.storyGroupStoriesFactory, this.feedSettingsInteractor, this.readingListStoriesFactory, episodeViewModel, imageScaleResolver, analyticsTracker, contentSettings, billingFlow, this.feedMappingFactory, settingsRepository, this.commonUseCaseFactory);
        AppComponent.ResourceManagerProvider resourceManager = appComponent.resourceManagerProvider;
        // The argument order differs from chatLoader: resource manager before stories repository
        // here, and the reverse there, with selector 1 against 2.
        this.settingsLoader = new LoaderFactory(dispatchingExecutor, scopeProvider, resourceManager, storiesRepository, 1);
        this.settingsFactory = new SwitchingFactory(dispatchingExecutor, scopeProvider, settingsRepository, 13);
        // Built only after settingsLoader and settingsFactory, since it receives their current
        // values.
        this.settingsViewModelProvider = new FiveArgumentFactory(this.commonUseCaseFactory, this.settingsLoader, analytics, this.settingsFactory, billingFlow, 3);
        this.developerSettingsDependency = new FourArgumentFactory(dispatchingExecutor, scopeProvider, storiesRepository, settingsRepository, 2);
        // The four-argument dependency above exists only to be passed into this mapping factory
        // with selector 9.
        this.developerSettingsViewModelProvider = new MappingFactory(this.commonUseCaseFactory, this.developerSettingsDependency, 9);
        this.storyGroupInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, storiesRepository, 9);
        // Reuses storyGroupStoriesFactory, which was created earlier for the feed, instead of
        // building a second one.
        this.storyGroupViewModelProvider = new StoryGroupViewModelFactory(this.commonUseCaseFactory, this.storyGroupInteractor, this.storyGroupStoriesFactory, analyticsTracker, imageScaleResolver, contentSettings, billingFlow);
        this.readingListProgressFactory = new SwitchingFactory(dispatchingExecutor, scopeProvider, storiesRepository, 5);
        // Besides its own progress factory, it reuses the list, progress and shared stories
        // factories created for the feed.
        this.readingListViewModelProvider = new ReadingListViewModelFactory(this.commonUseCaseFactory, this.readingListStoriesFactory, episodeViewModel, analyticsTracker, this.storyListFactory, this.storyProgressFactory, this.sharedStoriesFactory, this.readingListProgressFactory);
        this.chatLoader = new LoaderFactory(dispatchingExecutor, scopeProvider, storiesRepository, resourceManager, 2);
        this.chatSettingsInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, settingsRepository, 11);
        AppComponent.LocalNotificationsManagerProvider localNotificationsManager = appComponent.localNotificationsManagerProvider;
        // Both notification bindings read the local notifications manager, which is first fetched
        // into a local here.
        this.notificationsLoader = new LoaderFactory(dispatchingExecutor, scopeProvider, storiesRepository, localNotificationsManager, 3);
        this.notificationsInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, localNotificationsManager, 7);
        this.chatPreferencesInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, settingsRepository, 12);
        // Twelve dependencies plus selector 0. storyEpisodesViewModelProvider uses the same class
        // with selector 1 and different dependencies in the same positions.
        this.chatViewModelProvider = new ChatViewModelFactory(this.chatLoader, imageScaleResolver, this.commonUseCaseFactory, episodeViewModel, analytics, this.chatSettingsInteractor, this.sharedStoriesFactory, timeProvider, this.notificationsLoader, this.notificationsInteractor, billingFlow, this.chatPreferencesInteractor, 0);
        this.phoneCallViewModelProvider = new TwoArgumentFactory(this.commonUseCaseFactory, episodeViewModel, 4);
        // Same argument list as the sequence line below. Changing one without the other makes the
        // two view models diverge.
        this.notesViewModelProvider = new NotesViewModelFactory(this.chatLoader, imageScaleResolver, this.commonUseCaseFactory, episodeViewModel, analytics, this.chatSettingsInteractor, this.sharedStoriesFactory, timeProvider, this.notificationsLoader, this.notificationsInteractor, billingFlow, 0);
        this.sequenceViewModelProvider = new NotesViewModelFactory(this.chatLoader, imageScaleResolver, this.commonUseCaseFactory, episodeViewModel, analytics, this.chatSettingsInteractor, this.sharedStoriesFactory, timeProvider, this.notificationsLoader, this.notificationsInteractor, billingFlow, 1);
        this.readMoreDependency = new FourArgumentFactory(dispatchingExecutor, scopeProvider, storiesRepository, contentSettings, 1);
        // The read-more dependency above exists only to feed this factory, together with the
        // shared progress factory and text formatter.
        this.readMoreViewModelProvider = new FiveArgumentFactory(this.commonUseCaseFactory, this.readMoreDependency, this.storyProgressFactory, textFormatter, imageScaleResolver, 2);
        this.replayInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, storiesRepository, 13);
        // Replay combines its own interactor with the shared stories factory.
        this.replayStoryViewModelProvider = new FourArgumentFactory(this.commonUseCaseFactory, episodeViewModel, this.replayInteractor, this.sharedStoriesFactory, 3);
        this.storyDetailsInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, storiesRepository, 18);
        this.storyDetailsSettingsInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, storiesRepository, 20);
        this.storyDetailsFactory = new SwitchingFactory(dispatchingExecutor, scopeProvider, storiesRepository, 12);
        this.storyDetailsStoriesFactory = new SwitchingFactory(dispatchingExecutor, scopeProvider, storiesRepository, 1);
        this.storyDetailsProgressFactory = new SwitchingFactory(dispatchingExecutor, scopeProvider, storiesRepository, 4);
        this.storyDetailsConfigInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, storiesRepository, 16);
        // Fourteen dependencies. Most are shared with story episodes or coming soon, so all of
        // them have to be assigned before this line runs.
        this.storyDetailsViewModelProvider = new StoryDetailsViewModelFactory(this.commonUseCaseFactory, this.storyDetailsInteractor, this.storyDetailsSettingsInteractor, this.storyDetailsFactory, this.sharedStoriesFactory, this.storyDetailsStoriesFactory, this.storyListFactory, this.chatLoader, this.storyDetailsProgressFactory, this.storyDetailsConfigInteractor, imageScaleResolver, resourceManager, episodeViewModel, analytics);
        EpisodeSelectionMapperFactory fentaRioMapper = EpisodeSelectionMapperFactory.InstanceHolder.INSTANCE;
        SeasonMapperFactory seasonMapper = SeasonMapperFactory.InstanceHolder.INSTANCE;
        // Same class as chatViewModelProvider, told apart by selector 1. It adds the two mapper
        // singletons and the story-details interactors.
        this.storyEpisodesViewModelProvider = new ChatViewModelFactory(this.commonUseCaseFactory, this.storyDetailsInteractor, this.chatLoader, imageScaleResolver, fentaRioMapper, seasonMapper, this.sharedStoriesFactory, episodeViewModel, this.storyDetailsConfigInteractor, this.storyListFactory, analytics, billingFlow, 1);
        this.comingSoonViewModelProvider = new ComingSoonViewModelFactory(this.commonUseCaseFactory, this.storyDetailsInteractor, this.storyDetailsStoriesFactory, this.storyDetailsFactory, imageScaleResolver, resourceManager);
        AppComponent.PurchaseManagerProvider purchaseManager = appComponent.purchaseManagerProvider;
        // Subscription and fatality each get their own interactor over the purchase manager,
        // selectors 21 and 10, and then a switching factory with billing flow, selectors 20 and
        // 19.
        this.subscriptionInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, purchaseManager, 21);
        this.subscriptionViewModelProvider = new SwitchingFactory(this.commonUseCaseFactory, billingFlow, this.subscriptionInteractor, 20);
        this.fatalityInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, purchaseManager, 10);
        this.fatalityViewModelProvider = new SwitchingFactory(this.commonUseCaseFactory, billingFlow, this.fatalityInteractor, 19);
        // Presized for 17 entries, which matches the 17 puts that follow.
        ProviderMapFactory.Builder viewModelBuilder = new ProviderMapFactory.Builder<>(17);
        viewModelBuilder.put(StartupViewModel.class, this.splashViewModelProvider);
        viewModelBuilder.put(FeedViewModel.class, this.feedViewModelProvider);
        viewModelBuilder.put(SettingsPresenter.class, this.settingsViewModelProvider);
        viewModelBuilder.put(ContactUsViewModel.class, this.developerSettingsViewModelProvider);
        viewModelBuilder.put(StoryGroupViewModel.class, this.storyGroupViewModelProvider);
        viewModelBuilder.put(ReadingListViewModel.class, this.readingListViewModelProvider);
        viewModelBuilder.put(ChatViewModel.class, this.chatViewModelProvider);
        viewModelBuilder.put(StoryNavigatorViewModel.class, this.phoneCallViewModelProvider);
        viewModelBuilder.put(StoryViewModel.class, this.notesViewModelProvider);
        // The two StoryDetailsViewModel keys from other packages are fully qualified, because the
        // imported app.story3.StoryDetailsViewModel already uses the simple name.
        viewModelBuilder.put(story.details.viewmodel.StoryDetailsViewModel.class, this.sequenceViewModelProvider);
        viewModelBuilder.put(storydetail.StoryDetailsViewModel.class, this.readMoreViewModelProvider);
        viewModelBuilder.put(ChatRoomViewModel.class, this.replayStoryViewModelProvider);
        viewModelBuilder.put(StoryDetailsViewModel.class, this.storyDetailsViewModelProvider);
        viewModelBuilder.put(StoryEpisodesViewModel.class, this.storyEpisodesViewModelProvider);
        viewModelBuilder.put(StoryPresenter.class, this.comingSoonViewModelProvider);
        viewModelBuilder.put(SubscriptionViewModel.class, this.subscriptionViewModelProvider);
        viewModelBuilder.put(FatalityViewModel.class, this.fatalityViewModelProvider);
        // Wraps the builder's map once. All fragment providers built below see this one map
        // through viewModelFactoryProvider.
        this.viewModelProviders = new ProviderMapFactory<>(viewModelBuilder.map, null);
        // Must come after viewModelProviders and before any fragment provider, since each of those
        // receives this field's value when it is constructed.
        this.viewModelFactoryProvider = new LookupFactory(this.viewModelProviders, 14);
        this.splashFragmentProvider = new SplashFragmentFactory(this.viewModelFactoryProvider);
        this.feedFragmentDependency = new SwitchingFactory(resourceManager, analytics, analyticsTracker, 15);
        this.feedFragmentProvider = new FourArgumentFactory(this.viewModelFactoryProvider, this.feedFragmentDependency, analytics, contentSettings, 4);
        this.settingsFragmentInteractor = new InteractorFactory(dispatchingExecutor, scopeProvider, settingsRepository, 6);
        this.settingsFragmentProvider = new SwitchingFactory(this.viewModelFactoryProvider, this.settingsFragmentInteractor, analytics, 17);
        this.contactUsFragmentProvider = new LookupFactory(this.viewModelFactoryProvider, 10);
        this.developersMenuDependency = new SwitchingFactory(dispatchingExecutor, scopeProvider, storiesRepository, 6);
        // The only fragment provider built without the view-model lookup; it uses the settings
        // repository, billing flow and its own dependency instead.
        this.developersMenuFragmentProvider = new SwitchingFactory(settingsRepository, billingFlow, this.developersMenuDependency, 16);
        // storyGroupFragmentDependency and readMoreFragmentDependency share class and arguments
        // and differ only in selector, 7 against 6. readingListFragmentDependency takes the same
        // two providers in reverse order, as a TwoArgumentFactory.
        this.storyGroupFragmentDependency = new MappingFactory(resourceManager, analyticsTracker, 7);
        this.storyGroupFragmentProvider = new TwoArgumentFactory(this.viewModelFactoryProvider, this.storyGroupFragmentDependency, 9);
        this.readingListFragmentDependency = new TwoArgumentFactory(analyticsTracker, resourceManager, 7);
        this.readingListFragmentProvider = new TwoArgumentFactory(this.viewModelFactoryProvider, this.readingListFragmentDependency, 8);
        MessageMapperFactory messageMapper = MessageMapperFactory.InstanceHolder.INSTANCE;
        this.chatFragmentProvider = new SwitchingFactory(this.viewModelFactoryProvider, messageMapper, analytics, 14);
        // Phone call, replay, contact us, coming soon, fatality and subscription all use
        // LookupFactory over the same lookup, with selectors 8, 9, 10, 11, 12 and 13. The selector
        // alone separates them.
        this.phoneCallFragmentProvider = new LookupFactory(this.viewModelFactoryProvider, 8);
        this.notesFragmentProvider = new TwoArgumentFactory(this.viewModelFactoryProvider, analytics, 5);
        // The sequence fragment provider is an InteractorFactory with selector 22, taking the
        // lookup plus resource manager and analytics.
        this.sequenceFragmentProvider = new InteractorFactory(this.viewModelFactoryProvider, resourceManager, analytics, 22);
        this.readMoreFragmentDependency = new MappingFactory(resourceManager, analyticsTracker, 6);
        this.readMoreFragmentProvider = new TwoArgumentFactory(this.viewModelFactoryProvider, this.readMoreFragmentDependency, 6);
        this.replayStoryFragmentProvider = new LookupFactory(this.viewModelFactoryProvider, 9);
        this.storyDetailsFragmentProvider = new HolderFactory(this.viewModelFactoryProvider, 7);
        this.comingSoonFragmentProvider = new LookupFactory(this.viewModelFactoryProvider, 11);
        this.subscriptionFragmentProvider = new LookupFactory(this.viewModelFactoryProvider, 13);
        this.fatalityFragmentProvider = new LookupFactory(this.viewModelFactoryProvider, 12);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void injectNavHostFragment(DaggerNavHostFragment navHostFragment) {
        // A new builder, and so a new map, is made on every call, but the providers it holds are
        // the instances created in initialize.
        ImmutableMap.Builder fragmentProviders = ImmutableMap.builderWithExpectedSize(17);
        fragmentProviders.put(SplashFragment.class, this.splashFragmentProvider);
        fragmentProviders.put(FeedFragment.class, this.feedFragmentProvider);
        fragmentProviders.put(SettingsFragment.class, this.settingsFragmentProvider);
        fragmentProviders.put(ContactUsFragment.class, this.contactUsFragmentProvider);
        fragmentProviders.put(DevelopersMenuFragment.class, this.developersMenuFragmentProvider);
        fragmentProviders.put(StoryGroupFragment.class, this.storyGroupFragmentProvider);
        fragmentProviders.put(ReadingListFragment.class, this.readingListFragmentProvider);
        fragmentProviders.put(ChatFragment.class, this.chatFragmentProvider);
        fragmentProviders.put(PhoneCallFragment.class, this.phoneCallFragmentProvider);
        fragmentProviders.put(NotesFragment.class, this.notesFragmentProvider);
        fragmentProviders.put(SequenceFragment.class, this.sequenceFragmentProvider);
        fragmentProviders.put(ReadMoreFragment.class, this.readMoreFragmentProvider);
        fragmentProviders.put(ReplayStoryFragment.class, this.replayStoryFragmentProvider);
        fragmentProviders.put(StoryDetailsFragment.class, this.storyDetailsFragmentProvider);
        fragmentProviders.put(ComingSoonFragment.class, this.comingSoonFragmentProvider);
        fragmentProviders.put(SubscriptionFragment.class, this.subscriptionFragmentProvider);
        fragmentProviders.put(FatalityFragment.class, this.fatalityFragmentProvider);
        // Guava's ImmutableMap builder throws IllegalArgumentException on duplicate keys, so
        // adding a second entry for a fragment class already listed fails here.
        ImmutableMap fragmentProviderMap = fragmentProviders.build();
        // Each call replaces the nav host's fragmentFactory with a fresh CreatorFragmentFactory
        // over the new map.
        navHostFragment.fragmentFactory = new CreatorFragmentFactory(fragmentProviderMap);
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        // Reads the dependencies straight from the ComponentProvider rather than through
        // AppComponent's provider objects. getImageLoader is the same accessor that
        // AnalyticsProvider.get calls. Each requireNonNull throws NullPointerException with the
        // given message.
        Analytics analytics = this.appComponent.dependencies.getImageLoader();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        mainActivity.analytics = analytics;
        SettingsRepository settingsRepository = this.appComponent.dependencies.getSettingsStore();
        Objects.requireNonNull(settingsRepository, "Cannot return null from a non-@Nullable component method");
        mainActivity.settingsRepository = settingsRepository;
        ResourceManager resourceManager = this.appComponent.dependencies.getNotificationHelper();
        Objects.requireNonNull(resourceManager, "Cannot return null from a non-@Nullable component method");
        mainActivity.resourceManager = resourceManager;
        AnalyticsTracker analyticsTracker = this.appComponent.dependencies.getAnalyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        mainActivity.analyticsTracker = analyticsTracker;
        // Both use cases are built anew on every injection through the private helpers below.
        mainActivity.premiumCheckUseCase = premiumCheckUseCase();
        mainActivity.userRatedUseCase = userRatedUseCase();
        // Billing flow is assigned last, so if this accessor returns null, the exception comes
        // after every earlier field of mainActivity has already been set.
        BillingFlow billingFlow = this.appComponent.dependencies.getSessionStore();
        Objects.requireNonNull(billingFlow, "Cannot return null from a non-@Nullable component method");
        mainActivity.billingFlow = billingFlow;
    }

    @Override
    public final ComponentBuilder activityComponentBuilder() {
        // Returns a new builder on every call, pairing the app component with this component
        // through self.
        return new ActivityComponentBuilder(this.appComponent, ActivityComponentImpl.this.self);
    }

    /**
     * Builds a new use case on each call from four accessors, the same ones the executor, scope,
     * settings and config providers call, each checked for null first.
     */
    private PremiumCheckUseCase premiumCheckUseCase() {
        DispatchingExecutor dispatchingExecutor = this.appComponent.dependencies.getPreviewRepository();
        Objects.requireNonNull(dispatchingExecutor, "Cannot return null from a non-@Nullable component method");
        ScopeProvider scopeProvider = this.appComponent.dependencies.getUserRepository();
        Objects.requireNonNull(scopeProvider, "Cannot return null from a non-@Nullable component method");
        SettingsRepository settingsRepository = this.appComponent.dependencies.getSettingsStore();
        Objects.requireNonNull(settingsRepository, "Cannot return null from a non-@Nullable component method");
        ConfigRepository configRepository = this.appComponent.dependencies.getCacheStore();
        Objects.requireNonNull(configRepository, "Cannot return null from a non-@Nullable component method");
        return new PremiumCheckUseCase(dispatchingExecutor, scopeProvider, settingsRepository, configRepository);
    }

    /**
     * Same pattern with three accessors, the first three used by premiumCheckUseCase, and no
     * config repository.
     */
    private UserRatedUseCase userRatedUseCase() {
        DispatchingExecutor dispatchingExecutor = this.appComponent.dependencies.getPreviewRepository();
        Objects.requireNonNull(dispatchingExecutor, "Cannot return null from a non-@Nullable component method");
        ScopeProvider scopeProvider = this.appComponent.dependencies.getUserRepository();
        Objects.requireNonNull(scopeProvider, "Cannot return null from a non-@Nullable component method");
        SettingsRepository settingsRepository = this.appComponent.dependencies.getSettingsStore();
        Objects.requireNonNull(settingsRepository, "Cannot return null from a non-@Nullable component method");
        return new UserRatedUseCase(dispatchingExecutor, scopeProvider, settingsRepository);
    }
}
