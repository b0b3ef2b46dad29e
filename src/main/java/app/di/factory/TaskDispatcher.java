/*
 * Gathers many small callbacks in one class: each interface method casts first and second to the
 * types its body needs, and the methods with several bodies switch on caseId to pick one. The
 * bodies build per-track selection entries for a renderer's track group, forward calls to cb.b_2
 * listeners, update a sequence's progress bar, load stored events and their metadata from SQLite,
 * record remote-config fetch outcomes and launch a review flow. Methods without a switch ignore
 * caseId. The only state is the three final fields, so a caller must pair caseId and the two
 * objects with the method it will invoke.
 */
package app.di.factory;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.widget.ProgressBar;

import com.veltelio.after11pm.presentation.content.sequences.fragment.SequenceFragment;
import com.veltelio.after11pm.presentation.feed.adapter.controller.FeedController;
import com.veltelio.after11pm.presentation.settings.fragments.SettingsFragment;
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.dispatch.CallbackAdapter;
import app.callbacks.CallbackInstances;
import app.feed.FeedItem;
import app.feedmodels.FeedCardModel;
import app.feedmodels.FeedItemModel;
import app.history.HistoryItem;
import app.sequences.SequenceItem;

public final class TaskDispatcher implements ii.d_2, ii.c_2, com.airbnb.epoxy.o0_2, ee.c_2, q9.g_2.a_2, v9.h_2.a_2, ya.a_2.a_3, xa.m_2.a_2, tc.m_2.a_2, tc.m_2.b_2, qc.e.g_2.a_2, yg.a_2.a_3, ma.h_2, ee.a_2 {
    // Selects which of the bundled callback bodies runs.
    public final int caseId;
    /**
     * first and second have no fixed type; each body casts them, and a wrong pairing fails with
     * ClassCastException at that cast.
     */
    public final Object first;
    public final Object second;

    public TaskDispatcher(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final List a(int rendererIndex, cc.d0_2 group, int[] formatSupport) {
        // Case 19 builds one qc.e.f_2 per track using the language in second. Every other caseId
        // builds qc.e.h_2 entries that also carry mixedSupport and a size check.
        switch (caseId) {
            case 19: {
                qc.e.c_2 parameters = (qc.e.c_2) first;
                String language = (String) second;
                com.google.common.collect.f0_2<Integer> ordering = qc.e.i;
                com.google.common.collect.p.b_2 emptyMarker = com.google.common.collect.p.t;
                com.google.common.collect.v_2.c(4, "initialCapacity");
                // The array starts with room for 4 and grows as needed, so any track count works;
                // only the first count slots go into the result.
                Object[] items = new Object[4];
                int trackIndex = 0;
                int count = 0;
                // group.s bounds the loop, so formatSupport and group.v need at least that many
                // entries or indexing throws.
                while (trackIndex < group.s) {
                    int support = formatSupport[trackIndex];
                    qc.e.f_2 info = new qc.e.f_2(rendererIndex, group, trackIndex, parameters, support, language);
                    int newCount = count + 1;
                    if (items.length < newCount) {
                        // The new length comes from n_2.b_2.a, given the current length and the
                        // count that must fit.
                        items = Arrays.copyOf(items, com.google.common.collect.n_2.b_2.a(items.length, newCount));
                    }
                    items[count] = info;
                    trackIndex++;
                    count = newCount;
                }
                return com.google.common.collect.p.o(items, count);
            }
            default: {
                qc.e.c_2 parameters = (qc.e.c_2) first;
                int[] mixedSupports = (int[]) second;
                com.google.common.collect.f0_2<Integer> ordering = qc.e.i;
                // mixedSupport is looked up once by renderer index and stored in every entry of
                // this group.
                int mixedSupport = mixedSupports[rendererIndex];
                int maxWidth = parameters.A;
                int maxHeight = parameters.B;
                boolean orientationMayChange = parameters.C;
                int maxPixels;
                // A size limit exists only when both max width and max height are set. If either
                // is Integer.MAX_VALUE, maxPixels stays at MAX_VALUE and every track later passes
                // the size check.
                if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    // Finds the smallest pixel count among tracks that reach at least 98% of the
                    // viewport-fitted size in both dimensions. Tracks whose width or height is not
                    // positive are skipped.
                    for (int trackIndex = 0; trackIndex < group.s; trackIndex++) {
                        com.google.android.exoplayer2.n_2 format = group.v[trackIndex];
                        int width = format.I;
                        if (width > 0) {
                            int height = format.J;
                            if (height > 0) {
                                int viewportHeight;
                                int viewportWidth;
                                // Swap the viewport when the track's orientation differs from it
                                if (orientationMayChange && (width > height ? 1 : 0) != (maxWidth > maxHeight ? 1 : 0)) {
                                    viewportHeight = maxWidth;
                                    viewportWidth = maxHeight;
                                } else {
                                    viewportWidth = maxWidth;
                                    viewportHeight = maxHeight;
                                }
                                // Cross-multiplying compares aspect ratios without division:
                                // scaledWidth >= scaledHeight means the track is at least as wide
                                // for its height as the viewport.
                                int scaledWidth = width * viewportHeight;
                                int scaledHeight = height * viewportWidth;
                                Point point;
                                if (scaledWidth >= scaledHeight) {
                                    int sdkInt = tc.a0_2.a;
                                    // Keeps the viewport width and rounds the height up. For
                                    // example, a 1920x1080 track in a 1280x1280 viewport gives
                                    // 2457600 >= 1382400, so the point is 1280 by ceil(1382400 /
                                    // 1920) = 720.
                                    int fittedHeight = (scaledHeight + width - 1) / width;
                                    point = new Point(viewportWidth, fittedHeight);
                                } else {
                                    int sdkInt = tc.a0_2.a;
                                    // Taller tracks keep the viewport height and round the width
                                    // up the same way.
                                    int fittedWidth = (scaledWidth + height - 1) / height;
                                    point = new Point(fittedWidth, viewportHeight);
                                }
                                int formatWidth = format.I;
                                int formatHeight = format.J;
                                int pixels = formatWidth * formatHeight;
                                // The 0.98 factor admits tracks up to 2% under the fitted point:
                                // for 1280x720, a track needs at least 1254x705 after truncation.
                                if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                com.google.common.collect.p.b_2 emptyMarker = com.google.common.collect.p.t;
                com.google.common.collect.v_2.c(4, "initialCapacity");
                Object[] items = new Object[4];
                int trackIndex = 0;
                int count = 0;
                while (trackIndex < group.s) {
                    com.google.android.exoplayer2.n_2 format = group.v[trackIndex];
                    int width = format.I;
                    int height;
                    int pixelCount;
                    // Height is read only when width is known; -1 in either dimension marks the
                    // size as unknown.
                    if (width != -1 && (height = format.J) != -1) {
                        pixelCount = width * height;
                    } else {
                        pixelCount = -1;
                    }
                    // Without a limit every track passes. With one, an unknown size fails and a
                    // size equal to maxPixels passes.
                    boolean withinMaxSize = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    int support = formatSupport[trackIndex];
                    qc.e.h_2 info = new qc.e.h_2(rendererIndex, group, trackIndex, parameters, support, mixedSupport, withinMaxSize);
                    int newCount = count + 1;
                    if (items.length < newCount) {
                        items = Arrays.copyOf(items, com.google.common.collect.n_2.b_2.a(items.length, newCount));
                    }
                    items[count] = info;
                    trackIndex++;
                    count = newCount;
                }
                return com.google.common.collect.p.o(items, count);
            }
        }
    }

    /**
     * Sets the bar registered for this sequence item to the float truncated toward zero, so 42.9
     * becomes 42. If the lookup returns null, the update is dropped.
     */
    @Override
    public final void accept(Object o) {
        SequenceFragment fragment = (SequenceFragment) first;
        SequenceItem sequenceItem = (SequenceItem) second;
        Float progress = (Float) o;
        sj.h_2.f(fragment, "this$0");
        sj.h_2.f(sequenceItem, "$sequenceItem");
        ProgressBar bar = (SmoothProgressBar) fragment.progressBars.get(sequenceItem);
        if (bar != null) {
            bar.setProgress((int) progress.floatValue());
        }
    }

    /**
     * obj is the cb.b_2 listener to notify; caseId picks which of its methods run.
     */
    @Override
    public final void b(Object obj) {
        switch (this.caseId) {
            case 11:
                ((cb.b_2) obj).z0();
                return;
            case 12:
                // Case 12 calls p0() and then M0() on the same listener, in that order.
                cb.b_2 listener = (cb.b_2) obj;
                listener.p0();
                listener.M0();
                return;
            case 14:
                ((cb.b_2) obj).H0();
                return;
            case 15:
                ((cb.b_2) obj).I();
                return;
            case 16:
                ((cb.b_2) obj).L();
                return;
            case 17:
                ((cb.b_2) obj).b0();
                return;
            default:
                // Any caseId not listed sends the uc.p held in second to c() and then calls I0().
                uc.p videoSize = (uc.p) this.second;
                cb.b_2 sizeListener = (cb.b_2) obj;
                sizeListener.c(videoSize);
                int width = videoSize.s;
                sizeListener.I0();
                return;
        }
    }

    /**
     * Passes the same value to the first callback and then to the second; if the first throws, the
     * second is not reached.
     */
    @Override
    public final void c(yg.b_2 value) {
        yg.a_2.a_3 firstCallback = (yg.a_2.a_3) this.first;
        yg.a_2.a_3 secondCallback = (yg.a_2.a_3) this.second;
        qc.j_2 shared = ag.q_2.c;
        firstCallback.c(value);
        secondCallback.c(value);
    }

    /**
     * Case 7 returns what uploader.c.D gives for the context in second. Case 8 passes the iterable
     * in second to uploader.c.n and returns null. Any other caseId reports one count per map key
     * and returns null.
     */
    @Override
    public final Object d() {
        switch (this.caseId) {
            case 7:
                wa.i_2 uploader = (wa.i_2) this.first;
                return uploader.c.D((pa.q_2) this.second);
            case 8:
                wa.i_2 eventUploader = (wa.i_2) this.first;
                eventUploader.c.n((Iterable) this.second);
                return null;
            default:
                wa.i_2 payloadUploader = (wa.i_2) this.first;
                Map counts = (Map) this.second;
                Objects.requireNonNull(payloadUploader);
                // Keys must be Strings and values non-null Integers, since each value is unboxed
                // with intValue().
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    payloadUploader.i.a(((Integer) entry.getValue()).intValue(), ta.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Stores source and file on slave before running its pending runnable, so the runnable sees
     * both set. With no runnable, the values are only stored.
     */
    @Override
    public final void e(File file) {
        w9.c_2.b_2 slave = (w9.c_2.b_2) this.first;
        w9.b_2 source = (w9.b_2) this.second;
        sj.h_2.f(slave, "$slave");
        sj.h_2.f(file, "file");
        slave.g = source;
        slave.f = file;
        Runnable runnable = slave.h;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Exactly one of completion.c or completion.d is called: the exception when it is non-null,
     * otherwise the result held in second.
     */
    @Override
    public final void f(Exception exception) {
        ee.h_2 completion = (ee.h_2) this.first;
        fg.x_2 result = (fg.x_2) this.second;
        if (exception != null) {
            completion.c(exception);
        } else {
            completion.d(result);
        }
    }

    /**
     * Pairs flags with collector.w in a new cb.b_2.b_3 and hands it, with the player from second,
     * to the listener passed as obj.
     */
    @Override
    public final void g(Object obj, tc.i_2 flags) {
        cb.x_2 collector = (cb.x_2) this.first;
        com.google.android.exoplayer2.w_2 player = (com.google.android.exoplayer2.w_2) this.second;
        ((cb.b_2) obj).G0(player, new cb.b_2.b_3(flags, collector.w));
    }

    /**
     * Forwards to FeedController.onModelEvent with the controller and feed item from the fields,
     * and the bound model, holder and position from the caller.
     */
    @Override
    public final void h(com.airbnb.epoxy.s_2 model, Object boundObject, int position) {
        FeedController.onModelEvent((FeedController) first, (FeedItem) second, (FeedItemModel) model, (FeedCardModel.Holder) boundObject, position);
    }

    /**
     * Both branches return the same task they were given, so this callback acts only through side
     * effects.
     */
    @Override
    public final Object i(ee.g_2 task) {
        switch (this.caseId) {
            case 24:
                eh.z deduplicator = (eh.z) this.first;
                String key = (String) this.second;
                synchronized (deduplicator) {
                    // Removal happens under the deduplicator's own lock, so it does not interleave
                    // with other code that locks the same object.
                    deduplicator.b.remove(key);
                }
                break;
            default:
                com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.first;
                Date fetchTime = (Date) this.second;
                int[] backoffMinutes = com.google.firebase.remoteconfig.internal.a_2.j;
                Objects.requireNonNull(fetchHandler);
                // Success stores status -1 with the fetch time in milliseconds. A throttled
                // failure stores 2 and any other failure stores 1; a failed task with no exception
                // writes nothing.
                if (task.p()) {
                    com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                    // Each write holds metadata.b, which keeps concurrent updates to the same
                    // metadata from interleaving.
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                    }
                } else {
                    Exception error = task.k();
                    if (error != null) {
                        if (error instanceof FirebaseRemoteConfigFetchThrottledException) {
                            com.google.firebase.remoteconfig.internal.b_2 throttledMetadata = fetchHandler.g;
                            synchronized (throttledMetadata.b) {
                                throttledMetadata.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            com.google.firebase.remoteconfig.internal.b_2 failedMetadata = fetchHandler.g;
                            synchronized (failedMetadata.b) {
                                failedMetadata.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;
        }
        return task;
    }

    /**
     * caseId 0 and 1 serve the episode use cases. Any other value loads the stored events of a
     * transport context from a SQLite database passed as obj.
     */
    @Override
    public final Object apply(Object obj) {
        int caseId = this.caseId;
        int index = 0;
        switch (caseId) {
            case 0:
                LoadEpisodeUseCase loadEpisodeUseCase = (LoadEpisodeUseCase) this.first;
                LoadEpisodeUseCase.LoadEpisodeParams loadEpisodeParams = (LoadEpisodeUseCase.LoadEpisodeParams) this.second;
                List list = (List) obj;
                sj.h_2.f(loadEpisodeUseCase, "this$0");
                sj.h_2.f(loadEpisodeParams, "$params");
                sj.h_2.f(list, "assets");
                // The assets are not walked here; the list, use case and params go into an
                // ActionBundle with selector 0, which ri.c_2 wraps.
                ActionBundle action = new ActionBundle(list, loadEpisodeUseCase, loadEpisodeParams, 0);
                return new ri.c_2<>(action);
            case 1:
                EpisodeUseCase.EpisodeParams episodeParams = (EpisodeUseCase.EpisodeParams) this.first;
                EpisodeUseCase episodeUseCase = (EpisodeUseCase) this.second;
                HistoryItem historyItem = (HistoryItem) obj;
                sj.h_2.f(episodeParams, "$params");
                sj.h_2.f(episodeUseCase, "this$0");
                sj.h_2.f(historyItem, "historyItem");
                Set keySet = episodeParams.episode.assets.keySet();
                // The float cast makes this real division: hj.l_2.M giving 2 over 4 keys yields
                // 0.5, not 0. An empty key set yields NaN or an infinity instead of throwing.
                float progress = (float) hj.l_2.M(keySet, historyItem.assetId) / keySet.size();
                // The result combines markAssetViewed for the asset with saveProgress for its
                // story, episode and asset.
                return episodeUseCase.progressRepository.markAssetViewed(historyItem.assetId).b(episodeUseCase.progressRepository.saveProgress(historyItem.storyId, historyItem.episodeId, historyItem.assetId, progress));
            default:
                xa.m_2 store = (xa.m_2) this.first;
                pa.q_2 transportContext = (pa.q_2) this.second;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                ma.b_2 defaultEncoding = xa.m_2.x;
                Objects.requireNonNull(store);
                // events is passed to the first query's row handler and read afterwards. If
                // contextId is null, no query runs and the list stays empty.
                ArrayList events = new ArrayList<>();
                Long contextId = store.v(database, transportContext);
                if (contextId != null) {
                    // Selects events whose context_id matches, with the row limit taken from
                    // store.v.c().
                    xa.m_2.S(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, (String) null, (String) null, (String) null, String.valueOf(store.v.c())), new ActionBundle(store, events, transportContext));
                }
                HashMap metadataByEvent = new HashMap<>();
                // Joins each event's b() value with commas: values 3, 7 and 9 give "event_id IN
                // (3,7,9)", and with no events the text is "event_id IN ()".
                StringBuilder selection = new StringBuilder("event_id IN (");
                while (index < events.size()) {
                    selection.append(((xa.i_2) events.get(index)).b());
                    if (index < events.size() - 1) {
                        selection.append(',');
                    }
                    index++;
                }
                selection.append(')');
                // metadataByEvent is passed to the metadata row handler (CallbackAdapter selector
                // 21) and read below as a map from b() values to sets of xa.m_2.b_2 pairs.
                xa.m_2.S(database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), (String[]) null, (String) null, (String) null, (String) null), new CallbackAdapter(metadataByEvent, 21));
                // ListIterator.set swaps each event in place, so order is kept; events with no
                // metadata stay as they were.
                ListIterator iterator = events.listIterator();
                while (iterator.hasNext()) {
                    xa.i_2 event = (xa.i_2) iterator.next();
                    if (metadataByEvent.containsKey(event.b())) {
                        pa.m_2.a_2 eventBuilder = event.a().j();
                        for (xa.m_2.b_2 metadata : (Set<xa.m_2.b_2>) metadataByEvent.get(event.b())) {
                            eventBuilder.b(metadata.a, metadata.b);
                        }
                        // The replacement keeps the original's b() and c() and takes the rebuilt
                        // event carrying every metadata name/value pair.
                        iterator.set(new xa.b_2(event.b(), event.c(), eventBuilder.c()));
                    }
                }
                return events;
        }
    }

    /**
     * Calls q9.b_2.a.a(appId) only when settings is non-null with f set and m9.b0.g.a() returns
     * true. Any Throwable from either guarded block goes to ga.a_2.a instead of escaping.
     */
    public final void j() {
        ba.h_2 settings = (ba.h_2) this.first;
        String appId = (String) this.second;
        q9.b_2 manager = q9.b_2.a;
        // The whole body is skipped when ga.a_2.b returns true for q9.b_2.
        if (!ga.a_2.b(q9.b_2.class)) {
            try {
                sj.h_2.f(appId, "$appId");
                boolean enabled = false;
                boolean featureOn = settings != null && settings.f;
                m9.j_2 sdk = m9.j_2.a;
                m9.b0 userSettings = m9.b0.a;
                if (!ga.a_2.b(m9.b0.class)) {
                    try {
                        userSettings.d();
                        // If this block is skipped or throws, enabled stays false and the call
                        // below is not made.
                        enabled = m9.b0.g.a();
                    } catch (Throwable error) {
                        ga.a_2.a(error, m9.b0.class);
                    }
                }
                if (featureOn && enabled) {
                    q9.b_2.a.a(appId);
                }
            } catch (Throwable error) {
                ga.a_2.a(error, q9.b_2.class);
            }
        }
    }

    /**
     * Case 4 launches the review flow when the task succeeds, prints the stack trace of a
     * failure's exception, and otherwise returns quietly. Every other caseId forwards the task
     * with the stored intent to eh.i_2.a.
     */
    @Override
    public final void l(ee.g_2 task) {
        switch (this.caseId) {
            case 4:
                of.e reviewManager = (of.e) this.first;
                SettingsFragment settingsFragment = (SettingsFragment) this.second;
                sj.h_2.f(reviewManager, "$manager");
                sj.h_2.f(settingsFragment, "this$0");
                sj.h_2.f(task, "task");
                if (task.p()) {
                    of.a_2 reviewInfo = (of.a_2) task.l();
                    ee.g_2 reviewFlow = reviewManager.a(settingsFragment.W(), reviewInfo);
                    sj.h_2.e(reviewFlow, "manager.launchReviewFlow…reActivity(), reviewInfo)");
                    // The flow's task gets CallbackInstances.COMPLETE_LISTENER; its result is not
                    // read here.
                    reviewFlow.b(CallbackInstances.COMPLETE_LISTENER);
                    return;
                }
                Throwable error = task.k();
                if (error != null) {
                    error.printStackTrace();
                    return;
                }
                return;
            default:
                eh.i_2.a((eh.i_2) this.first, (Intent) this.second, task);
                return;
        }
    }
}
