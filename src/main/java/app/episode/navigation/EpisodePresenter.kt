/*
 * Drives reading of one episode as a chain of navigation items, where each content item (chat,
 * notes or sequence) gets its own SubNavigator that turns taps into view states. setEpisodeStory
 * must run before setEpisodeData, because setEpisodeData calls getPendingAction, which checks that
 * both story and episode are set. The public methods mostly hand off to currentLocalNavigator. A
 * Global transition changes the outer currentItemId and calls getPendingAction again, which picks
 * or reuses the navigator for the new content item. Navigators share the outer currentItemId,
 * currentSubItemId, pendingTransition and navigationEvents, so their order of calls matters.
 */
package app.episode.navigation

import analytics.Analytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import bj.d
import hi.c
import app.story.Asset
import app.chat.ChatChoice
import app.chat.ChatChoiceHistoryItem
import app.chat.ChatMessage
import app.chat.ChatUser
import com.veltelio.after11pm.domain.model.episode.SubItem
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import episode.model.ChatContent
import episode.model.EpisodeDetails
import episode.model.NavigationItem
import episode.model.NavigationTransitionItem
import app.analytics2.AnalyticsEvent
import items.ChatItem
import items.ChatItemBubble
import sequence.SequenceItem
import app.mapper2.ChatItemUiMapper
import app.mapper2.SubItemSelectionMapper
import model.ReadMoreItem
import app.chatmessage.ChatMessageItem
import app.episode.EpisodeViewModel
import settings.SettingsRepository
import app.story2.Story
import time.TimeProvider
import app.di.factory.EpisodeProgressUseCase
import app.di.factory.MarkStoryTimestampUseCase
import app.di.factory.MarkStoryViewedUseCase
import app.di.factory.ProgressUseCase
import app.di.factory.SaveEpisodeProgressUseCase
import app.di.factory.SetContentItemUseCase
import app.di.factory.StoryLookupUseCase

/**
 * The constructor parameter names do not always match their types (for example
 * resetNewContentStoryStatusUseCase is a StoryLookupUseCase), so go by the type and the Params
 * built when changing calls.
 */
class EpisodePresenter(
    private val resetNewContentStoryStatusUseCase: StoryLookupUseCase,
    private val updateEpisodeReadingStateUseCase: MarkStoryTimestampUseCase,
    private val updateStoryProgressUseCase: SaveEpisodeProgressUseCase,
    private val saveEpisodeProgressUseCase: EpisodeProgressUseCase,
    private val saveChatChoiceUseCase: ProgressUseCase,
    private val updatePhoneCallStatusUseCase: SetContentItemUseCase,
    private val setStoryCompletedUseCase: MarkStoryViewedUseCase,
    private val settingsRepository: SettingsRepository,
    private val timeProvider: TimeProvider,
    private val analytics: Analytics,
    private val notesItemMapper: SubItemSelectionMapper,
    private val sequencesItemMapper: ChatItemUiMapper
) : EpisodeViewModel {

    lateinit var story: Story
    lateinit var episode: EpisodeDetails
    /**
     * A choice handed to ChatNavigator.next is kept here until the next call to next, which uses
     * its index to pick the transition out of the node just reached. setEpisodeStory resets it to
     * null.
     */
    private var pendingTransition: ChatChoice? = null
    /**
     * Set only through switchNavigator. completeSubItem, openNotes, openSequence, sendMessage,
     * refresh and next read it without a guard, so calling them before setEpisodeData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentLocalNavigator: SubNavigator
    private var currentItemId: String = ""
    /**
     * Holds the id of the sub-item the user just completed. isBlockingSubItem consumes it once, so
     * the same message can pass on the following next call.
     */
    private var currentSubItemId: String = ""
    /**
     * Keyed by the outer currentItemId when switchNavigator runs, so returning to a content item
     * reuses its navigator and its history. setEpisodeData empties it.
     */
    private val navigators = mutableMapOf<String, SubNavigator>()

    private val scope = CompositeDisposable()

    private val navigationEvents = bj.a_2<EpisodeViewModel.ViewState>()

    /**
     * Calling this again with an equal story does nothing. In particular, pendingTransition is
     * kept and the new-content use case does not run a second time.
     */
    override fun setEpisodeStory(story: Story) {
        if (this::story.isInitialized) {
            if (this.story == story) {
                return
            }
        }
        pendingTransition = null
        this.story = story
        if (story.hasNewContent) {
            ad.r_2.J(scope, resetNewContentStoryStatusUseCase.execute(StoryLookupUseCase.Params(story.id)))
        }
    }

    override fun setEpisodeData(episode: EpisodeDetails) {
        // Runs before the new episode is stored. navigators and currentSubItemId are cleared so
        // that no navigator or completed sub-item from the previous episode carries over.
        scope.c()
        navigators.clear()
        currentSubItemId = ""

        this.episode = episode
        // With a blank savedItemId the first item is used. Otherwise savedContentId is used, not
        // savedItemId.
        currentItemId =
            if (episode.savedItemId.isBlank()) episode.firstItemId else episode.savedContentId

        // A startedAt of 0 means the episode has not been started. The use-case callback later
        // writes the returned timestamp into episode.startedAt, and the Success branches measure
        // time spent from that value.
        if (episode.startedAt == 0L) {
            analytics.sendEvent(
                AnalyticsEvent.EpisodeStarted,
                mapOf(
                    "episode_id" to episode.id,
                    "season_id" to episode.seasonId,
                    "story_id" to episode.storyId
                )
            )

            ad.r_2.J(
                scope,
                updateEpisodeReadingStateUseCase.execute(MarkStoryTimestampUseCase.Params(episode.id), { startedAt: Long ->
                    episode.startedAt = startedAt
                })
            )
        } else {
            analytics.sendEvent(
                AnalyticsEvent.EpisodeContinued,
                mapOf(
                    "episode_id" to episode.id,
                    "season_id" to episode.seasonId,
                    "story_id" to episode.storyId
                )
            )
        }

        // Called only to build and switch to the navigator for currentItemId. The returned action
        // is thrown away here; the view gets it when it calls getPendingAction itself.
        getPendingAction()
    }

    /**
     * Saves story-level progress on every step before delegating. acceptCall and rejectCall call
     * this too when the call message is not yet in the chat history.
     */
    override fun next(choice: ChatChoice?) {
        requireAttached()
        ad.r_2.J(
            scope,
            updateStoryProgressUseCase.execute(
                SaveEpisodeProgressUseCase.Params(episode.storyId, episode.seasonId, episode.id)
            )
        )
        currentLocalNavigator.next(choice)
    }

    override fun completeSubItem(subItemId: String) {
        currentLocalNavigator.completeSubItem(subItemId)
    }

    /**
     * Despite the name, this takes a content item id. It sets the outer currentItemId in every
     * case, but only switches and calls show when a navigator for that id was created earlier.
     */
    override fun openNextEpisode(episodeItemId: String) {
        fl.a_2.a.a("attachEpisodeItem: $episodeItemId")
        currentItemId = episodeItemId
        val navigator = navigators[episodeItemId]
        if (navigator != null) {
            switchNavigator(navigator)
            currentLocalNavigator.show()
        }
    }

    /**
     * Delegates to acceptCall on the current navigator. Only ChatNavigator does anything there.
     */
    override fun openNotes(noteId: String) {
        currentLocalNavigator.acceptCall(noteId)
    }

    /**
     * Delegates to rejectCall. Only ChatNavigator does anything there.
     */
    override fun openSequence(sequenceId: String) {
        currentLocalNavigator.rejectCall(sequenceId)
    }

    /**
     * Delegates to openSubItem. Only ChatNavigator does anything there.
     */
    override fun sendMessage(contentItemId: String) {
        currentLocalNavigator.openSubItem(contentItemId)
    }

    /**
     * Guarded with isInitialized, so before the first navigator exists this returns null instead
     * of throwing.
     */
    override fun getEpisodeDetails(): Asset? {
        return if (this::currentLocalNavigator.isInitialized) currentLocalNavigator.asset() else null
    }

    override fun getEpisodeData(): EpisodeDetails {
        requireAttached()
        return episode
    }

    override fun getEpisodeStory(): Story {
        requireAttached()
        return story
    }

    /**
     * Picks the navigator for the current content item by its type. An existing navigator is
     * reused, so its history is kept. A missing or unknown content item falls back to
     * EmptyNavigator, whose open action is Refresh.
     */
    override fun getPendingAction(): EpisodeViewModel.ViewState.Action {
        requireAttached()
        val contentItem = episode.contentItems[currentItemId]
        val subNavigator = when (contentItem) {
            is ChatContent.Chat -> {
                navigators[contentItem.id] ?: ChatNavigator(contentItem)
            }
            is ChatContent.Notes -> {
                navigators[contentItem.id] ?: NotesNavigator(contentItem)
            }
            is ChatContent.Sequence -> {
                navigators[contentItem.id] ?: SequencesNavigator(contentItem)
            }
            else -> {
                EmptyNavigator
            }
        }
        // Must run before openAction. ChatNavigator.openAction reads navigators.size, and that
        // count must already include the navigator being opened.
        switchNavigator(subNavigator)
        return subNavigator.openAction()
    }

    override fun close() {
        navigationEvents.d(EpisodeViewModel.ViewState.Action.Dismiss)
    }

    /**
     * Exposes the same navigationEvents object that every navigator writes to.
     */
    override val state: Observable<EpisodeViewModel.ViewState>
        get() = navigationEvents

    override fun markSeen() {
        navigationEvents.d(EpisodeViewModel.ViewState.Action.Back)
    }

    override fun refresh() {
        currentLocalNavigator.refresh()
    }

    private fun requireAttached() {
        check(this::story.isInitialized) { "Story must be attached first" }
        check(this::episode.isInitialized) { "Episode must be attached first" }
    }

    /**
     * Choice, AudioCall and VideoCall sub-items stop the chat until the user completes them. When
     * the item id equals currentSubItemId, the id is cleared and the item passes once. Example: a
     * call with id "c1" blocks; completeSubItem("c1") sets currentSubItemId to "c1"; the next
     * next() sees "c1", clears the field and lets the call message into the history.
     */
    private fun isBlockingSubItem(item: SubItem?): Boolean {
        if (item == null) {
            return false
        } else if (currentSubItemId == item.id) {
            currentSubItemId = ""
            return false
        }
        return when (item.type) {
            SubItem.Type.Choice,
            SubItem.Type.AudioCall,
            SubItem.Type.VideoCall ->
                true
            else ->
                false
        }
    }

    /**
     * Stores the navigator under the outer currentItemId, not under the content item's own id. The
     * caller must therefore set currentItemId first.
     */
    private fun switchNavigator(navigator: SubNavigator) {
        fl.a_2.a.a("switchInternalNavigator: $navigator")
        navigators[currentItemId] = navigator
        currentLocalNavigator = navigator
    }

    private fun saveEpisodeProgress(itemId: String) {
        val keys = episode.navigation.keys
        // The progress value is the item's position among the navigation keys, in the map's
        // iteration order, divided by the key count. Example: with 10 keys and itemId at index 3,
        // progress is 0.3. The callback writes this value into episode.progress only after the use
        // case reports back.
        val progress: Float = keys.indexOf(itemId).toFloat() / keys.size
        ad.r_2.J(
            scope,
            saveEpisodeProgressUseCase.execute(
                EpisodeProgressUseCase.Params(episode.id, currentItemId, itemId, progress),
                { episode.progress = progress }
            )
        )
    }

    /**
     * Resets the target episode's saved progress to 0 with blank item ids. Only in the callback,
     * after that save, is OpenNextEpisode passed to navigationEvents, and episode.progress is
     * zeroed if the target is the episode being read.
     */
    override fun openEpisode(episodeId: String) {
        ad.r_2.J(
            scope,
            saveEpisodeProgressUseCase.execute(EpisodeProgressUseCase.Params(episodeId, "", "", 0f), {
                if (episode.id == episodeId) {
                    episode.progress = 0f
                }
                navigationEvents.d(EpisodeViewModel.ViewState.Action.OpenNextEpisode(episodeId))
            })
        )
    }

    private fun hasNextEpisode(): Boolean {
        val season = story.seasons.firstOrNull { it.id == episode.seasonId }
        // True when the episode is not the last in its season, or when season.number is below the
        // season count minus one. Example: 3 seasons, season.number 1, index 4 of 5 episodes gives
        // 2 > 1, so true. A season id not found in the story gives false.
        return season != null && (episode.index < season.episodes.size - 1 || story.seasons.size - 1 > season.number)
    }

    private fun advanceToNextEpisode() {
        val season = story.seasons.firstOrNull { it.id == episode.seasonId }
        if (season != null) {
            // At the last episode of a season, this opens the first episode of the first
            // later-numbered season that has episodes. If no such season exists, nothing happens
            // and finish is not called.
            if (episode.index == season.episodes.size - 1 && story.seasons.size - 1 > season.number) {
                val nextSeason = story.seasons.firstOrNull { it.number > season.number && it.episodes.isNotEmpty() }
                if (nextSeason != null) {
                    openEpisode(nextSeason.episodes.first().id)
                }
            } else if (episode.index < season.episodes.size - 1) {
                openEpisode(season.episodes[episode.index + 1].id)
            } else {
                // Reached only when the episode is the last of its season and no later season
                // number exists. hasNextEpisode returns false in that case, so the Success
                // branches do not reach this line through it.
                currentLocalNavigator.finish()
            }
        }
    }

    /**
     * Replays a chat one message per next() call. Finished messages go into items as ChatItem
     * values, and the full history is passed to navigationEvents each time it changes.
     */
    inner class ChatNavigator(private val chatItem: ChatContent.Chat) : SubNavigator() {
        private val items = ArrayList<ChatItem>()

        /**
         * A blocking sub-item that stopped the chat. While it is set, next() only re-sends it, and
         * completeSubItem with its id clears it.
         */
        private var pendingSubItem: SubItem? = null
        /**
         * Counts live text and choice messages only. It drives the message prompt in
         * createItemState.
         */
        private var stepCount = 0
        /**
         * Starts at the saved message when that message belongs to this chat. Otherwise it starts
         * at the outer content item id, which is also the navigation node the chat is entered
         * from.
         */
        private var currentItemId = if (episode.savedItemId.isBlank() || !chatItem.messages.containsKey(
                episode.savedItemId
            ) ) {
            this@EpisodePresenter.currentItemId
        } else {
            episode.savedItemId
        }
        /**
         * The owner of the chat. Messages whose sender equals this user become Reply items, and
         * all others become Incoming items.
         */
        private var currentSender: ChatUser? = chatItem.users[chatItem.ownerId]

        init {
            // The two ids differ only when a saved message of this chat was found. The history is
            // then rebuilt from the first transition of the chat's entry node.
            if (currentItemId != this@EpisodePresenter.currentItemId) {
                val items = episode.navigation
                val currentItem = items[this@EpisodePresenter.currentItemId]
                collectChain(this, items, currentItem?.transitions?.firstOrNull()?.targetId)
            }
        }

        /**
         * Only the newest item can be animated, because next() clears the flag on the previous one
         * before adding.
         */
        override fun refresh() {
            items.lastOrNull()?.let {
                if (it.animated) {
                    it.animated = false
                    navigationEvents.d(EpisodeViewModel.ViewState.Content.ChatContent.ChatMessages(getHistory(), 2))
                }
            }
        }

        /**
         * Writes the outer currentSubItemId, which isBlockingSubItem uses, so the next next() lets
         * the message with this sub-item through once.
         */
        override fun completeSubItem(subItemId: String) {
            currentSubItemId = subItemId

            if (pendingSubItem?.id == subItemId) {
                pendingSubItem = null
            }
        }

        /**
         * Marks the call as declined on the message and through the use case. If the call message
         * is not in the history yet, it advances the chat through the outer next(null). Otherwise
         * it flips accepted on the shown item and re-sends the history.
         */
        override fun rejectCall(subItemId: String) {
            completeSubItem(subItemId)

            val contentItem = chatItem.messages.values.firstOrNull { it.subItem?.id == subItemId }
            if (contentItem != null) {
                contentItem.callAccepted = false
                ad.r_2.J(
                    scope,
                    updatePhoneCallStatusUseCase.execute(SetContentItemUseCase.Params(contentItem.id, false))
                )
                // The cast below assumes that the item with this message id is a PhoneCallMessage,
                // which createChatState builds for Call-type messages.
                val callItem = items.lastOrNull { it.itemId() == contentItem.id }
                if (callItem == null) {
                    this@EpisodePresenter.next(null)
                    return
                }
                (callItem as ChatItem.PhoneCallMessage).accepted = false
                navigationEvents.d(EpisodeViewModel.ViewState.Content.ChatContent.ChatMessages(getHistory(), 2))
            }
        }

        override fun asset(): Asset? {
            return chatItem.background
        }

        /**
         * OpenChat carries the chat id, the outer content item id and a room type chosen by the
         * number of users.
         */
        override fun openAction(): EpisodeViewModel.ViewState.Action {
            return EpisodeViewModel.ViewState.Action.OpenChat(
                chatItem.id,
                this@EpisodePresenter.currentItemId,
                if (chatItem.users.isEmpty()) {
                    // No users gives Absent.
                    ChatRoomType.Absent
                } else if (chatItem.users.size <= 2) {
                    // With one or two users, the room shows the first user who is not the owner.
                    // If there is none, the name and avatar are empty strings.
                    val user = chatItem.users.values.firstOrNull { it.id != chatItem.ownerId }
                    ChatRoomType.Group(
                        user?.name ?: "",
                        user?.avatar?.url ?: "",
                        this@EpisodePresenter.navigators.size > 1
                    )
                } else {
                    // Three or more users. The flag is true when another content item of this
                    // episode already has a navigator.
                    ChatRoomType.Flagged(this@EpisodePresenter.navigators.size > 1)
                }
            )
        }

        override fun finish() {
            navigationEvents.d(EpisodeViewModel.ViewState.Content.ChatContent.ChatMessages(getHistory(), 6))
        }

        /**
         * Re-sends the history. Of the pending sub-items, only those whose type ordinal is 1 or 3
         * are sent again.
         */
        override fun show() {
            navigationEvents.d(EpisodeViewModel.ViewState.Content.ChatContent.ChatMessages(getHistory(), 2))

            val subItem = pendingSubItem
            if (subItem != null) {
                val ordinal = subItem.type.ordinal
                if (ordinal == 1 || ordinal == 3) {
                    emitSubItemClicked(subItem)
                }
            }
        }

        /**
         * The order of steps is: re-send a pending blocker, pick the transition out of the current
         * node, handle it by type, and then record any new choice for the node just reached.
         */
        override fun next(choice: ChatChoice?) {
            fl.a_2.a.a("onNext: $choice")

            val subItem = pendingSubItem
            if (subItem != null) {
                emitSubItemClicked(subItem)
                return
            }
            val navigationItem = episode.navigation[currentItemId] ?: return

            // The transition is chosen in this order: the index of the choice made on the previous
            // call, then a choice already recorded in chatItem.choices for this node, then the
            // first transition.
            val previousChoice = pendingTransition
            val transition: NavigationTransitionItem
            if (previousChoice != null) {
                transition = navigationItem.transitions[previousChoice.index]
                pendingTransition = null
            } else if (chatItem.choices[navigationItem.id] != null) {
                transition = navigationItem.transitions[chatItem.choices[navigationItem.id]?.choiceIndex ?: 0]
            } else {
                transition = navigationItem.transitions.first()
            }

            when (transition.type) {
                NavigationTransitionItem.Type.Unknown -> {
                    fl.a_2.a.a("handleUnknownNavigation(), transition: $transition")
                }
                NavigationTransitionItem.Type.Internal -> {
                    fl.a_2.a.a("handleInternalNavigation(), transition: $transition")
                    // A target that is not a message of this chat is ignored, and currentItemId
                    // stays the same.
                    val message = chatItem.messages[transition.targetId]
                    if (message != null) {
                        // While the message is blocked, currentItemId does not move. After
                        // completion the same transition is evaluated again, and isBlockingSubItem
                        // then lets it pass.
                        if (isBlockingSubItem(message.subItem)) {
                            val blockingItem = message.subItem
                            pendingSubItem = blockingItem
                            emitSubItemClicked(blockingItem!!)
                        } else {
                            val sender = chatItem.users[message.senderId]
                            // Only the newest message stays animated. The flag on the previous one
                            // is cleared before the new one is added.
                            items.lastOrNull()?.animated = false
                            items.add(createChatState(message, sender, choice = choice))
                            // Fires only for the first episode, while still in its first content
                            // item, when the history has just reached two items.
                            if (episode.index == 0 &&
                                this@EpisodePresenter.currentItemId == episode.firstItemId &&
                                items.size == 2
                            ) {
                                analytics.sendEvent(
                                    AnalyticsEvent.ChatItemShown,
                                    mapOf(
                                        "item_id" to this@EpisodePresenter.currentItemId,
                                        "story_id" to episode.storyId,
                                        "season_id" to episode.seasonId,
                                        "episode_id" to episode.id
                                    )
                                )
                            }
                            navigationEvents.d(EpisodeViewModel.ViewState.Content.ChatContent.ChatMessages(getHistory(), 6))
                            if (message.type == ChatMessage.Type.Text && message.effects.isNotEmpty()) {
                                navigationEvents.d(EpisodeViewModel.ViewState.Content.Effects(message.effects))
                            }
                            // Advances only after the message is added. Progress is then saved for
                            // the new message id.
                            currentItemId = transition.targetId
                            saveEpisodeProgress(currentItemId)
                        }
                    }
                }
                NavigationTransitionItem.Type.Global -> {
                    fl.a_2.a.a("handleGlobalNavigation(), transition: $transition")
                    // Leaves the chat. The outer id moves to the target, and getPendingAction
                    // switches to (or creates) that item's navigator and returns its open action.
                    this@EpisodePresenter.currentItemId = transition.targetId
                    navigationEvents.d(getPendingAction())
                }
                NavigationTransitionItem.Type.Success -> {
                    currentItemId = transition.targetId
                    // Elapsed time is the difference from startedAt divided by 1000 with Long
                    // division. Example: a difference of 125500 gives 125.
                    val timeSpent = (timeProvider.now().time - episode.startedAt) / 1000
                    analytics.sendEvent(
                        AnalyticsEvent.EpisodeCompleted,
                        mapOf(
                            "story_id" to episode.storyId,
                            "season_id" to episode.seasonId,
                            "episode_id" to episode.id,
                            "time_spent" to timeSpent.toString()
                        )
                    )
                    // Marks the episode as fully read, with progress 1, before deciding whether to
                    // open the next episode or to mark the story and finish.
                    ad.r_2.J(
                        scope,
                        saveEpisodeProgressUseCase.execute(
                            EpisodeProgressUseCase.Params(episode.id, "", "", 1f),
                            { episode.progress = 1f }
                        )
                    )
                    if (hasNextEpisode()) {
                        advanceToNextEpisode()
                    } else {
                        ad.r_2.J(scope, setStoryCompletedUseCase.execute(MarkStoryViewedUseCase.Params(story.id)))
                        finish()
                    }
                }
                NavigationTransitionItem.Type.Fail -> {
                    fl.a_2.a.a("handleFailNavigation(), transition: $transition")
                    // In a chat, a Fail transition passes Dismiss. The notes and sequence
                    // navigators pass Retry instead.
                    navigationEvents.d(EpisodeViewModel.ViewState.Action.Dismiss)
                }
                else -> {
                }
            }

            // This is stored even when null, so a previous choice is never used twice.
            pendingTransition = choice
            if (choice != null) {
                // The choice applies to the node the transition led to. Its target transition at
                // choice.index is recorded, so collectChain and later next calls can follow the
                // same branch.
                val target = episode.navigation[transition.targetId] ?: return
                // The choices map is copied, updated, persisted and then assigned back as a whole,
                // not changed in place.
                val choices = chatItem.choices.toMutableMap()
                val historyItem = ChatChoiceHistoryItem(
                    target.id,
                    target.transitions[choice.index].targetId,
                    this@EpisodePresenter.currentItemId,
                    episode.id,
                    episode.storyId,
                    choice.index
                )
                choices[target.id] = historyItem
                ad.r_2.J(scope, saveChatChoiceUseCase.execute(ProgressUseCase.Params(historyItem)))
                chatItem.choices = choices
            }
        }

        /**
         * Same flow as rejectCall, with the call marked as accepted.
         */
        override fun acceptCall(subItemId: String) {
            completeSubItem(subItemId)

            val contentItem = chatItem.messages.values.firstOrNull { it.subItem?.id == subItemId }
            if (contentItem != null) {
                contentItem.callAccepted = true
                ad.r_2.J(
                    scope,
                    updatePhoneCallStatusUseCase.execute(SetContentItemUseCase.Params(contentItem.id, true))
                )
                val callItem = items.lastOrNull { it.itemId() == contentItem.id }
                if (callItem == null) {
                    this@EpisodePresenter.next(null)
                    return
                }
                (callItem as ChatItem.PhoneCallMessage).accepted = true
                navigationEvents.d(EpisodeViewModel.ViewState.Content.ChatContent.ChatMessages(getHistory(), 2))
            }
        }

        override fun openSubItem(contentItemId: String) {
            // Uses the last message with this id and passes its sub-item to navigationEvents, if
            // it has one.
            val contentItem = chatItem.messages.values.lastOrNull { it.id == contentItemId }
            contentItem?.subItem?.let {
                emitSubItemClicked(it)
            }
        }

        // Rebuilds the already read messages up to the saved item.
        private fun collectChain(
            chain: ChatNavigator,
            items: Map<String, NavigationItem>,
            nextItemId: String?
        ) {
            // Recursion ends at a null id, at a message not in this chat, at an unanswered choice,
            // at the saved message, or at a node without navigation.
            if (nextItemId == null) {
                return
            }
            val message = chain.chatItem.messages[nextItemId] ?: return
            val sender = chain.chatItem.users[message.senderId]
            val historyItem = chain.chatItem.choices[nextItemId]
            // An unanswered choice cannot be replayed. If the chain already has history, the
            // position moves back to its last item so that next() resumes from there.
            if (message.subItem?.type == SubItem.Type.Choice && historyItem == null) {
                val lastItem = chain.getHistory().lastOrNull()
                if (lastItem != null) {
                    chain.currentItemId = lastItem.itemId()
                    return
                }
            }
            // Items rebuilt here are read-only, so they are not animated and do not count toward
            // stepCount.
            chain.items.add(chain.createChatState(message, sender, true))
            if (message.id == chain.currentItemId) {
                return
            }
            val transitions = items[nextItemId]?.transitions
            if (transitions != null) {
                if (transitions.size > 1) {
                    // Branching nodes follow the recorded choice index, which assumes that a
                    // history entry exists for every branching node on the saved path.
                    collectChain(chain, items, transitions[historyItem!!.choiceIndex].targetId)
                } else {
                    collectChain(chain, items, transitions.first().targetId)
                }
            }
        }

        /**
         * createChatState runs before the result is added to items, so updateBubbleState sees the
         * previous message as the last item.
         */
        private fun createChatState(
            item: ChatMessage,
            sender: ChatUser?,
            readOnly: Boolean = false,
            choice: ChatChoice? = null
        ): ChatItem {
            val chatItem = when (item.type) {
                ChatMessage.Type.Image -> {
                    // Sent for every image built, including read-only images rebuilt by
                    // collectChain.
                    analytics.sendEvent(
                        AnalyticsEvent.ChatImageShown,
                        mapOf(
                            "asset_id" to item.asset.id,
                            "item_id" to this@EpisodePresenter.currentItemId,
                            "episode_id" to episode.id
                        )
                    )
                    if (currentSender == sender) {
                        ChatItem.ReplyImageMessage(item.id, sender, item.asset).also {
                            updateBubbleState(it, sender)
                        }
                    } else {
                        ChatItem.IncomingImageMessage(item.id, sender, item.asset).also {
                            updateBubbleState(it, sender)
                        }
                    }
                }
                ChatMessage.Type.Audio -> {
                    if (currentSender == sender) {
                        ChatItem.ReplyAudioMessage(item.id, sender, item.asset, item.media.audio).also {
                            updateBubbleState(it, sender)
                        }
                    } else {
                        ChatItem.IncomingAudioMessage(item.id, sender, item.asset, item.media.audio).also {
                            updateBubbleState(it, sender)
                        }
                    }
                }
                ChatMessage.Type.Video -> {
                    if (currentSender == sender) {
                        ChatItem.ReplyVideoMessage(item.id, sender, item.asset, item.media.video).also {
                            updateBubbleState(it, sender)
                        }
                    } else {
                        ChatItem.IncomingVideoMessage(item.id, sender, item.asset, item.media.video).also {
                            updateBubbleState(it, sender)
                        }
                    }
                }
                ChatMessage.Type.Text -> {
                    createItemState(item, sender, readOnly, false)
                }
                ChatMessage.Type.Note -> {
                    ChatItem.ChatNoteItem(item.id, item.text)
                }
                ChatMessage.Type.Info -> {
                    ChatItem.ChatInfoItem(item.id, item.text)
                }
                ChatMessage.Type.Call -> {
                    ChatItem.PhoneCallMessage(
                        item.id,
                        sender,
                        item.callAccepted,
                        item.subItem?.type == SubItem.Type.AudioCall
                    ).also {
                        updateBubbleState(it, sender)
                    }
                }
                ChatMessage.Type.Choice -> {
                    // The shown text is the live choice's text. If there is none, it is the text
                    // of the recorded choice whose index matches. If neither exists, it is an
                    // empty string. The text is written back into the message itself.
                    val choiceText = if (choice == null) {
                        this.chatItem.choices[item.id]?.let { historyItem ->
                            item.subItem?.choices?.firstOrNull {
                                it.index == historyItem.choiceIndex
                            }?.text
                        } ?: ""
                    } else {
                        choice.text
                    }
                    item.text = choiceText
                    createItemState(item, sender, readOnly, true)
                }
                else -> ChatItem.UnsupportedContentItem(item.id)
            }
            // Read-only items are never animated. Live ones are, until refresh or the next message
            // clears the flag.
            chatItem.animated = !readOnly
            return chatItem
        }

        /**
         * Groups consecutive bubbles from the same sender. Example: A, A, B gives the first A
         * first and last; then the first A loses last and the second A is last but not first; then
         * B is first and last.
         */
        private fun updateBubbleState(bubble: ChatItemBubble, currentSender: ChatUser?) {
            val lastItem = items.lastOrNull()
            // A non-bubble last item, such as a note or info, starts a new group.
            if (lastItem is ChatItemBubble) {
                if (lastItem.sender() == currentSender) {
                    lastItem.setLastInGroup(false)
                }
                bubble.setLastInGroup(true)
                bubble.setFirstInGroup(lastItem.sender() != currentSender)
            } else {
                bubble.setFirstInGroup(true)
                bubble.setLastInGroup(true)
            }
        }

        private fun emitSubItemClicked(subItem: SubItem) {
            navigationEvents.d(EpisodeViewModel.ViewState.Content.ItemContent(subItem))
        }

        private fun createItemState(
            item: ChatMessage,
            sender: ChatUser?,
            readOnly: Boolean,
            isChoice: Boolean
        ): ChatItem {
            if (!readOnly) {
                stepCount++
            }
            // The prompt shows only on exactly the fifteenth live text or choice message, and only
            // when the setting is on.
            val showPrompt = settingsRepository.isMessagePromptEnabled() && stepCount == 15
            return if (currentSender == sender) {
                ChatItem.ReplyTextMessage(item.id, sender, item.effects, item.text, isChoice, showPrompt).also {
                    updateBubbleState(it, sender)
                }
            } else {
                ChatItem.IncomingTextMessage(item.id, sender, item.effects, item.text, showPrompt).also {
                    updateBubbleState(it, sender)
                }
            }
        }

        /**
         * A copy, so later changes to items do not alter history lists already passed to
         * navigationEvents.
         */
        private fun getHistory(): List<ChatItem> {
            return items.toList()
        }
    }

    /**
     * Shows notes one per next() call, mapped through notesItemMapper, and passes the whole list
     * each time.
     */
    inner class NotesNavigator(private val notesItem: ChatContent.Notes) : SubNavigator() {
        private val items = ArrayList<ChatMessageItem>()

        private var pendingSubItem: SubItem? = null
        private var finished = false
        /**
         * Same rule as in ChatNavigator, but membership is checked against notes.
         */
        private var currentItemId =
            if (episode.savedItemId.isBlank() || !notesItem.notes.containsKey(episode.savedItemId)) {
                this@EpisodePresenter.currentItemId
            } else {
                episode.savedItemId
            }

        init {
            if (currentItemId != this@EpisodePresenter.currentItemId) {
                // Takes notes in the map's iteration order up to and including the saved one.
                for (item in notesItem.notes.values) {
                    items.add(notesItemMapper.map(item))
                    if (item.id == currentItemId) {
                        break
                    }
                }
            }
        }

        override fun refresh() {

        }

        /**
         * Records the completed id for isBlockingSubItem and releases a matching pending blocker.
         */
        override fun completeSubItem(subItemId: String) {
            currentSubItemId = subItemId

            if (pendingSubItem?.id == subItemId) {
                pendingSubItem = null
            }
        }

        override fun rejectCall(subItemId: String) {
            /* no-op */
        }

        override fun asset(): Asset? {
            return notesItem.asset
        }

        override fun openAction(): EpisodeViewModel.ViewState.Action {
            return EpisodeViewModel.ViewState.Action.OpenNotes(
                notesItem.id,
                this@EpisodePresenter.currentItemId
            )
        }

        override fun finish() {
            navigationEvents.d(EpisodeViewModel.ViewState.Action.ShowEpisodeEnd(story.id, episode.title))
        }

        override fun show() {
            navigationEvents.onNext(EpisodeViewModel.ViewState.Content.RestoredContent.RestoredMessages(items.toList()))
        }

        /**
         * Always follows the first transition. Notes have no choices.
         */
        override fun next(choice: ChatChoice?) {
            fl.a_2.a.a("onNext: $choice")

            val subItem = pendingSubItem
            if (subItem != null) {
                navigationEvents.d(EpisodeViewModel.ViewState.Content.ItemContent(subItem))
                return
            }
            // Once the story is finished, every further next() only repeats the end screen.
            if (finished) {
                finish()
                return
            }

            val navigationItem = episode.navigation[currentItemId] ?: return
            val transition = navigationItem.transitions.first()

            when (transition.type) {
                NavigationTransitionItem.Type.Unknown -> {
                    fl.a_2.a.a("handleUnknownNavigation(), transition: $transition")
                }
                NavigationTransitionItem.Type.Internal -> {
                    fl.a_2.a.a("handleInternalNavigation(), transition: $transition")
                    val note = notesItem.notes[transition.targetId]
                    if (note != null) {
                        // A blocked note leaves currentItemId unchanged, as in ChatNavigator.
                        if (isBlockingSubItem(note.subItem)) {
                            val blockingItem = note.subItem
                            pendingSubItem = blockingItem
                            navigationEvents.d(EpisodeViewModel.ViewState.Content.ItemContent(blockingItem!!))
                        } else {
                            items.add(notesItemMapper.map(note))
                            navigationEvents.onNext(EpisodeViewModel.ViewState.Content.RestoredContent.RestoredMessages(items.toList()))
                            currentItemId = transition.targetId
                            saveEpisodeProgress(currentItemId)
                        }
                    }
                }
                NavigationTransitionItem.Type.Global -> {
                    fl.a_2.a.a("handleGlobalNavigation(), transition: $transition")
                    this@EpisodePresenter.currentItemId = transition.targetId
                    navigationEvents.d(getPendingAction())
                }
                NavigationTransitionItem.Type.Success -> {
                    currentItemId = transition.targetId
                    val timeSpent = (timeProvider.now().time - episode.startedAt) / 1000
                    analytics.sendEvent(
                        AnalyticsEvent.EpisodeCompleted,
                        mapOf(
                            "story_id" to episode.storyId,
                            "season_id" to episode.seasonId,
                            "episode_id" to episode.id,
                            "time_spent" to timeSpent.toString()
                        )
                    )
                    ad.r_2.J(
                        scope,
                        saveEpisodeProgressUseCase.execute(
                            EpisodeProgressUseCase.Params(episode.id, "", "", 1f),
                            { episode.progress = 1f }
                        )
                    )
                    if (hasNextEpisode()) {
                        advanceToNextEpisode()
                    } else {
                        ad.r_2.J(scope, setStoryCompletedUseCase.execute(MarkStoryViewedUseCase.Params(story.id)))
                        finish()
                        // Set only when there is no next episode, after finish has already run
                        // once.
                        finished = true
                    }
                }
                NavigationTransitionItem.Type.Fail -> {
                    fl.a_2.a.a("handleFailNavigation(), transition: $transition")
                    navigationEvents.d(EpisodeViewModel.ViewState.Action.Retry)
                }
                else -> {
                }
            }
        }

        override fun acceptCall(subItemId: String) {

        }

        override fun openSubItem(contentItemId: String) {

        }
    }

    /**
     * Shows all sequence items at once. A single precomputed transition decides what next() does.
     */
    inner class SequencesNavigator(private val sequencesItem: ChatContent.Sequence) :
        SubNavigator() {
        /**
         * All sequence items are mapped up front, and the result is cast to ArrayList so that
         * completeSubItem can replace entries.
         */
        private var items: ArrayList<SequenceItem> =
            sequencesItemMapper.mapList(sequencesItem.sequences.values, null) as ArrayList<SequenceItem>
        private val nextTransition: NavigationTransitionItem?
        private var finished = false

        init {
            // Skips internal transitions to find where the sequence leads.
            var itemId: String? = this@EpisodePresenter.currentItemId
            // Example: A is Internal to B, B is Internal to C, and C is Success. The loop stops
            // with Success. If C has no navigation entry, transition becomes null, and next() then
            // does nothing.
            var transition: NavigationTransitionItem?
            do {
                transition = episode.navigation[itemId]?.transitions?.firstOrNull()
                if (transition == null) {
                    break
                }
                itemId = transition.targetId
            } while (itemId != null && transition.type == NavigationTransitionItem.Type.Internal)
            // Saves progress for the outer content item as soon as the navigator is created.
            saveEpisodeProgress(this@EpisodePresenter.currentItemId)
            this.nextTransition = transition
        }

        override fun refresh() {

        }

        override fun completeSubItem(subItemId: String) {
            currentSubItemId = subItemId
            // Only the first item carrying this sub-item is completed. Image and Video items lose
            // the sub-item, and other types stay as they are.
            items.firstOrNull { it.subItem()?.id == subItemId }?.run {
                complete()
            }
        }

        /** A completed sub-item no longer stands on its sequence item. */
        private fun SequenceItem.complete() {
            // indexOf finds the item by equality, so the first equal entry is the one replaced.
            items[items.indexOf(this)] = when (this) {
                is SequenceItem.Image -> copy(subItem = null)
                is SequenceItem.Video -> copy(subItem = null)
                else -> this
            }
        }

        override fun rejectCall(subItemId: String) {
            /* no-op */
        }

        override fun asset(): Asset? {
            return null
        }

        override fun openAction(): EpisodeViewModel.ViewState.Action {
            // SequencesNavigator has no currentItemId of its own, so this is the outer content
            // item id.
            return EpisodeViewModel.ViewState.Action.OpenSequences(sequencesItem.id, currentItemId)
        }

        override fun finish() {
            navigationEvents.d(EpisodeViewModel.ViewState.Action.ShowEpisodeEnd(story.id, episode.title))
        }

        override fun show() {
            navigationEvents.d(EpisodeViewModel.ViewState.Content.SequenceContent.SequenceItems(items.toList()))
        }

        override fun next(choice: ChatChoice?) {
            fl.a_2.a.a("onNext: $choice")

            if (finished) {
                finish()
                return
            }

            // Null when the init walk found no transition to follow. next() is then a no-op.
            val it = nextTransition
            it ?: return

            // No Internal case here, because the init walk already skipped past Internal
            // transitions.
            when (it.type) {
                NavigationTransitionItem.Type.Success -> {
                    fl.a_2.a.a("handleSuccessNavigation(), transition: $it")
                    val timeSpent = (timeProvider.now().time - episode.startedAt) / 1000
                    analytics.sendEvent(
                        AnalyticsEvent.EpisodeCompleted,
                        mapOf(
                            "story_id" to episode.storyId,
                            "season_id" to episode.seasonId,
                            "episode_id" to episode.id,
                            "time_spent" to timeSpent.toString()
                        )
                    )
                    ad.r_2.J(
                        scope,
                        saveEpisodeProgressUseCase.execute(
                            EpisodeProgressUseCase.Params(episode.id, "", "", 1f),
                            { episode.progress = 1f }
                        )
                    )
                    if (hasNextEpisode()) {
                        advanceToNextEpisode()
                    } else {
                        ad.r_2.J(scope, setStoryCompletedUseCase.execute(MarkStoryViewedUseCase.Params(story.id)))
                        finish()
                        finished = true
                    }
                }
                NavigationTransitionItem.Type.Fail -> {
                    fl.a_2.a.a("handleFailNavigation(), transition: $it")
                    navigationEvents.d(EpisodeViewModel.ViewState.Action.Retry)
                }
                NavigationTransitionItem.Type.Unknown -> {
                    fl.a_2.a.a("handleUnknownNavigation(), transition: $it")
                }
                NavigationTransitionItem.Type.Global -> {
                    fl.a_2.a.a("handleGlobalNavigation(), transition: $it")
                    // This writes the outer currentItemId, because this class declares no field of
                    // that name.
                    currentItemId = it.targetId
                    navigationEvents.d(getPendingAction())
                }
                else -> {
                }
            }
        }

        override fun acceptCall(subItemId: String) {

        }

        override fun openSubItem(contentItemId: String) {

        }
    }

    /**
     * Used for content items that are missing or of an unknown type. It stays in navigators like
     * any other navigator, and every method except openAction does nothing.
     */
    object EmptyNavigator : SubNavigator() {
        override fun refresh() {

        }

        override fun completeSubItem(subItemId: String) {

        }

        override fun rejectCall(subItemId: String) {

        }

        override fun asset(): Asset? {
            return null
        }

        override fun openAction(): EpisodeViewModel.ViewState.Action {
            return EpisodeViewModel.ViewState.Action.Refresh
        }

        override fun finish() {

        }

        override fun show() {

        }

        override fun next(choice: ChatChoice?) {

        }

        override fun acceptCall(subItemId: String) {

        }

        override fun openSubItem(contentItemId: String) {

        }
    }

    /**
     * The contract that EpisodePresenter calls on the current content item. acceptCall, rejectCall
     * and openSubItem are reached through openNotes, openSequence and sendMessage.
     */
    abstract class SubNavigator {
        abstract fun refresh()

        abstract fun completeSubItem(subItemId: String)

        abstract fun rejectCall(subItemId: String): Unit

        abstract fun asset(): Asset?

        abstract fun openAction(): EpisodeViewModel.ViewState.Action

        abstract fun finish(): Unit

        abstract fun show(): Unit

        /**
         * The choice is null for plain taps. In ChatNavigator a non-null choice is recorded for
         * the node reached and steers the following call.
         */
        abstract fun next(choice: ChatChoice?)

        abstract fun acceptCall(subItemId: String)

        abstract fun openSubItem(contentItemId: String)
    }
}
