/*
 * Assembles a StoriesRepository from thirty-five dependencies, each pulled from its own
 * InstanceProvider at the moment get is called. Fourteen providers arrive through the constructor:
 * ten stores, the database, analytics, time and the image scale resolver. The other twenty-one are
 * the INSTANCE objects held by the mapper factories' InstanceHolder classes, which the constructor
 * looks up itself. Construction only records providers and resolves nothing, so no store, database
 * or mapper is created until get runs. Each get then asks every provider once, casts each result
 * and passes them positionally to a new StoriesRepository.
 */
package app.di2;

import com.veltelio.after11pm.data.db.StoriesDatabase;

import app.image.ImageScaleResolver;
import app.inject.InstanceProvider;
import app.mapper2.AssetApiModelMapper;
import app.mapper2.AssetApiModelMapperFactory;
import app.mapper2.BannerGroupMapper;
import app.mapper2.BannerGroupMapperFactory;
import app.mapper2.ChatItemMapper;
import app.mapper2.ChatItemMapperFactory;
import app.mapper2.ChatMapper2;
import app.mapper2.ChatMapper2Factory;
import app.mapper2.EffectMapper;
import app.mapper2.EffectMapperFactory;
import app.mapper2.EpisodeApiMapper;
import app.mapper2.EpisodeApiMapperFactory;
import app.mapper2.EpisodeUserMapper;
import app.mapper2.EpisodeUserMapperFactory;
import app.mapper2.NavigationItemMapper;
import app.mapper2.NavigationItemMapperFactory;
import app.mapper2.NavigationTransitionMapper;
import app.mapper2.NavigationTransitionMapperFactory;
import app.mapper2.NoteApiMapper;
import app.mapper2.NoteApiMapperFactory;
import app.mapper2.NoteItemMapper;
import app.mapper2.NoteItemMapperFactory;
import app.mapper2.NotificationMapper;
import app.mapper2.NotificationMapperFactory;
import app.mapper2.SeasonMapper;
import app.mapper2.SeasonMapperFactory;
import app.mapper2.SequenceItemMapper;
import app.mapper2.SequenceItemMapperFactory;
import app.mapper2.SequenceMapper2;
import app.mapper2.SequenceMapper2Factory;
import app.mapper2.ShortStoryMapper;
import app.mapper2.ShortStoryMapperFactory;
import app.mapper2.StoryItemMapperFactory;
import app.mapper2.StoryMapper;
import app.mapper2.StoryMapper2;
import app.mapper2.StoryMapper2Factory;
import app.mapper2.StoryMapperFactory;
import app.mapper2.SubItemDetailsMapper;
import app.mapper2.SubItemDetailsMapperFactory;
import app.mapper2.SubItemMapper;
import app.mapper2.SubItemMapperFactory;
import app.time.TimeProvider;

import app.tracking.Analytics;
import app.mapper2.BannerMapper;
import app.story.db.DraftStore;
import app.story.db.ChapterStore;
import app.story.db.HistoryStore;
import app.story.db.ReadingStore;
import app.story.db.ProfileStore;
import app.story.db.SyncStore;
import app.story.db.ContentStore;
import app.story.db.LibraryStore;
import app.story.db.SettingsStore;
import app.story.db.TagStore;

/**
 * Implements the raw InstanceProvider, so get returns Object and callers that expect a
 * StoriesRepository must cast the result themselves.
 */
public final class RootFactory implements InstanceProvider {

    /**
     * Providers for the ten stores. The type argument of each field gives what it yields: for
     * example, storyApiUseCaseProvider yields a ContentStore and notificationUseCaseProvider a
     * ProfileStore. Go by those types when matching fields to the casts in get.
     */
    public final InstanceProvider<ContentStore> storyApiUseCaseProvider;
    public final InstanceProvider<DraftStore> analyticsStoryUseCaseProvider;
    public final InstanceProvider<HistoryStore> fetchContentJsonProvider;
    public final InstanceProvider<ReadingStore> getSettingsUseCaseProvider;
    public final InstanceProvider<SettingsStore> userSettingsUseCaseProvider;
    public final InstanceProvider<LibraryStore> storyUseCaseProvider;
    public final InstanceProvider<SyncStore> replayUseCaseProvider;
    public final InstanceProvider<TagStore> viewTrackingUseCaseProvider;
    public final InstanceProvider<ChapterStore> chatUseCaseProvider;
    public final InstanceProvider<ProfileStore> notificationUseCaseProvider;
    /**
     * Resolved like the stores, only inside get and again on every call.
     */
    public final InstanceProvider<StoriesDatabase> storiesDatabaseProvider;
    /**
     * The twenty-one mapper providers from here to subItemDetailsMapperProvider are never supplied
     * by callers; the constructor fills them with factory INSTANCE objects, so swapping a mapper
     * means editing the constructor, not the call site. This first one yields a BannerMapper,
     * matching the BannerMapper cast in get.
     */
    public final InstanceProvider<BannerMapper> storyItemMapperProvider;
    public final InstanceProvider<ShortStoryMapper> shortStoryMapperProvider;
    public final InstanceProvider<StoryMapper2> storyMapper2Provider;
    public final InstanceProvider<AssetApiModelMapper> assetApiModelMapperProvider;
    public final InstanceProvider<EffectMapper> effectMapperProvider;
    public final InstanceProvider<SeasonMapper> seasonMapperProvider;
    public final InstanceProvider<EpisodeApiMapper> episodeApiMapperProvider;
    /**
     * Yields a StoryMapper, a separate type from the StoryMapper2 of storyMapper2Provider; both go
     * to the repository in different argument positions.
     */
    public final InstanceProvider<StoryMapper> storyMapperProvider;
    public final InstanceProvider<BannerGroupMapper> bannerGroupMapperProvider;
    public final InstanceProvider<NavigationItemMapper> navigationItemMapperProvider;
    public final InstanceProvider<NavigationTransitionMapper> navigationTransitionMapperProvider;
    public final InstanceProvider<EpisodeUserMapper> episodeUserMapperProvider;
    public final InstanceProvider<ChatMapper2> chatMapper2Provider;
    public final InstanceProvider<NoteApiMapper> noteApiMapperProvider;
    public final InstanceProvider<SequenceMapper2> sequenceMapper2Provider;
    public final InstanceProvider<ChatItemMapper> chatItemMapperProvider;
    public final InstanceProvider<SequenceItemMapper> sequenceItemMapperProvider;
    public final InstanceProvider<NoteItemMapper> noteItemMapperProvider;
    public final InstanceProvider<SubItemMapper> subItemMapperProvider;
    public final InstanceProvider<NotificationMapper> notificationMapperProvider;
    public final InstanceProvider<SubItemDetailsMapper> subItemDetailsMapperProvider;
    /**
     * These last three, like the stores and the database, come straight from constructor
     * arguments.
     */
    public final InstanceProvider<Analytics> analyticsProvider;
    /**
     * Queried again on each get like every other provider here, so its own get decides whether
     * repositories share one TimeProvider.
     */
    public final InstanceProvider<TimeProvider> timeProvider;
    /**
     * The constructor takes this one as a raw InstanceProvider, so its type is checked only by the
     * ImageScaleResolver cast in get, which throws ClassCastException for any other value.
     */
    public final InstanceProvider<ImageScaleResolver> imageScaleResolverProvider;

    /**
     * Each store parameter has a distinct type argument, so passing two store providers in swapped
     * positions is rejected at compile time; only the raw last parameter escapes that check.
     * Nothing here is null-checked, so a null provider surfaces as a NullPointerException on the
     * first get, not during construction.
     */
    public RootFactory(InstanceProvider<ContentStore> storyApiUseCaseProvider, InstanceProvider<DraftStore> analyticsStoryUseCaseProvider, InstanceProvider<HistoryStore> fetchContentJsonProvider, InstanceProvider<ReadingStore> getSettingsUseCaseProvider, InstanceProvider<SettingsStore> userSettingsUseCaseProvider, InstanceProvider<LibraryStore> storyUseCaseProvider, InstanceProvider<SyncStore> replayUseCaseProvider, InstanceProvider<TagStore> viewTrackingUseCaseProvider, InstanceProvider<ChapterStore> chatUseCaseProvider, InstanceProvider<ProfileStore> notificationUseCaseProvider, InstanceProvider<StoriesDatabase> storiesDatabaseProvider, InstanceProvider<Analytics> analyticsProvider, InstanceProvider<TimeProvider> timeProvider, InstanceProvider imageScaleResolverProvider) {
        // Reads the static INSTANCE from each factory's InstanceHolder, the same fields every
        // RootFactory reads; these locals exist only to be copied into the mapper provider fields
        // below.
        StoryItemMapperFactory storyItemMapperFactory = StoryItemMapperFactory.InstanceHolder.INSTANCE;
        ShortStoryMapperFactory shortStoryMapperFactory = ShortStoryMapperFactory.InstanceHolder.INSTANCE;
        StoryMapper2Factory storyMapper2Factory = StoryMapper2Factory.InstanceHolder.INSTANCE;
        AssetApiModelMapperFactory assetApiModelMapperFactory = AssetApiModelMapperFactory.InstanceHolder.INSTANCE;
        EffectMapperFactory effectMapperFactory = EffectMapperFactory.InstanceHolder.INSTANCE;
        SeasonMapperFactory seasonMapperFactory = SeasonMapperFactory.InstanceHolder.INSTANCE;
        EpisodeApiMapperFactory episodeApiMapperFactory = EpisodeApiMapperFactory.InstanceHolder.INSTANCE;
        StoryMapperFactory storyMapperFactory = StoryMapperFactory.InstanceHolder.INSTANCE;
        BannerGroupMapperFactory bannerGroupMapperFactory = BannerGroupMapperFactory.InstanceHolder.INSTANCE;
        NavigationItemMapperFactory navigationItemMapperFactory = NavigationItemMapperFactory.InstanceHolder.INSTANCE;
        NavigationTransitionMapperFactory navigationTransitionMapperFactory = NavigationTransitionMapperFactory.InstanceHolder.INSTANCE;
        EpisodeUserMapperFactory episodeUserMapperFactory = EpisodeUserMapperFactory.InstanceHolder.INSTANCE;
        ChatMapper2Factory chatMapper2Factory = ChatMapper2Factory.InstanceHolder.INSTANCE;
        NoteApiMapperFactory noteApiMapperFactory = NoteApiMapperFactory.InstanceHolder.INSTANCE;
        SequenceMapper2Factory sequenceMapper2Factory = SequenceMapper2Factory.InstanceHolder.INSTANCE;
        ChatItemMapperFactory chatItemMapperFactory = ChatItemMapperFactory.InstanceHolder.INSTANCE;
        SequenceItemMapperFactory sequenceItemMapperFactory = SequenceItemMapperFactory.InstanceHolder.INSTANCE;
        NoteItemMapperFactory noteItemMapperFactory = NoteItemMapperFactory.InstanceHolder.INSTANCE;
        SubItemMapperFactory subItemMapperFactory = SubItemMapperFactory.InstanceHolder.INSTANCE;
        NotificationMapperFactory notificationMapperFactory = NotificationMapperFactory.InstanceHolder.INSTANCE;
        SubItemDetailsMapperFactory subItemDetailsMapperFactory = SubItemDetailsMapperFactory.InstanceHolder.INSTANCE;
        // Providers are stored, not called, so constructing RootFactory creates no store. The
        // order of these assignments has no effect because nothing reads the fields before the
        // constructor returns.
        this.storyApiUseCaseProvider = storyApiUseCaseProvider;
        this.analyticsStoryUseCaseProvider = analyticsStoryUseCaseProvider;
        this.fetchContentJsonProvider = fetchContentJsonProvider;
        this.getSettingsUseCaseProvider = getSettingsUseCaseProvider;
        this.userSettingsUseCaseProvider = userSettingsUseCaseProvider;
        this.storyUseCaseProvider = storyUseCaseProvider;
        this.replayUseCaseProvider = replayUseCaseProvider;
        this.viewTrackingUseCaseProvider = viewTrackingUseCaseProvider;
        this.chatUseCaseProvider = chatUseCaseProvider;
        this.notificationUseCaseProvider = notificationUseCaseProvider;
        this.storiesDatabaseProvider = storiesDatabaseProvider;
        // A factory object is stored as the provider itself, so its own get decides whether each
        // RootFactory.get receives a fresh mapper or a reused one.
        this.storyItemMapperProvider = storyItemMapperFactory;
        this.shortStoryMapperProvider = shortStoryMapperFactory;
        this.storyMapper2Provider = storyMapper2Factory;
        this.assetApiModelMapperProvider = assetApiModelMapperFactory;
        this.effectMapperProvider = effectMapperFactory;
        this.seasonMapperProvider = seasonMapperFactory;
        this.episodeApiMapperProvider = episodeApiMapperFactory;
        this.storyMapperProvider = storyMapperFactory;
        this.bannerGroupMapperProvider = bannerGroupMapperFactory;
        this.navigationItemMapperProvider = navigationItemMapperFactory;
        this.navigationTransitionMapperProvider = navigationTransitionMapperFactory;
        this.episodeUserMapperProvider = episodeUserMapperFactory;
        this.chatMapper2Provider = chatMapper2Factory;
        this.noteApiMapperProvider = noteApiMapperFactory;
        this.sequenceMapper2Provider = sequenceMapper2Factory;
        this.chatItemMapperProvider = chatItemMapperFactory;
        this.sequenceItemMapperProvider = sequenceItemMapperFactory;
        this.noteItemMapperProvider = noteItemMapperFactory;
        this.subItemMapperProvider = subItemMapperFactory;
        this.notificationMapperProvider = notificationMapperFactory;
        this.subItemDetailsMapperProvider = subItemDetailsMapperFactory;
        this.analyticsProvider = analyticsProvider;
        this.timeProvider = timeProvider;
        this.imageScaleResolverProvider = imageScaleResolverProvider;
    }

    /**
     * Each call builds a new StoriesRepository and queries all thirty-five providers again, so
     * whether two repositories share a store depends on the providers passed in. If any provider
     * throws, the exception propagates and no repository is returned.
     */
    @Override
    public final Object get() {
        // Arguments are positional, so this order must match StoriesRepository's constructor. Each
        // cast checks a provider's result at run time; a wrong type throws ClassCastException
        // there, and since Java evaluates arguments left to right, the providers after it are
        // never called.
        return new StoriesRepository(
                (ContentStore) this.storyApiUseCaseProvider.get(),
                (DraftStore) this.analyticsStoryUseCaseProvider.get(),
                (HistoryStore) this.fetchContentJsonProvider.get(),
                (ReadingStore) this.getSettingsUseCaseProvider.get(),
                (SettingsStore) this.userSettingsUseCaseProvider.get(),
                (LibraryStore) this.storyUseCaseProvider.get(),
                (SyncStore) this.replayUseCaseProvider.get(),
                (TagStore) this.viewTrackingUseCaseProvider.get(),
                (ChapterStore) this.chatUseCaseProvider.get(),
                (ProfileStore) this.notificationUseCaseProvider.get(),
                (StoriesDatabase) this.storiesDatabaseProvider.get(),
                (BannerMapper) this.storyItemMapperProvider.get(),
                (ShortStoryMapper) this.shortStoryMapperProvider.get(),
                (StoryMapper2) this.storyMapper2Provider.get(),
                (AssetApiModelMapper) this.assetApiModelMapperProvider.get(),
                (EffectMapper) this.effectMapperProvider.get(),
                (SeasonMapper) this.seasonMapperProvider.get(),
                (EpisodeApiMapper) this.episodeApiMapperProvider.get(),
                (StoryMapper) this.storyMapperProvider.get(),
                (BannerGroupMapper) this.bannerGroupMapperProvider.get(),
                (NavigationItemMapper) this.navigationItemMapperProvider.get(),
                (NavigationTransitionMapper) this.navigationTransitionMapperProvider.get(),
                (EpisodeUserMapper) this.episodeUserMapperProvider.get(),
                (ChatMapper2) this.chatMapper2Provider.get(),
                (NoteApiMapper) this.noteApiMapperProvider.get(),
                (SequenceMapper2) this.sequenceMapper2Provider.get(),
                (ChatItemMapper) this.chatItemMapperProvider.get(),
                (SequenceItemMapper) this.sequenceItemMapperProvider.get(),
                (NoteItemMapper) this.noteItemMapperProvider.get(),
                (SubItemMapper) this.subItemMapperProvider.get(),
                (NotificationMapper) this.notificationMapperProvider.get(),
                (SubItemDetailsMapper) this.subItemDetailsMapperProvider.get(),
                (Analytics) this.analyticsProvider.get(),
                (TimeProvider) this.timeProvider.get(),
                (ImageScaleResolver) this.imageScaleResolverProvider.get());
    }
}
