/*
 * Packs many unrelated deferred actions into one Runnable class: each instance holds a kind number
 * plus a target and an argument, and posting it to a handler, executor or view runs the branch for
 * that kind. The branches store and clear episode content through local DAOs, rebuild and animate
 * note views, add season tabs, deliver API request callbacks, queue, persist, flush and retry app
 * events, forward player and decoder updates to listeners, provide a deferred value once, and
 * sample CPU or memory usage. Every branch casts target and argument to the types it expects, so
 * whoever builds an instance must pair the kind with matching objects. Kind 7 can post a new
 * instance with kind 6 to rebuild a notes container later. Kind 26 samples CPU, and every kind the
 * switch does not list samples memory.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.view.ViewPropertyAnimator;

import animlisteners.FadeOutListener;

import appevents.AppEvent;
import appevents.AppTokenKey;
import appevents.EventDiskStore;
import appevents.EventLogger;
import appevents.EventLoggerCore;
import appevents.EventQueue;
import appevents.FlushTrigger;
import appevents.SessionEvents;

import codeless.ScreenIndexer;

import collections.CollectionHelpers;
import collections.IterableHelpers;

import com.veltelio.after11pm.data.api.models.feed.AssetApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.EpisodeDetailsApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.NavigationApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.NavigationItemApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.NavigationTransitionApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.ChatApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.ChatItemApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.EffectApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.EpisodeItemUserApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.SequenceApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.SequenceItemApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.SubItemApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.SubItemDetailsApiModel;
import com.veltelio.after11pm.presentation.content.notes.NotesContainerView;
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment;
import com.veltelio.after11pm.presentation.story.view.FentaRioPanelView;
import com.facebook.FacebookException;
import com.google.android.exoplayer2.d0_2;
import com.google.android.material.tabs.TabLayout;

import components.DeferredProvider;

import crashguard.CrashGuard;

import dao.ContentDao;
import dao.EpisodeDao;
import dao.RelationDao;

import databinding.NotesBinding;

import decoder.DecoderStats;

import entities.ContainerEntity;
import entities.ContentItemEntity;
import entities.EffectEntity;
import app.chatdata.NavigationItemEntity;
import entities.SubItemOptionEntity;
import entities.TransitionEntity;
import entities.UserEntity;

import eventgateway.EventForwarder;

import eventpayload.EventPayloads;

import eventstore.PendingEventCollection;

import fontres.FontResources;

import gauges.CpuUsageCollector;
import gauges.MemoryUsageCollector;

import inject.DeferredValue;
import inject.ValueProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import logging.AppLogger;

import mappers.AssetMapper;
import app.mapper2.NoteItemMapper;
import app.mapper2.SequenceItemMapper;

import mediautil.Conditions;
import mediautil.NetworkTypeMonitor;

import metrics.CpuReading;
import metrics.MemoryReading;

import notecontent.NoteItem;

import notepages.NotePage;

import org.json.JSONException;
import org.json.JSONObject;

import playback.MultiTimeline;
import playback.PlaybackState;

import purchases.BillingWrapper;

import app.story.entity.AssetEntity;
import app.story.entity.EpisodeEntity;
import records.SubItemAssetsEntity;
import records.SubItemDetailsEntity;

import relations.ContainerUserLink;
import relations.EpisodeAssetLink;

import repository.EpisodeRepository;

import sdkcore.ApiRequest;
import sdkcore.ApiRequestBatch;
import sdkcore.ApiResponse;
import sdkcore.SdkSettings;
import sdkcore.SessionToken;

import sdkutil.DeviceIdentifiers;
import sdkutil.HashUtils;

import fentario.SeasonModel;

import strictmode.StrictModeRules;

import support.IndexChecks;
import support.PredictedEventLogger;

import text.StringChecks;

import transitions.TransitionBase;
import transitions.TransitionHost;

import video.VideoDimensions;
import video.VideoEventListener;

import viewanim.ViewAnimations;

/**
 * Runnable that performs one of several deferred actions, chosen by {@code kind},
 * on the captured {@code target} and {@code argument}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(): 0 to 26 each have their own case, and any other value, including
     * a negative one, goes to the memory sampling in addSecondEntry.
     */
    public final int kind;
    /**
     * The object the chosen branch works on. Its runtime type must match the cast that branch
     * applies, or run() throws ClassCastException.
     */
    public final Object target;
    /**
     * The second captured value, also cast per branch. Kinds 2, 3 and 11 never read it, so it may
     * be null for them.
     */
    public final Object argument;

    /**
     * Samples CPU usage with the stopwatch held in argument and appends the result to the
     * collector's own list. A null reading is dropped, so the list only gains real readings.
     */
    private final void addFirstEntry() {
        CpuUsageCollector collector = (CpuUsageCollector) target;
        Stopwatch subEntry = (Stopwatch) argument;
        CpuReading reading = collector.readCpuUsage(subEntry);
        if (reading != null) {
            collector.cpuReadings.add(reading);
        }
    }

    /**
     * Same pattern for memory, reached for kind 27 and above and for any negative kind. A null
     * reading is skipped.
     */
    private final void addSecondEntry() {
        MemoryUsageCollector collector = (MemoryUsageCollector) target;
        Stopwatch subEntry = (Stopwatch) argument;
        MemoryReading reading = collector.readMemoryUsage(subEntry);
        if (reading != null) {
            collector.memoryReadings.add(reading);
        }
    }

    /**
     * Every case ends in a return, so each posting runs exactly one branch and never falls through
     * into the next one.
     */
    @Override
    public final void run() {
        // Only kind 18 reads this flag. It starts true and is cleared when the update repeats the
        // current period and position, or when no position change is pending.
        boolean positionDiscontinuity = true;
        switch (kind) {
            case 0:
                {
                    androidx.constraintlayout.motion.widget.d_2 transition = (androidx.constraintlayout.motion.widget.d_2) target;
                    View[] views = (View[]) argument;
                    // When the transition's p field is not -1, it is used as a tag key and each
                    // view gets the current System.nanoTime() under it. When q is not -1, the tag
                    // under that key is cleared. A value of -1 skips the matching loop.
                    if (transition.p != -1) {
                        for (View view : views) {
                            view.setTag(transition.p, Long.valueOf(System.nanoTime()));
                        }
                    }
                    if (transition.q != -1) {
                        for (View view : views) {
                            view.setTag(transition.q, null);
                        }
                    }
                    return;
                }
            // Passes the loaded Typeface to the waiting callback as is.
            case 1:
                ((FontResources.TypefaceCallback) target).onTypefaceLoaded((Typeface) argument);
                return;
            case 2:
                {
                    StrictModeRules.ViolationPolicy policy = (StrictModeRules.ViolationPolicy) target;
                    // Only the policy's listener is told; no details of the violation are passed
                    // along.
                    policy.listener.onViolation();
                    return;
                }
            case 3:
                {
                    TransitionBase.EndListener endListener = ((TransitionHost) target).endListener;
                    new ArrayList<>(0);
                    // Notifies the host's end listener; the argument is never read.
                    endListener.onEnd();
                    return;
                }
            case 4:
                {
                    EpisodeRepository repository = (EpisodeRepository) target;
                    String storyId = (String) argument;
                    // For each stored episode of the story, removes navigation items, transitions,
                    // containers, content items and the episode's asset rows, in that order.
                    for (EpisodeEntity storedEpisode : repository.episodeDao.getEpisodesByStoryId(storyId)) {
                        EpisodeDao episodeDao = repository.episodeDao;
                        episodeDao.deleteNavigationItems(storedEpisode.id);
                        episodeDao.deleteTransitions(storedEpisode.id);
                        episodeDao.deleteContainers(storedEpisode.id);
                        episodeDao.deleteContentItems(storedEpisode.id);
                        repository.assetDao.deleteByEpisodeId(storedEpisode.id);
                    }
                    // The story's progress is reset to 0 after the loop, even when the story had
                    // no stored episodes.
                    repository.progressDao.setProgress(storyId, 0);
                    return;
                }
            case 5:
                {
                    EpisodeRepository repository = (EpisodeRepository) target;
                    EpisodeDetailsApiModel episode = (EpisodeDetailsApiModel) argument;
                    // The episode row is written first, with its id and the id of its navigation
                    // start item.
                    repository.episodeDao.insertEpisode(episode.id, episode.navigation.startItemId);
                    String episodeId = episode.id;
                    NavigationApiModel navigation = episode.navigation;
                    ArrayList<NavigationItemEntity> navigationItems = new ArrayList<>();
                    ArrayList<TransitionEntity> transitions = new ArrayList<>();
                    // Navigation items and transitions are collected in memory and written in two
                    // batch inserts once the loop ends.
                    for (NavigationItemApiModel navigationItem : navigation.items) {
                        NavigationItemEntity navigationEntity = new NavigationItemEntity(navigationItem.id);
                        navigationEntity.episodeId = episodeId;
                        navigationItems.add(navigationEntity);
                        for (NavigationTransitionApiModel transition : navigationItem.transitions) {
                            String transitionId;
                            // A transition id joins the item id with its target, or with the
                            // action key when the target is blank. For example, item "n1" with
                            // target "n2" gives "n1_n2", and item "n1" with a blank target and
                            // action key "close" gives "n1_close".
                            if (!StringChecks.isBlank(transition.targetId)) {
                                transitionId = navigationItem.id + "_" + transition.targetId;
                            } else {
                                transitionId = navigationItem.id + "_" + transition.action.key;
                            }
                            // The mapper supplies the other fields, and the id and parent
                            // navigation item are overwritten afterwards.
                            TransitionEntity transitionEntity = repository.transitionMapper.map(transition);
                            transitionEntity.id = transitionId;
                            transitionEntity.navigationItemId = navigationItem.id;
                            transitions.add(transitionEntity);
                        }
                    }
                    repository.episodeDao.insertNavigationItems(navigationItems);
                    repository.episodeDao.insertTransitions(transitions);
                    String chatEpisodeId = episode.id;
                    // For each chat, the branch stores the container, then its items and their
                    // effects, then item assets and the background, then users and their images,
                    // and last the sub-items with extras that depend on their type.
                    for (ChatApiModel chat : episode.chats) {
                        ContainerEntity chatContainer = repository.chatMapper.map(chat);
                        chatContainer.episodeId = chatEpisodeId;
                        repository.episodeDao.insertContainer(chatContainer);
                        // Chat items are inserted one at a time because the effects that follow
                        // take the id of the content item just mapped.
                        for (ChatItemApiModel chatItem : chat.items) {
                            ContentItemEntity contentItem = repository.chatItemMapper.map(chatItem);
                            contentItem.episodeId = chatEpisodeId;
                            contentItem.setContainerId(chatContainer.id);
                            repository.episodeDao.insertContentItem(contentItem);
                            Iterable effects = chatItem.effects;
                            if (effects != null) {
                                // Each effect row gets its item's id. The effect's asset is saved
                                // through insertEffectAsset rather than insertAsset and is linked
                                // to the episode.
                                for (EffectApiModel effect : (Iterable<EffectApiModel>) effects) {
                                    ContentDao contentDao = repository.contentDao;
                                    EffectEntity effectEntity = repository.effectMapper.map(effect);
                                    effectEntity.contentItemId = contentItem.id;
                                    contentDao.insertEffect(effectEntity);
                                    AssetEntity asset = repository.assetMapper.map(effect.asset);
                                    repository.assetDao.insertEffectAsset(asset);
                                    RelationDao relationDao = repository.relationDao;
                                    relationDao.insertEpisodeAsset(new EpisodeAssetLink(chatEpisodeId, asset.id));
                                }
                            }
                        }
                        // Items without an asset are filtered out first, so the requireNonNull
                        // below holds for every remaining item.
                        Iterable chatItems = chat.items;
                        ArrayList itemsWithAsset = new ArrayList<>();
                        for (Object chatItem : chatItems) {
                            if (((ChatItemApiModel) chatItem).asset != null) {
                                itemsWithAsset.add(chatItem);
                            }
                        }
                        for (ChatItemApiModel chatItem : (ArrayList<ChatItemApiModel>) itemsWithAsset) {
                            AssetMapper assetMapper = repository.assetMapper;
                            AssetApiModel itemAsset = chatItem.asset;
                            Objects.requireNonNull(itemAsset);
                            AssetEntity asset = assetMapper.map(itemAsset);
                            repository.assetDao.insertAsset(asset);
                            RelationDao relationDao = repository.relationDao;
                            relationDao.insertEpisodeAsset(new EpisodeAssetLink(chatEpisodeId, asset.id));
                        }
                        // The chat background is optional. When present, it is stored and linked
                        // like an item asset.
                        AssetApiModel background = chat.background;
                        if (background != null) {
                            AssetEntity asset = repository.assetMapper.map(background);
                            repository.assetDao.insertAsset(asset);
                            RelationDao relationDao = repository.relationDao;
                            relationDao.insertEpisodeAsset(new EpisodeAssetLink(chatEpisodeId, asset.id));
                        }
                        // Users come from the values of the chat's users map. Each one is inserted
                        // and tied to this chat's container through a ContainerUserLink of user id
                        // and container id.
                        for (UserEntity user : (ArrayList<UserEntity>) repository.userMapper.mapList(chat.users.values(), null)) {
                            repository.episodeDao.insertUser(user);
                            RelationDao relationDao = repository.relationDao;
                            relationDao.insertContainerUser(new ContainerUserLink(user.id, chatContainer.id));
                        }
                        // A second pass over the same users saves each avatar and cover through
                        // saveUserAsset with the episode id, skipping the null ones.
                        for (EpisodeItemUserApiModel user : chat.users.values()) {
                            AssetApiModel avatar = user.avatar;
                            if (avatar != null) {
                                repository.saveUserAsset(avatar, chatEpisodeId);
                            }
                            AssetApiModel cover = user.cover;
                            if (cover != null) {
                                repository.saveUserAsset(cover, chatEpisodeId);
                            }
                        }
                        // All sub-items of the chat are inserted in one call before the extras for
                        // each type are added.
                        repository.contentDao.insertSubItems(repository.subItemMapper.mapList(chat.subItems.values(), null));
                        for (SubItemApiModel subItem : chat.subItems.values()) {
                            // Branches on the ordinal of the sub-item type: ordinals 1 and 3 get
                            // detail rows and an assets row, ordinal 4 gets option rows, and every
                            // other ordinal is only logged.
                            int ordinal = subItem.type.ordinal();
                            if (ordinal != 1 && ordinal != 3) {
                                if (ordinal != 4) {
                                    AppLogger.tree.log(android.support.v4.media.b_2.c("SubItem type=").append(subItem.type)
                                            .append(" has no extra").toString());
                                } else {
                                    // The old options are deleted first. Each new option gets a
                                    // random UUID, so saving again without this delete would add
                                    // duplicates instead of replacing them.
                                    repository.contentDao.deleteOptions(subItem.id);
                                    Iterable details = subItem.details;
                                    if (details != null) {
                                        int index = 0;
                                        for (Object detailsItem : details) {
                                            int nextIndex = index + 1;
                                            // A negative index can only come from int overflow
                                            // past Integer.MAX_VALUE, and that case is handed to
                                            // IndexChecks.throwIndexOverflow.
                                            if (index < 0) {
                                                IndexChecks.throwIndexOverflow();
                                                throw null;
                                            }
                                            SubItemDetailsApiModel detailsModel = (SubItemDetailsApiModel) detailsItem;
                                            String title = detailsModel.title;
                                            String value = detailsModel.value;
                                            SubItemOptionEntity option = new SubItemOptionEntity("", 0, "", title, value);
                                            String optionId = UUID.randomUUID().toString();
                                            option.id = optionId;
                                            String subItemId = subItem.id;
                                            option.subItemId = subItemId;
                                            // The position follows the order of the details list
                                            // and starts at 0; for example, the third detail is
                                            // stored with position 2.
                                            option.position = index;
                                            repository.contentDao.insertOption(option);
                                            index = nextIndex;
                                        }
                                    }
                                }
                            } else {
                                // Same delete-then-insert as for options: detail ids are random
                                // UUIDs, so the old rows must go before the new ones are written.
                                repository.contentDao.deleteDetails(subItem.id);
                                Iterable details = subItem.details;
                                if (details != null) {
                                    for (SubItemDetailsApiModel detailsModel : (Iterable<SubItemDetailsApiModel>) details) {
                                        ContentDao contentDao = repository.contentDao;
                                        String detailsId = UUID.randomUUID().toString();
                                        String subItemId = subItem.id;
                                        String value = detailsModel.value;
                                        String title = detailsModel.title;
                                        contentDao.insertDetails(new SubItemDetailsEntity(detailsId, subItemId, title, value));
                                    }
                                }
                                ContentDao contentDao = repository.contentDao;
                                String subItemId = subItem.id;
                                SubItemApiModel.Assets assets = subItem.assets;
                                String secondaryId = "";
                                String primaryId;
                                AssetApiModel primary;
                                // The primary id falls back to an empty string when assets, the
                                // primary asset or its id is missing, and the secondary id does
                                // the same below. For example, with only a secondary asset "a2",
                                // the row becomes (subItemId, "", "a2").
                                if (assets == null || (primary = assets.primary) == null || (primaryId = primary.id) == null) {
                                    primaryId = "";
                                }
                                if (assets != null) {
                                    AssetApiModel secondary = assets.secondary;
                                    if (secondary != null) {
                                        String secondaryAssetId = secondary.id;
                                        if (secondaryAssetId != null) {
                                            secondaryId = secondaryAssetId;
                                        }
                                    }
                                }
                                contentDao.insertSubItemAssets(new SubItemAssetsEntity(subItemId, primaryId, secondaryId));
                                // The secondary asset is stored and linked before the primary one.
                                // Both go through insertEffectAsset and are linked to the chat's
                                // episode.
                                SubItemApiModel.Assets secondaryAssets = subItem.assets;
                                if (secondaryAssets != null) {
                                    AssetApiModel secondary = secondaryAssets.secondary;
                                    if (secondary != null) {
                                        repository.assetDao.insertEffectAsset(repository.assetMapper.map(secondary));
                                        RelationDao relationDao = repository.relationDao;
                                        String secondaryAssetId = secondary.id;
                                        relationDao.insertEpisodeAsset(new EpisodeAssetLink(chatEpisodeId, secondaryAssetId));
                                    }
                                }
                                SubItemApiModel.Assets primaryAssets = subItem.assets;
                                if (primaryAssets != null) {
                                    AssetApiModel primaryAsset = primaryAssets.primary;
                                    if (primaryAsset != null) {
                                        repository.assetDao.insertEffectAsset(repository.assetMapper.map(primaryAsset));
                                        RelationDao relationDao = repository.relationDao;
                                        String primaryAssetId = primaryAsset.id;
                                        relationDao.insertEpisodeAsset(new EpisodeAssetLink(chatEpisodeId, primaryAssetId));
                                    }
                                }
                            }
                        }
                    }
                    String noteEpisodeId = episode.id;
                    // Each note becomes a container whose items are mapped, stamped with the
                    // episode and container ids, and written in one batch, unlike chat items.
                    for (NoteApiModel note : episode.notes) {
                        ContainerEntity noteContainer = repository.noteMapper.map(note);
                        noteContainer.episodeId = noteEpisodeId;
                        repository.episodeDao.insertContainer(noteContainer);
                        NoteItemMapper noteItemMapper = repository.noteItemMapper;
                        Iterable noteItems = note.items;
                        // The capacity hint comes from IterableHelpers, with 10 passed as the
                        // default.
                        int capacity = IterableHelpers.collectionSizeOrDefault(noteItems, 10);
                        ArrayList contentItems = new ArrayList<>(capacity);
                        for (Object noteItem : noteItems) {
                            Object mapped = noteItemMapper.mapItem(noteItem);
                            ContentItemEntity contentItem = (ContentItemEntity) mapped;
                            contentItem.episodeId = noteEpisodeId;
                            contentItem.setContainerId(noteContainer.id);
                            contentItems.add(mapped);
                        }
                        repository.episodeDao.insertContentItems(contentItems);
                        // The note's own asset is optional; when present it is stored and linked
                        // to the episode.
                        AssetApiModel noteAsset = note.asset;
                        if (noteAsset != null) {
                            AssetEntity asset = repository.assetMapper.map(noteAsset);
                            repository.assetDao.insertAsset(asset);
                            RelationDao relationDao = repository.relationDao;
                            relationDao.insertEpisodeAsset(new EpisodeAssetLink(noteEpisodeId, asset.id));
                        }
                        // Note sub-items are inserted without the type-specific details, options
                        // and assets that chat sub-items receive.
                        repository.contentDao.insertSubItems(repository.subItemMapper.mapList(note.subItems.values(), null));
                    }
                    String sequenceEpisodeId = episode.id;
                    // Sequences follow the same shape as notes: a container, then items written in
                    // one batch, then assets, then sub-items.
                    for (SequenceApiModel sequence : episode.sequences) {
                        ContainerEntity sequenceContainer = repository.sequenceMapper.map(sequence);
                        sequenceContainer.episodeId = sequenceEpisodeId;
                        repository.episodeDao.insertContainer(sequenceContainer);
                        SequenceItemMapper sequenceItemMapper = repository.sequenceItemMapper;
                        Iterable sequenceItems = sequence.items;
                        int capacity = IterableHelpers.collectionSizeOrDefault(sequenceItems, 10);
                        ArrayList contentItems = new ArrayList<>(capacity);
                        for (Object sequenceItem : sequenceItems) {
                            Object mapped = sequenceItemMapper.mapItem(sequenceItem);
                            ContentItemEntity contentItem = (ContentItemEntity) mapped;
                            contentItem.episodeId = sequenceEpisodeId;
                            contentItem.setContainerId(sequenceContainer.id);
                            contentItems.add(mapped);
                        }
                        repository.episodeDao.insertContentItems(contentItems);
                        // The asset of every sequence item is mapped, stored and linked to the
                        // episode.
                        for (SequenceItemApiModel sequenceItem : sequence.items) {
                            AssetEntity asset = repository.assetMapper.map(sequenceItem.asset);
                            repository.assetDao.insertAsset(asset);
                            RelationDao relationDao = repository.relationDao;
                            relationDao.insertEpisodeAsset(new EpisodeAssetLink(sequenceEpisodeId, asset.id));
                        }
                        repository.contentDao.insertSubItems(repository.subItemMapper.mapList(sequence.subItems.values(), null));
                    }
                    return;
                }
            case 6:
                {
                    NotesContainerView container = (NotesContainerView) target;
                    NotePage page = (NotePage) argument;
                    // Clears all existing child views, so the container ends up showing exactly
                    // the items of the given page.
                    container.removeAllViews();
                    Iterator<NoteItem> iterator = page.items.iterator();
                    while (iterator.hasNext()) {
                        View view = container.createItemView(iterator.next());
                        int sdkInt = Build.VERSION.SDK_INT;
                        // On API levels above 25, each new view starts at visibility 4 (INVISIBLE)
                        // and is faded in after it is added. On older levels it appears at once.
                        if (sdkInt > 25) {
                            view.setVisibility(4);
                        }
                        // -1 and -2 are the platform values for MATCH_PARENT width and
                        // WRAP_CONTENT height.
                        container.addView(view, -1, -2);
                        if (sdkInt > 25) {
                            ViewAnimations.fadeIn(view);
                        }
                    }
                    return;
                }
            case 7:
                {
                    NotesFragment fragment = (NotesFragment) target;
                    NotePage page = (NotePage) argument;
                    // The fragment remembers the page at once. The binding must already exist, or
                    // requireNonNull throws.
                    fragment.currentPage = page;
                    NotesBinding binding = fragment.binding;
                    Objects.requireNonNull(binding);
                    NotesContainerView container = (NotesContainerView) binding.notesContainer;
                    // Pages are compared by id only, so a page with the same id but new items
                    // takes the append branch below.
                    if (!Objects.equals(page.id, container.page.id)) {
                        // A different page: fade out the current views, then rebuild the container.
                        int childCount = container.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = container.getChildAt(i);
                            // Children at visibility 4 (INVISIBLE) are left alone. Each visible
                            // child is reset to full alpha and faded to 0 over 600 ms.
                            if (child.getVisibility() != 4) {
                                child.setAlpha(1.0F);
                                ViewPropertyAnimator animator = child.animate().alpha(0.0F);
                                animator.setDuration(600L);
                                animator.setListener(new FadeOutListener(animator, child, null));
                                animator.start();
                            }
                        }
                        // The rebuild runs as kind 6 after 350 ms, before the 600 ms fades end, so
                        // the removeAllViews in kind 6 drops the old children while they are still
                        // fading.
                        container.postDelayed(new DispatchRunnable(container, page, 6), 350L);
                    } else {
                        // Same page: only append the items that are not shown yet.
                        Iterator iterator = CollectionHelpers.minus(page.items, CollectionHelpers.toSet(container.page.items)).iterator();
                        while (iterator.hasNext()) {
                            // Items are compared by equality against a set of the items already
                            // shown. For example, if the shown items are [a, b] and the page has
                            // [a, b, c], only c is appended.
                            View view = container.createItemView((NoteItem) iterator.next());
                            int sdkInt = Build.VERSION.SDK_INT;
                            if (sdkInt > 25) {
                                view.setVisibility(4);
                            }
                            container.addView(view, -1, -2);
                            if (sdkInt > 25) {
                                // On API levels above 25, the view stays invisible and a runnable
                                // built from the view and 8 is posted after 400 ms.
                                view.postDelayed(new androidx.activity.h_2(view, 8), 400L);
                            }
                        }
                    }
                    // Both branches update the container's page right away, so a later call
                    // compares against the new page even while a delayed kind-6 rebuild is still
                    // pending.
                    container.page = page;
                    return;
                }
            case 8:
                {
                    Iterable seasons = (List) target;
                    FentaRioPanelView panel = (FentaRioPanelView) argument;
                    // For each season in list order, the tab layout's i() yields an object that
                    // receives the season title through b. That object is then passed to the
                    // layout's b together with a flag that is true while the layout's s collection
                    // is empty.
                    for (SeasonModel season : (Iterable<SeasonModel>) seasons) {
                        TabLayout tabLayout = (TabLayout) panel.binding.tabs;
                        TabLayout.f_2 tab = tabLayout.i();
                        tab.b(season.title);
                        tabLayout.b(tab, tabLayout.s.isEmpty());
                    }
                    return;
                }
            case 9:
                {
                    Context context = (Context) target;
                    String applicationId = (String) argument;
                    SdkSettings settings = SdkSettings.INSTANCE;
                    // The whole install ping is skipped while CrashGuard reports the SDK settings
                    // object as crashing.
                    if (!CrashGuard.isCrashing(settings)) {
                        try {
                            DeviceIdentifiers identifiers = DeviceIdentifiers.Companion.fetch(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking",
                                    0);
                            // The preference key is the application id followed by "ping"; for
                            // example, id "123" gives "123ping". The stored value stays 0 until a
                            // ping succeeds.
                            String pingKey = applicationId + "ping";
                            long lastPing = sharedPreferences.getLong(pingKey, 0L);
                            JSONObject params;
                            try {
                                // Keeps the JSONException handler reachable for the compiler.
                                if (false) {
                                    throw (JSONException) null;
                                }
                                // A JSONException from building the parameters is rethrown wrapped
                                // with an install-publishing message.
                                params = EventPayloads.buildActivityParams(EventPayloads.ActivityType.MOBILE_INSTALL_EVENT, identifiers,
                                        EventLogger.Companion.getAnonymousDeviceId(context), SdkSettings.isEventDataLimited(context), context);
                            } catch (JSONException jsonError) {
                                throw new FacebookException("An error occurred while publishing install.", jsonError);
                            }
                            // The request path is the application id followed by "/activities";
                            // for example, "123/activities".
                            String path = String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                            ApiRequest request = ApiRequest.Companion.newPostRequest(null, path, params, null);
                            // The request is built on every run, but it is only sent when no ping
                            // time is stored, because the && evaluates left to right. Only a
                            // response without an error records the current time, so a failed ping
                            // is tried again on a later run.
                            if (lastPing == 0L && request.executeAndWait().error == null) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putLong(pingKey, System.currentTimeMillis());
                                editor.apply();
                            }
                        } catch (Exception ignored) {
                            // A failed install ping is ignored.
                        } catch (Throwable e) {
                            // Throwables that are not Exceptions are passed to CrashGuard together
                            // with the settings object.
                            CrashGuard.handle(e, settings);
                        }
                    }
                    return;
                }
            case 10:
                {
                    ArrayList callbacks = (ArrayList) target;
                    ApiRequestBatch requests = (ApiRequestBatch) argument;
                    // Each request callback first gets its paired response, in list order. The
                    // batch callbacks then run, each receiving the whole batch.
                    for (Pair pair : (ArrayList<Pair>) callbacks) {
                        ApiRequest.Callback callback = (ApiRequest.Callback) pair.first;
                        Object response = pair.second;
                        callback.onCompleted((ApiResponse) response);
                    }
                    for (ApiRequestBatch.Callback batchCallback : (ArrayList<ApiRequestBatch.Callback>) requests.callbacks) {
                        batchCallback.onBatchCompleted(requests);
                    }
                    return;
                }
            case 11:
                {
                    // The stored callback must also implement ProgressCallback, or the cast on the
                    // next line throws.
                    ApiRequestBatch.Callback callback = (ApiRequestBatch.Callback) target;
                    ((ApiRequestBatch.ProgressCallback) callback).onBatchProgress();
                    return;
                }
            case 12:
                {
                    AppTokenKey tokenKey = (AppTokenKey) target;
                    AppEvent appEvent = (AppEvent) argument;
                    if (!CrashGuard.isCrashing(EventQueue.class)) {
                        try {
                            PendingEventCollection eventStore = EventQueue.eventStore;
                            // Only adding the event is done under the store's lock. If the store
                            // has no session events for this token key, the event is not stored.
                            synchronized (eventStore) {
                                SessionEvents sessionEvents = eventStore.getSessionEvents(tokenKey);
                                if (sessionEvents != null) {
                                    sessionEvents.addEvent(appEvent);
                                }
                            }
                            // When the flush mode is not EXPLICIT_ONLY and the store holds more
                            // than 100 events, it flushes at once and waits. For example, 101
                            // events trigger an immediate flush, while 100 events only lead to the
                            // timer below.
                            if (EventLoggerCore.Companion.getFlushMode() != EventLogger.FlushMode.EXPLICIT_ONLY
                                    && EventQueue.eventStore.getEventCount() > 100) {
                                EventQueue.flushAndWait(FlushTrigger.EVENT_THRESHOLD);
                            } else if (EventQueue.scheduledFlush == null) {
                                EventQueue.scheduledFlush = EventQueue.executor.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS);
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(e, EventQueue.class);
                        }
                    }
                    return;
                }
            case 13:
                {
                    AppTokenKey tokenKey = (AppTokenKey) target;
                    SessionEvents appEvents = (SessionEvents) argument;
                    if (!CrashGuard.isCrashing(EventQueue.class)) {
                        try {
                            // Writes the session's events to disk for this token key. Any failure
                            // goes to CrashGuard instead of propagating.
                            EventDiskStore.persistEvents(tokenKey, appEvents);
                        } catch (Throwable e) {
                            CrashGuard.handle(e, EventQueue.class);
                        }
                    }
                    return;
                }
            case 14:
                {
                    Integer responseCode = (Integer) target;
                    List processedEvents = (List) argument;
                    // Accepted codes, and codes that are in neither list, change nothing, and
                    // retryCount is not reset here.
                    if (!CollectionHelpers.contains(EventForwarder.acceptedResponseCodes, responseCode)) {
                        EventForwarder forwarder = EventForwarder.INSTANCE;
                        if (CollectionHelpers.contains(EventForwarder.retryResponseCodes, responseCode)) {
                            // Events from a retry code are put back at the front of the queue up
                            // to five times. For example, with retryCount at 4 they are re-queued
                            // and the count becomes 5; the next retry code clears the queue and
                            // resets the count to 0.
                            if (EventForwarder.retryCount >= 5) {
                                forwarder.getTransformedEvents().clear();
                                EventForwarder.retryCount = 0;
                            } else {
                                forwarder.getTransformedEvents().addAll(0, processedEvents);
                                EventForwarder.retryCount++;
                            }
                        }
                    }
                    return;
                }
            case 15:
                {
                    String tree = (String) target;
                    ScreenIndexer indexer = (ScreenIndexer) argument;
                    if (!CrashGuard.isCrashing(ScreenIndexer.class)) {
                        try {
                            // Hashes the view tree text with MD5 so that an unchanged tree can be
                            // recognized cheaply.
                            String digest = HashUtils.hash("MD5", tree);
                            SessionToken token = SessionToken.Companion.getCurrent();
                            // An indexing request is sent when the digest is null or differs from
                            // the indexer's lastDigest; the digest is passed along with the
                            // request.
                            if (digest == null || !Objects.equals(digest, indexer.lastDigest)) {
                                indexer.sendRequest(ScreenIndexer.Companion.buildIndexingRequest(tree, token, SdkSettings.getApplicationId()), digest);
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(e, ScreenIndexer.class);
                        }
                    }
                    return;
                }
            case 16:
                {
                    BillingWrapper billingWrapper = (BillingWrapper) target;
                    Runnable queryPurchaseHistoryRunnable = (Runnable) argument;
                    if (!CrashGuard.isCrashing(BillingWrapper.class)) {
                        try {
                            CopyOnWriteArraySet purchaseHistory = billingWrapper.purchaseHistory;
                            // The purchase history set is copied into a new ArrayList before the
                            // query, so the query works on a snapshot of the set.
                            billingWrapper.queryDetails(new ArrayList(purchaseHistory), queryPurchaseHistoryRunnable);
                        } catch (Throwable e) {
                            CrashGuard.handle(e, BillingWrapper.class);
                        }
                    }
                    return;
                }
            case 17:
                {
                    String queriedEvent = (String) target;
                    String buttonText = (String) argument;
                    // The event is processed with an empty feature array.
                    PredictedEventLogger.Companion.processEvent(queriedEvent, buttonText, new float[0]);
                    return;
                }
            case 18:
                {
                    com.google.android.exoplayer2.k_2 player = (com.google.android.exoplayer2.k_2) target;
                    com.google.android.exoplayer2.m_2.d_2 update = (com.google.android.exoplayer2.m_2.d_2) argument;
                    // Subtracts the update's c count from the player's H counter. The rest of the
                    // update is applied only when the result reaches 0; for example, H at 2 and c
                    // at 1 leaves 1 and only records the flags below.
                    int pendingAcks = player.H -= update.c;
                    if (update.d) {
                        player.I = update.e;
                        player.J = true;
                    }
                    if (update.f) {
                        player.K = update.g;
                    }
                    if (pendingAcks == 0) {
                        d0_2 timeline = update.b.timeline;
                        // l0 and m0 are reset to -1 and 0 when the player's current timeline r()
                        // is false and the new timeline's r() is true.
                        if (!player.k0.timeline.r() && timeline.r()) {
                            player.l0 = -1;
                            player.m0 = 0L;
                        }
                        if (!timeline.r()) {
                            // When the new timeline's r() is false, it is treated as a
                            // MultiTimeline. Its child timelines are assigned in order to the
                            // entries of player.o, and checkState requires both to have the same
                            // size.
                            List childTimelines = Arrays.asList(((MultiTimeline) timeline).childTimelines);
                            Conditions.checkState(childTimelines.size() == player.o.size());
                            for (int i = 0; i < childTimelines.size(); i++) {
                                ((com.google.android.exoplayer2.k_2.d_2) player.o.get(i)).b = (d0_2) childTimelines.get(i);
                            }
                        }
                        long positionMs = -9223372036854775807L;
                        if (player.J) {
                            // A pending change counts as a discontinuity unless the update has the
                            // same period id as the current state and its discontinuity position
                            // equals the current position.
                            if (update.b.periodId.equals(player.k0.periodId) && update.b.discontinuityPositionUs == player.k0.positionUs) {
                                positionDiscontinuity = false;
                            }
                            if (positionDiscontinuity) {
                                // When r() is false and the period is not an ad, the position is
                                // computed through player.k0(...) from the timeline, period id and
                                // discontinuity position. Otherwise the raw discontinuity position
                                // is used.
                                if (!timeline.r() && !update.b.periodId.isAd()) {
                                    PlaybackState state = update.b;
                                    positionMs = player.k0(timeline, state.periodId, state.discontinuityPositionUs);
                                } else {
                                    positionMs = update.b.discontinuityPositionUs;
                                }
                            }
                        } else {
                            positionMs = -9223372036854775807L;
                            positionDiscontinuity = false;
                        }
                        // J is cleared before w0 is called, so the next update starts with no
                        // pending position change.
                        player.J = false;
                        player.w0(update.b, 1, player.K, false, positionDiscontinuity, player.I, positionMs, -1);
                    }
                    return;
                }
            case 19:
                {
                    com.google.android.exoplayer2.audio.b_2.a_2 dispatcher = (com.google.android.exoplayer2.audio.b_2.a_2) target;
                    String decoderName = (String) argument;
                    com.google.android.exoplayer2.audio.b_2 listener = dispatcher.b;
                    // Forwards the decoder name to the dispatcher's b listener.
                    listener.u(decoderName);
                    return;
                }
            case 20:
                {
                    com.google.android.exoplayer2.audio.b_2.a_2 dispatcher = (com.google.android.exoplayer2.audio.b_2.a_2) target;
                    DecoderStats stats = (DecoderStats) argument;
                    synchronized (stats) {}
                    com.google.android.exoplayer2.audio.b_2 listener = dispatcher.b;
                    // Forwards the decoder stats to the same b listener.
                    listener.E(stats);
                    return;
                }
            case 21:
                {
                    com.google.android.exoplayer2.audio.b_2.a_2 dispatcher = (com.google.android.exoplayer2.audio.b_2.a_2) target;
                    Exception error = (Exception) argument;
                    com.google.android.exoplayer2.audio.b_2 listener = dispatcher.b;
                    // Forwards the error to the same b listener.
                    listener.r(error);
                    return;
                }
            case 22:
                {
                    // The network type is read from the monitor when the runnable runs, not when
                    // it was posted.
                    NetworkTypeMonitor monitor = (NetworkTypeMonitor) target;
                    ((NetworkTypeMonitor.Listener) argument).onNetworkTypeChanged(monitor.getNetworkType());
                    return;
                }
            case 23:
                {
                    VideoEventListener.EventDispatcher dispatcher = (VideoEventListener.EventDispatcher) target;
                    DecoderStats stats = (DecoderStats) argument;
                    VideoEventListener listener = dispatcher.listener;
                    // Passes the decoder stats to the listener as the video is disabled.
                    listener.onVideoDisabled(stats);
                    return;
                }
            case 24:
                {
                    VideoEventListener.EventDispatcher dispatcher = (VideoEventListener.EventDispatcher) target;
                    VideoDimensions dimensions = (VideoDimensions) argument;
                    VideoEventListener listener = dispatcher.listener;
                    // Passes the new video dimensions to the listener unchanged.
                    listener.onVideoSizeChanged(dimensions);
                    return;
                }
            case 25:
                {
                    DeferredProvider provider = (DeferredProvider) target;
                    ValueProvider valueProvider = (ValueProvider) argument;
                    // A value can be provided only once: any delegate other than NOT_PROVIDED
                    // means this already ran, and a second call throws IllegalStateException.
                    if (provider.delegate != DeferredProvider.NOT_PROVIDED) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    DeferredValue.Handler provideListener;
                    // The pending handler is taken and cleared, and the delegate is set, in one
                    // step under the provider's lock, so the handler is taken only once.
                    synchronized (provider) {
                        provideListener = provider.pendingHandler;
                        provider.pendingHandler = null;
                        provider.delegate = valueProvider;
                    }
                    // The handler runs after the lock is released, so it executes without holding
                    // the provider's monitor.
                    provideListener.handle(valueProvider);
                    return;
                }
            // Kind 26 samples CPU usage through addFirstEntry.
            case 26:
                addFirstEntry();
                return;
            // Every kind not listed above samples memory usage through addSecondEntry.
            default:
                addSecondEntry();
                return;
        }
    }

    /**
     * The parameter order is target, argument, kind. Nothing is checked here, so a kind paired
     * with objects of the wrong type only fails when run() casts them.
     */
    public DispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
