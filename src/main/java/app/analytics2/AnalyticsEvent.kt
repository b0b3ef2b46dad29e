/*
 * Maps each analytics event to a numeric code and the string name it is sent under. Declaration
 * order does not follow the codes. The codes fall in blocks with gaps (1–5, 16–18, 31–36, 51–70,
 * 81–86, 101–108, 121–122, 136–138, 161–163, 181–184, 191–195). No two entries share a code.
 */
package app.analytics2

// Analytics events, each with a numeric code and an event name.
enum class AnalyticsEvent(val code: Int, val eventName: String) {

    /**
     * Code and ordinal differ. LaunchFirstTime has ordinal 0 and code 1, while Launch, declared
     * next, has ordinal 1 but code 4. A value taken from ordinal shifts when entries are
     * reordered; code does not.
     */
    LaunchFirstTime(1, "Launch_first_time"),

    Launch(4, "Launch"),

    SessionStart(2, "Session_start"),

    SessionEnd(3, "Session_end"),

    UpdateRequiredClicked(5, "Update_required_clicked"),

    SettingsViewed(16, "Settings_viewed"),

    ClearCacheButtonClicked(17, "Clear_cache_button_clicked"),

    ClearCacheConfirmed(18, "Clear_cache_confirmed"),

    FeedViewed(31, "Feed_viewed"),

    StoryPreviewViewed(32, "Story_preview_viewed"),

    StoryPreviewClicked(33, "Story_preview_clicked"),

    BannerViewed(34, "Banner_viewed"),

    BannerClicked(35, "Banner_clicked"),

    SeeAllGroupClicked(36, "See_all_group_clicked"),

    StoryDescriptionViewed(51, "Story_description_viewed"),

    StoryDescriptionStartClicked(65, "Story_description_start_clicked"),

    StoryDescriptionContinueClicked(66, "Story_description_continue_clicked"),

    StoryDescriptionCloseClicked(67, "Story_description_close_clicked"),

    StoryDescriptionRetryStoryClicked(68, "Story_description_retry_story_clicked"),

    StoryDescriptionRetryCoverClicked(69, "Story_description_retry_cover_clicked"),

    StoryDescriptionStartOverClicked(70, "Story_description_start_over_clicked"),

    /**
     * The episodes-menu codes skip values (52, 54, 56, 57, 59, 60, 62) and sit between 51 and the
     * story-description codes 65–70. A new entry has to be checked against every code in the enum,
     * not just its neighbours.
     */
    EpisodesMenuViewed(52, "Episodes_menu_viewed"),
    EpisodesMenuStartClicked(54, "Episodes_menu_start_clicked"),
    EpisodesMenuContinueClicked(56, "Episodes_menu_continue_clicked"),
    EpisodesMenuCloseClicked(57, "Episodes_menu_close_clicked"),
    EpisodesMenuRetryStoryClicked(59, "Episodes_menu_retry_story_clicked"),
    EpisodesMenuStartOverClicked(60, "Episodes_menu_start_over_clicked"),
    EpisodesMenuDownloadClicked(62, "Episodes_menu_download_clicked"),

    /**
     * eventName is not always the constant name split at capitals: StartOverPopupViewed sends
     * Startover_popup_viewed. The sent name has to be read from eventName, not rebuilt from the
     * constant.
     */
    StartOverPopupViewed(63, "Startover_popup_viewed"),

    StartOverPopupConfirmed(64, "Startover_popup_confirmed"),

    EpisodeStarted(81, "Episode_started"),

    EpisodeCompleted(82, "Episode_completed"),

    EpisodeClosed(83, "Episode_closed"),

    ReadNextEpisodeClicked(84, "Read_next_episode_clicked"),

    ChatItemShown(85, "Chat_item_shown"),

    EpisodeContinued(86, "Episode_continued"),

    ChatStarted(101, "Chat_started"),

    ChatFinished(102, "Chat_finished"),

    ChatImageShown(103, "Chat_image_shown"),

    ChatImageSeen(104, "Chat_image_seen"),

    ChatAvatarClicked(105, "Chat_avatar_clicked"),

    ChatHeaderAvatarClicked(106, "Chat_header_avatar_clicked"),

    CharacterProfileShown(107, "Character_profile_shown"),

    CharacterAvatarTooltipShown(108, "Character_avatar_tooltip_shown"),

    ExceptionIncorrectImageScale(121, "Exception_incorrect_image_scale"),

    ExceptionAdsFailedLoading(122, "Exception_ads_failed_loading"),

    AdShown(136, "Ad_shown"),

    AdViewed(137, "Ad_viewed"),

    AdClicked(138, "Ad_clicked"),

    PushNotificationPopUpAllowClicked(161, "Push_notification_pop_up_allow_clicked"),

    PushNotificationPopUpDeclineClicked(162, "Push_notification_pop_up_decline_clicked"),

    PushNotificationOpened(163, "Push_notification_opened"),

    RemoteConfigLoaded(181, "Remote_config_loaded"),

    RemoteConfigFailed(182, "Remote_config_failed"),

    ClockSyncSuccess(183, "Clock_sync_success"),

    ClockSyncFailed(184, "Clock_sync_failed"),

    DeferredDeepLinkHandled(191, "Deferred_deep_link_handled"),

    ReviewShown(192, "Review_shown"),

    ReviewWriteClicked(193, "Review_write_clicked"),

    ReviewLaterClicked(194, "Review_later_clicked"),

    ReviewSettingsClicked(195, "Review_settings_clicked")
}
