package feed

import app.settings2.ContentSettings

/** The name the feed and the story filter give the content settings; its implementation is also this type. */
interface FeedSettings : ContentSettings
