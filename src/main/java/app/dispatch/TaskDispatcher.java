/*
 * Implements many unrelated callback interfaces in one class whose shared static instances differ
 * only by an integer kind, and each method switches on that kind to pick its behaviour. The flush
 * callback either starts one SDK subsystem behind an ErrorReporter check or gathers stored error
 * report files, sorts them by timestamp and sends up to 1000. The apply method covers cursor and
 * database reads for the event store, picks a purchase type from a list and turns errors into
 * failed Singles. Other methods log failures, merge two purchase types or forward to player
 * listeners. Instances hold only the final kind.
 */
package app.dispatch;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;

import com.veltelio.after11pm.MainActivity;
import com.veltelio.after11pm.domain.error.UnsupportedContentStructureException;
import com.veltelio.after11pm.presentation.feed.fragments.FeedFragment;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.squareup.moshi.JsonDataException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.support.EmojiKeyHelper;
import appevents.Actions;
import appevents.EventTracker;
import appevents.SettingsListener;
import async.CompletionListener;
import async.FailureListener;
import async.PendingTask;
import billing.model.PurchaseType;
import billing2.PurchaseWrapper;
import checks.NullChecks;
import collections.Lists;
import collections.Sorting;
import core.Sdk;
import core.SdkCallback;
import eventcontext.AutoEventContext;
import eventcontext.EventContext;
import eventstore.EventStore;
import functional.BiMapper;
import functional.Mapper;
import functional.ValueConsumer;
import guard.ErrorReporter;
import httplog.RequestLogger;
import instrument.ReportStore;
import logging.AppLogger;
import notify.ListenerGroup;
import ordering.ReportComparators;
import priority.PriorityMapping;
import reports.ErrorReport;
import sdk.FeatureCheck;
import sdk.FileFilters;
import sdk.SdkUtils;
import sdk.SettingsLoader;
import singles.SingleFactory;
import sqlite.SqlDatabase;
import sqlite.SqlSource;
import startup.BackgroundInitializer;
import tracking.EventTracking;
import transform.Transform;
import transport.EventPriority;
import transport.PayloadEncoding;
import transport.ScheduleCallback;
import util.ThrowableUtils;

// Shared callback object; the behaviour of each instance is selected by its kind.
public final class TaskDispatcher
        implements Transform,
        CompletionListener,
        BiMapper,
        RequestLogger.Sink,
        Mapper,
        ValueConsumer,
        FailureListener,
        FeatureCheck.Callback,
        ScheduleCallback,
        EventStore.StoreFunction,
        com.google.android.exoplayer2.f_2.a_2,
        ListenerGroup.Event {
    /**
     * Each constant only fixes a kind value; what it does depends on which interface method the
     * caller invokes on it, so for example kind 13 loads settings in onFlush while kind 20 reads a
     * long in apply.
     */
    public static final TaskDispatcher QUERY_STATE = new TaskDispatcher(0);
    public static final TaskDispatcher IGNORE_START = new TaskDispatcher(1);
    public static final TaskDispatcher EXECUTE_TASK = new TaskDispatcher(2);
    public static final TaskDispatcher ACQUIRE_SOURCE = new TaskDispatcher(3);
    public static final TaskDispatcher REVIEW_DONE = new TaskDispatcher(4);
    public static final TaskDispatcher FLUSH_ERRORS = new TaskDispatcher(5);
    public static final TaskDispatcher DISPATCH_CACHE = new TaskDispatcher(6);
    public static final TaskDispatcher RESOLVE_STATUS = new TaskDispatcher(7);
    public static final TaskDispatcher WRAP_JSON_ERROR = new TaskDispatcher(8);
    public static final TaskDispatcher LOG_LOAD_FAILURE = new TaskDispatcher(9);
    public static final TaskDispatcher LOG_VALIDATE_FAILURE = new TaskDispatcher(10);
    public static final TaskDispatcher CONCAT_BLOBS = new TaskDispatcher(11);
    public static final TaskDispatcher READ_BLOB_ROWS = new TaskDispatcher(12);
    public static final TaskDispatcher CHECK_ROW_COUNT = new TaskDispatcher(13);
    public static final TaskDispatcher COLLECT_BLOBS = new TaskDispatcher(14);
    public static final TaskDispatcher READ_SNAPSHOTS = new TaskDispatcher(15);
    public static final TaskDispatcher HAS_ROWS = new TaskDispatcher(16);
    public static final TaskDispatcher PARSE_LOG_ROWS = new TaskDispatcher(17);
    public static final TaskDispatcher READ_EVENT_ROWS = new TaskDispatcher(18);
    public static final TaskDispatcher COUNT_PENDING = new TaskDispatcher(19);
    public static final TaskDispatcher MOVE_NEXT_ROW = new TaskDispatcher(20);
    public static final TaskDispatcher QUERY_SNAPSHOT = new TaskDispatcher(21);
    public static final TaskDispatcher ENQUEUE_TASK = new TaskDispatcher(22);
    public static final TaskDispatcher CANCEL_TASK = new TaskDispatcher(23);
    public static final TaskDispatcher ADVANCE_CURSOR = new TaskDispatcher(24);
    public static final TaskDispatcher BUILD_ALERT = new TaskDispatcher(25);
    public static final TaskDispatcher FETCH_CONFIG = new TaskDispatcher(26);
    public static final TaskDispatcher SYNC_REMOTE = new TaskDispatcher(27);
    public static final TaskDispatcher WRAP_ERRORS = new TaskDispatcher(28);
    public static final TaskDispatcher COMMIT_ACTIONS = new TaskDispatcher(29);
    /**
     * Selects the branch in every switch below; a value that a method does not list falls to that
     * method's default branch.
     */
    public final int kind;

    @Override
    public final void onFlush(boolean enabled) {
        // Kinds 13, 15, 16 and 17 each start one subsystem, but only when enabled is true and
        // ErrorReporter has not disabled that subsystem's class; every other kind sends the stored
        // error reports.
        switch (this.kind) {
            case 13:
                Sdk sdk = Sdk.INSTANCE;
                // Nothing runs when flushing is off or EventTracker is disabled in ErrorReporter;
                // a throwable from registering or loading goes to ErrorReporter.handle for
                // EventTracker instead of propagating.
                if (enabled && !ErrorReporter.isDisabled(EventTracker.class)) {
                    try {
                        SettingsLoader settingsLoader = SettingsLoader.INSTANCE;
                        SettingsListener settingsListener = new SettingsListener();
                        // Adding the listener first means it is already in
                        // SettingsLoader.callbacks when loadSettings runs.
                        SettingsLoader.callbacks.add(settingsListener);
                        SettingsLoader.loadSettings();
                        return;
                    } catch (Throwable throwable) {
                        ErrorReporter.handle(throwable, EventTracker.class);
                        return;
                    }
                }
                return;
            case 14:
                Sdk idleSdk = Sdk.INSTANCE;
                return;
            case 15:
                if (enabled) {
                    EmojiKeyHelper emojiKeyHelper = EmojiKeyHelper.INSTANCE;
                    if (!ErrorReporter.isDisabled(EmojiKeyHelper.class)) {
                        try {
                            // The inner catch drops any Exception from getting or using the
                            // executor, so only a throwable that is not an Exception, such as an
                            // Error, reaches ErrorReporter.handle.
                            try {
                                Sdk executorSdk = Sdk.INSTANCE;
                                Sdk.getExecutor().execute(Actions.REFRESH);
                                return;
                            } catch (Exception ignored) {
                                Sdk fallbackSdk = Sdk.INSTANCE;
                                return;
                            }
                        } catch (Throwable throwable) {
                            ErrorReporter.handle(throwable, EmojiKeyHelper.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 16:
                if (enabled) {
                    BackgroundInitializer initializer = BackgroundInitializer.INSTANCE;
                    if (!ErrorReporter.isDisabled(BackgroundInitializer.class)) {
                        try {
                            // The INITIALIZE action is handed to SdkUtils.runOnBackground; a
                            // throwable raised while scheduling it is reported against
                            // BackgroundInitializer.
                            SdkUtils.runOnBackground(Actions.INITIALIZE);
                            return;
                        } catch (Throwable throwable) {
                            ErrorReporter.handle(throwable, BackgroundInitializer.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 17:
                if (enabled) {
                    EventTracking tracking = EventTracking.INSTANCE;
                    if (!ErrorReporter.isDisabled(EventTracking.class)) {
                        try {
                            // The ENABLED flag is set before start is called, so it already reads
                            // true while start runs.
                            EventTracking.ENABLED.set(true);
                            EventTracking.start();
                            return;
                        } catch (Throwable throwable) {
                            ErrorReporter.handle(throwable, EventTracking.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                File[] reportFiles;
                if (enabled) {
                    Sdk reportSdk = Sdk.INSTANCE;
                    // Reports are sent only when the SDK is initialised and SdkUtils reports no
                    // restriction; otherwise the flush does nothing.
                    if (Sdk.isInitialized() && !SdkUtils.isRestricted()) {
                        int i;
                        File reportDir = ReportStore.reportDirectory();
                        // With no report directory the file list is empty, so the steps below
                        // still run and send an empty array.
                        if (reportDir == null) {
                            reportFiles = new File[0];
                        } else {
                            // Only files accepted by FileFilters.ERROR_REPORTS are read as
                            // reports.
                            reportFiles = reportDir.listFiles(FileFilters.ERROR_REPORTS);
                            NullChecks.checkExpression(reportFiles, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        }
                        ArrayList reports = new ArrayList();
                        for (File file : reportFiles) {
                            // Each file is parsed into an ErrorReport, and a report lacking a
                            // message or timestamp is left out of both the sent array and the
                            // callback list.
                            ErrorReport report = new ErrorReport(file);
                            if (report.message != null && report.timestamp != null) {
                                reports.add(report);
                            }
                        }
                        // Sorting happens before the cap below, so the BY_TIMESTAMP order decides
                        // which reports are sent: with 1500 valid files, entries 0 to 999 of the
                        // sorted list go into the array and the rest are left out of it.
                        Sorting.sortWith(reports, ReportComparators.BY_TIMESTAMP);
                        JSONArray reportArray = new JSONArray();
                        // At most 1000 reports are sent at once.
                        for (i = 0; i < reports.size() && i < 1000; i++) {
                            reportArray.put(reports.get(i));
                        }
                        // The callback is given the whole filtered list, not just the capped
                        // array, so in the 1500-file case it receives all 1500 reports although
                        // only 1000 were sent.
                        ReportStore.sendReports("error_reports", reportArray, new SdkCallback(reports, 3));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Kinds 9 and 10 log the throwable itself together with a load or validate prefix; any other
     * kind logs only the message text built from the throwable and the remote config prefix.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 9:
                Throwable loadError = (Throwable) obj;
                AppLogger.INSTANCE.logError(loadError, ThrowableUtils.appendMessage(loadError, android.support.v4.media.b_2.c("Failed to load resource: ")));
                return;
            case 10:
                Throwable validateError = (Throwable) obj;
                AppLogger.INSTANCE.logError(validateError, ThrowableUtils.appendMessage(validateError, android.support.v4.media.b_2.c("Failed to validate resource: ")));
                return;
            default:
                Throwable configError = (Throwable) obj;
                AppLogger.INSTANCE.log(ThrowableUtils.appendMessage(configError, android.support.v4.media.b_2.c("Failed to update remote config: ")));
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        boolean hasRows = false;
        switch (this.kind) {
            case 0:
                // Kinds 0, 2 and 3 delegate straight to the database or source passed in and
                // return its result.
                return ((SqlDatabase) obj).queryState();
            case 1:
                SqlDatabase database = (SqlDatabase) obj;
                return null;
            case 2:
                return ((SqlDatabase) obj).queryDetails();
            case 3:
                return ((SqlSource) obj).acquire();
            // Only the first entry's count is read: an empty list gives Unknown, count 1
            // Subscription, count 2 OneTime and any other count Unknown, so a list with counts 2
            // then 1 yields OneTime.
            case 7:
                List list = (List) obj;
                NullChecks.checkParameter(list, "it");
                if (list.isEmpty()) {
                    return PurchaseType.Unknown.INSTANCE;
                }
                if (((PurchaseWrapper) Lists.first(list)).count == 1) {
                    return PurchaseType.Subscription.INSTANCE;
                }
                return ((PurchaseWrapper) Lists.first(list)).count == 2 ? PurchaseType.OneTime.INSTANCE : PurchaseType.Unknown.INSTANCE;
            case 8:
                // Both branches return a failed Single instead of throwing; only a
                // JsonDataException is first wrapped in UnsupportedContentStructureException.
                Throwable error = (Throwable) obj;
                NullChecks.checkParameter(error, "error");
                return error instanceof JsonDataException ? SingleFactory.error(new UnsupportedContentStructureException((Exception) error)) : SingleFactory.error(error);
            case 20:
                // Reads column 0 of the next row as a long, or 0 when the cursor has no further
                // row, and boxes it as a Long.
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0);
            case 21:
                // Always throws, making the given throwable the cause of a
                // SynchronizationException, so this kind never returns a value.
                Throwable lockError = (Throwable) obj;
                PayloadEncoding lockEncoding = EventStore.DEFAULT_ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", lockError);
            case 22:
                // Builds one event context per row: column 1 is the backend name, column 2 an
                // integer priority mapped through PriorityMapping and column 3 optional Base64
                // extras; column 0 is not read.
                Cursor rowCursor = (Cursor) obj;
                PayloadEncoding rowEncoding = EventStore.DEFAULT_ENCODING;
                ArrayList arrayList = new ArrayList();
                while (rowCursor.moveToNext()) {
                    EventContext.Builder builder = EventContext.builder();
                    builder.setBackendName(rowCursor.getString(1));
                    EventPriority priority = PriorityMapping.valueOf(rowCursor.getInt(2));
                    // The cast needs EventContext.builder to return an AutoEventContext.Builder,
                    // or a ClassCastException is thrown; priority and extras are then set directly
                    // on its fields.
                    AutoEventContext.Builder autoBuilder = (AutoEventContext.Builder) builder;
                    autoBuilder.priority = priority;
                    String string = rowCursor.getString(3);
                    // A null column stays null rather than being decoded; flag 0 is
                    // Base64.DEFAULT.
                    autoBuilder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(autoBuilder.build());
                }
                return arrayList;
            case 23:
                Cursor countCursor = (Cursor) obj;
                PayloadEncoding countEncoding = EventStore.DEFAULT_ENCODING;
                // True when the cursor holds at least one row; its position is not moved.
                if (countCursor.getCount() > 0) {
                    hasRows = true;
                }
                return hasRows;
            case 24:
                // Advances once and reports whether a row was there, so for a LIMIT 1 query the
                // answer is whether any match exists.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default:
                // Concatenates column 0 of every row in cursor order: blobs of 3 and 5 bytes give
                // an 8-byte array with the second blob starting at offset 3. Every row must hold a
                // non-null blob, since its length is read.
                Cursor blobCursor = (Cursor) obj;
                PayloadEncoding blobEncoding = EventStore.DEFAULT_ENCODING;
                ArrayList blobs = new ArrayList();
                int totalLength = 0;
                while (blobCursor.moveToNext()) {
                    byte[] blob = blobCursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                // The first pass totals the lengths so the result array is allocated once at its
                // exact size before the second pass copies.
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] part = (byte[]) blobs.get(index);
                    System.arraycopy(part, 0, result, offset, part.length);
                    offset += part.length;
                }
                return result;
        }
    }

    /**
     * Kind 27 and the default each call a single method on the listener, while kind 28 passes it
     * an ExoPlaybackException built around a new ExoTimeoutException.
     */
    @Override
    public final void runVoid(Object obj) {
        switch (this.kind) {
            case 27:
                ((com.google.android.exoplayer2.w_2.c_2) obj).k();
                return;
            case 28:
                com.google.android.exoplayer2.w_2.c_2 playerListener = (com.google.android.exoplayer2.w_2.c_2) obj;
                int initMarker = com.google.android.exoplayer2.k_2.n0;
                playerListener.l(ExoPlaybackException.c(new ExoTimeoutException(1), 1003));
                return;
            default:
                ((com.google.android.exoplayer2.w_2.c_2) obj).j();
                return;
        }
    }

    /**
     * Every kind forwards the message to AppLogger after the parameter check.
     */
    @Override
    public final void logMessage(String message) {
        NullChecks.checkParameter(message, "message");
        AppLogger.INSTANCE.log(message);
    }

    /**
     * Ranks Subscription above OneTime above Unknown whatever the kind: Unknown with Subscription
     * gives Subscription, OneTime with Unknown gives OneTime, and two Unknowns give Unknown.
     */
    @Override
    public final Object map(Object obj, Object obj2) {
        PurchaseType first = (PurchaseType) obj;
        PurchaseType second = (PurchaseType) obj2;
        NullChecks.checkParameter(first, "a");
        NullChecks.checkParameter(second, "b");
        return (NullChecks.areEqual(first, PurchaseType.Subscription.INSTANCE) || NullChecks.areEqual(second, PurchaseType.Subscription.INSTANCE)) ? PurchaseType.Subscription.INSTANCE : (NullChecks.areEqual(first, PurchaseType.OneTime.INSTANCE) || NullChecks.areEqual(second, PurchaseType.OneTime.INSTANCE)) ? PurchaseType.OneTime.INSTANCE : PurchaseType.Unknown.INSTANCE;
    }

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * For every kind, rebuilds an ExoPlaybackException from the given Bundle.
     */
    @Override
    public final com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        return new ExoPlaybackException(bundle);
    }

    @Override
    public final void ignoreError(Exception exc) {
    }

    /**
     * Prints the exception's stack trace whatever the kind.
     */
    @Override
    public final void printError(Exception exc) {
        int initMarker = FeedFragment.INIT_FLAG;
        exc.printStackTrace();
    }

    @Override
    public final void onTaskDone(PendingTask task) {
        int initMarker = MainActivity.INIT_FLAG;
        NullChecks.checkParameter(task, "it");
    }
}
