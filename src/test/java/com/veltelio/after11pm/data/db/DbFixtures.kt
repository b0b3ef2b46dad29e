/*
 * Shared database fixtures for this package's tests. openDatabase builds the database the way the
 * app does. io runs DAO calls off the test thread. Each entity builder fixes every positional
 * argument except the ids that link rows: story, season, episode, item and content, plus
 * navigation and transition. Tests can therefore join rows by id and assert on the fixed values.
 */
package com.veltelio.after11pm.data.db

import android.content.Context
import app.chatdata.EpisodeContentItemEntity
import app.chatdata.EpisodeItemEntity
import app.chatdata.NavigationItemEntity
import app.chatdata.NavigationTransitionEntity
import app.db.DateConverter
import app.provider.DatabaseFactory
import app.story.entity.AssetEntity
import app.story.entity.ChapterEntity
import app.story.entity.EpisodeEntity
import app.story.entity.StoryEntity
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.inject.Provider

/** The database as the app builds it (DatabaseFactory id 4, file "StoriesDB"). */
fun openDatabase(): StoriesDatabase =
    DatabaseFactory(DateConverter(), Provider<Context> { RuntimeEnvironment.getApplication() }, 4).get() as StoriesDatabase

/** Room refuses the main thread, which is the Robolectric test thread: run the block on another. */
fun <T> io(block: () -> T): T {
    // Each call gets a fresh single-thread executor, which the finally block shuts down even when
    // the block throws. get rethrows such a failure wrapped in ExecutionException.
    val executor = Executors.newSingleThreadExecutor()
    try {
        return executor.submit(Callable { block() }).get()
    } finally {
        executor.shutdown()
    }
}

/**
 * The tag list and the preview asset id are the values the caching test reads back.
 */
fun story(id: String, title: String = "Story $id") = StoryEntity(
    id, Date(1_000), title, 1, 1, false, false, false, 1, listOf("drama", "night"), "asset-preview"
)

fun season(id: String, storyId: String) = ChapterEntity(id, "Season", "", 1, Date(2_000), "asset-preview", "asset-cover", 1, storyId)

/**
 * The root item id is "item-1", the id the tests give their first episode item.
 */
fun episode(id: String, seasonId: String, storyId: String) = EpisodeEntity(
    id, "Episode", 1, true, Date(3_000), 0, seasonId, storyId, 1, "item-1", false, "", "", 0f, 0, false
)

/**
 * localPath and localHash default to "", meaning no local copy.
 */
fun asset(id: String, url: String = "http://127.0.0.1/$id.png", localPath: String = "", localHash: String = "") =
    AssetEntity(id, 1, url, "hash-$id", 10, 1f, localPath, localHash)

/**
 * Every item points at background asset "asset-bg", which the caching test saves and joins.
 */
fun episodeItem(id: String, episodeId: String) = EpisodeItemEntity(id, 2, "user-1", episodeId, "asset-bg")

fun contentItem(id: String, itemId: String, episodeId: String) =
    EpisodeContentItemEntity(id, "user-1", 3, false, "Hello", null, episodeId, itemId, "asset-bg", false)

fun navigation(id: String, episodeId: String) = NavigationItemEntity(id, episodeId)

/**
 * The transition's destination is "item-2", whatever navigation it belongs to.
 */
fun transition(id: String, navigationId: String) = NavigationTransitionEntity(id, 1, "item-2", navigationId)
