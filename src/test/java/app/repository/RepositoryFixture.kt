/*
 * Assembles a StoriesRepositoryImpl the way the root component does, over a StoryServer on a free
 * port, a fresh database, recorded analytics and a settable clock. RepositoryFixture builds the
 * API client and the local store in init, then passes both with the full mapper graph to the
 * repository. Tests use repository together with executor and scope, move time by assigning now,
 * and call close at the end. awaitUseCase and firstValue block on a CountDownLatch that either
 * callback releases, and they rethrow a reported failure on the test thread.
 */
package app.repository

import android.content.Context
import api.StoryApi
import app.analytics2.AnalyticsEvent
import app.asset.DensityResolver
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.db.DateConverter
import app.di2.RootFactory
import app.di2.StoriesApiHolder
import app.media.MediaFactory
import app.mapper2.*
import app.provider.ApiFactory
import app.provider.AppProviderFactory
import app.provider.AuthInterceptor
import app.provider.DaoFactory
import app.provider.DatabaseFactory
import app.provider.UserSession
import app.time.TimeProvider
import app.tracking.Analytics
import com.veltelio.after11pm.data.db.StoriesDatabase
import com.veltelio.after11pm.data.db.openDatabase
import com.veltelio.after11pm.R
import com.veltelio.after11pm.stub.StoryServer
import image.ImageLoader
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Interceptor
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/** Records what the app reports, in place of the analytics trackers. */
class RecordingAnalytics : Analytics {
    /**
     * Events are kept in arrival order; the extra map is dropped.
     */
    val events = mutableListOf<AnalyticsEvent>()
    val exceptions = mutableListOf<Throwable>()
    override fun trackEvent(event: AnalyticsEvent, extra: Map<String, String>) { events += event }
    override fun recordException(exception: Throwable) { exceptions += exception }
    override fun log(priority: Int, message: String) = Unit
}

/**
 * The story server stand-in, the API client and the database, joined into the stories repository
 * with the arguments the root component passes (AppComponent.getStoriesRepository, RootFactory).
 */
class RepositoryFixture {
    val server: StoryServer = StoryServer.start(0)
    val session = UserSession(server.baseUrl(), RuntimeEnvironment.getApplication().getString(R.string.api_token))
    val database: StoriesDatabase = openDatabase()
    val analytics = RecordingAnalytics()
    /**
     * timeProvider reads this field on each call, so assigning a new Date moves the clock for the
     * code under test; it starts 1,000,000 ms after the epoch.
     */
    var now = Date(1_000_000)
    val timeProvider = object : TimeProvider { override fun now() = now }
    val context: Context = RuntimeEnvironment.getApplication()
    val api: StoryApi
    val local: app.di2.StoriesRepository
    val repository: StoriesRepositoryImpl
    val executor = PoolExecutor()
    /**
     * trampoline runs work on the subscribing thread instead of moving it to another one.
     */
    val scope = object : ScopeProvider { override val scope = Schedulers.trampoline() }

    init {
        val moshi = AppProviderFactory(ImageLoader(), 1)
        val interceptors = dj.a_2 { LinkedList<Interceptor>(listOf(AuthInterceptor(session))) }
        val client = ApiFactory(session, interceptors, 1)
        // The same two-step ApiFactory build as in FeedAndStoryMappingTest, ending in a cast to
        // StoryApi.
        api = ApiFactory(session, dj.a_2 { MediaFactory(session, moshi, client).get() }, 0).get() as StoryApi
        // Every store provider below reads this one database instance.
        val db = dj.a_2 { database }
        val converter = DateConverter()
        // RootFactory takes the store providers typed, and its result is cast to the local
        // StoriesRepository.
        local = RootFactory(
            typed(DaoFactory(converter, db, 0)), typed(DaoFactory(converter, db, 6)), typed(DatabaseFactory(converter, db, 0)),
            typed(DaoFactory(converter, db, 4)), typed(DaoFactory(converter, db, 1)), typed(DaoFactory(converter, db, 2)),
            typed(DatabaseFactory(converter, db, 5)), typed(DaoFactory(converter, db, 5)), typed(DatabaseFactory(converter, db, 2)),
            typed(DatabaseFactory(converter, db, 1)), db, dj.a_2<Analytics> { analytics }, dj.a_2<TimeProvider> { timeProvider },
            dj.a_2 { DensityResolver(context) }
        ).get() as app.di2.StoriesRepository
        // The repository gets the local store, the API and one mapper per concern; the episode
        // mapper graph matches the one FeedAndStoryMappingTest builds by hand.
        repository = StoriesRepositoryImpl(local, StoriesApiHolder(api),
            UserMapper(),
            HomeSectionMapper(ContentGroupMapper(), ContentGroupItemMapper(), ReadingListMapper()),
            AssetDetailsMapper(AssetDomainMapper()),
            ContentMapper(AssetDomainMapper()),
            FeedbackMapper(),
            SeasonDetailsMapper(AssetDomainMapper(), StoryMapper3(EpisodeMapper2(), AssetDomainMapper()), EpisodeMapper2()),
            EpisodeDetailsMapper(
                EpisodeItemMapper(
                    ChatMapper(
                        ChatMessageMapper(subItemMapper(), AssetDomainMapper(), ChoiceMapper(), ChatChoiceMapper(), EpisodeMapper(AssetDomainMapper())),
                        ChatSummaryMapper(AssetDomainMapper()), ItemDetailsMapper(), AssetDomainMapper()
                    ),
                    SequenceMapper(ChatStepMapper(subItemMapper(), AssetDomainMapper())),
                    NoteBlockMapper(SubItemWrapperMapper(subItemMapper()), AssetDomainMapper())
                ),
                NavigationMapper(NavigationTransitionItemMapper())
            ),
            ItemDetailsMapper(), LabelMapper(), AssetDomainMapper()
        )
    }

    /**
     * Each call builds a new instance, so its three users do not share one.
     */
    private fun subItemMapper() = SubItemMapper2(AssetPairMapper(AssetDomainMapper(), ChoiceMapper()), TitleMapper())

    fun close() {
        // Stops the pool from taking new use cases before the database closes; shutdown does not
        // wait for one already running.
        executor.pool.shutdown()
        database.close()
        server.stop()
    }
}

/** The root component's provider ids give the stores untyped; the repository's factory takes them typed. */
@Suppress("UNCHECKED_CAST")
fun <T> typed(provider: Provider<*>): dj.a_2<T> = dj.a_2 { provider.get() as T }

/** The thread use cases run on (Room refuses the main thread). */
class PoolExecutor : DispatchingExecutor() {
    /**
     * A single thread, so use cases queued here run one at a time in submission order.
     */
    val pool = Executors.newSingleThreadExecutor()
    override fun execute(command: Runnable) = pool.execute(command)
}

/** Waits for a use case run through execute(onSuccess, onFailure); its failure is thrown here. */
fun awaitUseCase(run: (done: () -> Unit, failed: (Throwable) -> Unit) -> Unit) {
    // Either callback releases the latch, and a failure is stored first so it can be rethrown
    // after await.
    val latch = CountDownLatch(1)
    var error: Throwable? = null
    run({ latch.countDown() }, { error = it; latch.countDown() })
    // Gives up after 20 seconds with IllegalStateException.
    check(latch.await(20, TimeUnit.SECONDS)) { "use case did not finish" }
    // countDown happens-before the return from await, so an error written on the pool thread is
    // visible here.
    error?.let { throw it }
}

/** The first value a use case delivers. */
fun <T> firstValue(run: (onValue: (T) -> Unit, failed: (Throwable) -> Unit) -> Unit): T {
    val latch = CountDownLatch(1)
    var value: T? = null
    var error: Throwable? = null
    // Only the first value is kept; once the latch is at 0, later values are ignored.
    run({ if (latch.count > 0) { value = it; latch.countDown() } }, { error = it; latch.countDown() })
    check(latch.await(20, TimeUnit.SECONDS)) { "use case gave no value" }
    error?.let { throw it }
    // Reached only after a value arrived, because a failure was thrown above; a null value is
    // returned as it is when T is nullable.
    @Suppress("UNCHECKED_CAST")
    return value as T
}
