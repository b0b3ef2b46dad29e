/*
 * Packs two captured values, first and second, with an integer kind, and each callback method
 * casts them to the types its kind needs. The apply method runs SQL with bound arguments, saves a
 * fetched group's stories, builds and creates a user from tracking and acquisition data, or tells
 * whether any event is stored for a context. The remaining methods forward playback callbacks,
 * handle a broadcast result, continue an in-app review, load an event batch or pass a bound story
 * card to FeedController. All three fields are final, so a runner keeps the values given at
 * construction.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.airbnb.epoxy.o0_2;
import com.veltelio.after11pm.MainActivity;
import com.veltelio.after11pm.data.api.models.feed.GroupStoriesApiModel;
import com.veltelio.after11pm.data.api.models.feed.ShortStoryApiModel;
import com.veltelio.after11pm.presentation.feed.adapter.controller.FeedController;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import analytics.PlaybackListener;
import app.content.AcquisitionSource;
import app.content.TrackingInfo;
import app.content.User;
import app.di.factory.RegisterUserUseCase;
import app.di2.SaveShortStoriesAction;
import app.di2.StoriesRepository;
import app.feed.StoryCardModel;
import app.feed.StoryEpoxyModel;
import app.presentation.feed.StoryListItem;
import app.repository.ContentRepository;
import async.CompletionListener;
import async.PendingTask;
import async.TaskContinuation;
import broadcast.BroadcastProcessor;
import broadcast.ExecutorHolder;
import checks.NullChecks;
import completables.ActionCompletable;
import continuations.ResultContinuations;
import eventcontext.EventContext;
import eventstore.EventStore;
import functional.Mapper;
import logging.AppLogger;
import media.LoadDetails;
import notify.ListenerGroup;
import review.InAppReviewManager;
import review.ReviewDetails;
import scheduling.Uploader;
import sqlite.SqlDatabase;
import sqlite.SqlStatement;
import sync.SyncGuard;
import transform.Transform;
import transport.PayloadEncoding;
import tuples.ValuePair;
import versions.ApiLevels;

public final class TaskRunner implements Transform, CompletionListener, Mapper, o0_2, SyncGuard.CriticalSection, EventStore.StoreFunction, ListenerGroup.Event, TaskContinuation {
    public final int kind;
    /**
     * Untyped captures whose meaning depends on kind and method, such as SQL text and an argument
     * array for kind 0 in apply, or a Context and an Intent in handleIntentResult.
     */
    public final Object second;
    public final Object first;

    /**
     * No type check happens here; a mismatch between kind and captured values only shows up later
     * as a ClassCastException in the method that casts them.
     */
    public TaskRunner(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ((SqlDatabase) obj).execSqlWithArgs((String) this.first, (Object[]) this.second);
                return null;
            case 1:
                // Kind 1 compiles the pending statement's SQL on the given database, binds its
                // arguments, then hands the statement to the captured transform, whose result is
                // returned.
                DeferredStatements.PendingStatement pendingStatement = (DeferredStatements.PendingStatement) this.first;
                Transform resultTransform = (Transform) this.second;
                SqlStatement statement = ((SqlDatabase) obj).compileStatement(pendingStatement.sql);
                // SQL parameters are numbered from 1, so the argument at list position 0 binds to
                // parameter 1.
                for (int i = 0; i < pendingStatement.bindArgs.size(); i++) {
                    Object arg = pendingStatement.bindArgs.get(i);
                    int index = i + 1;
                    // A null argument binds SQL NULL; Long, Double, String and byte[] use their
                    // matching bind call, and an argument of any other type, such as an Integer,
                    // leaves its parameter unbound.
                    if (arg == null) {
                        statement.bindNull(index);
                    } else if (arg instanceof Long) {
                        statement.bindLong(index, ((Long) arg).longValue());
                    } else if (arg instanceof Double) {
                        statement.bindDouble(index, ((Double) arg).doubleValue());
                    } else if (arg instanceof String) {
                        statement.bindString(index, (String) arg);
                    } else if (arg instanceof byte[]) {
                        statement.bindBlob(index, (byte[]) arg);
                    }
                }
                return resultTransform.apply(statement);
            case 3:
                // Kind 3 wraps a save action for the captured group id and the fetched group's
                // stories in an ActionCompletable and returns it.
                ContentRepository contentRepository = (ContentRepository) this.second;
                String groupId = (String) this.first;
                GroupStoriesApiModel model = (GroupStoriesApiModel) obj;
                NullChecks.checkParameter(contentRepository, "this$0");
                NullChecks.checkParameter(groupId, "$groupId");
                NullChecks.checkParameter(model, "it");
                StoriesRepository localDataSource = contentRepository.localDataSource;
                List<ShortStoryApiModel> stories = model.stories;
                localDataSource.getClass();
                NullChecks.checkParameter(stories, "stories");
                SaveShortStoriesAction saveShortStoriesAction = new SaveShortStoriesAction(localDataSource, groupId, stories);
                return new ActionCompletable(new CallbackAdapter(saveShortStoriesAction, 6));
            case 4:
                // Kind 4 builds the user from a pair of tracking info and acquisition source: both
                // branches take the params' retry count and the ad and device ids, while only a
                // non-organic source supplies its source value and each branch passes its own
                // final constant.
                RegisterUserUseCase.RegisterUserParams registerUserParams = (RegisterUserUseCase.RegisterUserParams) this.first;
                RegisterUserUseCase registerUserUseCase = (RegisterUserUseCase) this.second;
                ValuePair pair = (ValuePair) obj;
                NullChecks.checkParameter(registerUserParams, "$params");
                NullChecks.checkParameter(registerUserUseCase, "this$0");
                NullChecks.checkParameter(pair, "<name for destructuring parameter 0>");
                TrackingInfo trackingInfo = (TrackingInfo) pair.first;
                AcquisitionSource acquisitionSource = (AcquisitionSource) pair.second;
                User user;
                if (acquisitionSource instanceof AcquisitionSource.Organic) {
                    user = new User(acquisitionSource.label, Integer.valueOf(registerUserParams.retryCount), null, trackingInfo.adId, trackingInfo.deviceId, 60);
                } else if (acquisitionSource instanceof AcquisitionSource.NonOrganic) {
                    user = new User(acquisitionSource.label, Integer.valueOf(registerUserParams.retryCount), ((AcquisitionSource.NonOrganic) acquisitionSource).source, trackingInfo.adId, trackingInfo.deviceId, 52);
                } else {
                    // Any AcquisitionSource that is neither Organic nor NonOrganic ends here.
                    throw new NoWhenBranchMatchedException();
                }
                AppLogger.INSTANCE.log("Register user: " + user);
                return registerUserUseCase.storiesRepository.createUser(user);
            default:
                // Any other kind answers whether an event exists for the context: an unknown
                // context id gives false without querying, otherwise the LIMIT 1 query is read by
                // ADVANCE_CURSOR, which is true only when a row comes back.
                EventStore eventStore = (EventStore) this.first;
                EventContext eventContext = (EventContext) this.second;
                SQLiteDatabase sqliteDatabase = (SQLiteDatabase) obj;
                PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                Long contextId = eventStore.getContextId(sqliteDatabase, eventContext);
                if (contextId == null) {
                    return Boolean.FALSE;
                }
                return (Boolean) EventStore.tryWithCursor(eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), TaskDispatcher.ADVANCE_CURSOR);
        }
    }

    @Override
    public final void runVoid(Object obj) {
        // Forwards one playback callback to each listener: kind 8 release, 9 reset, 10 an event
        // with the captured info and load details, and any other kind stop.
        switch (this.kind) {
            case 8:
                ((PlaybackListener) obj).onReleased();
                return;
            case 9:
                ((PlaybackListener) obj).onReset();
                return;
            case 10:
                ((PlaybackListener) obj).onEvent((PlaybackListener.EventInfo) this.first, (LoadDetails) this.second);
                return;
            default:
                ((PlaybackListener) obj).onStopped();
                return;
        }
    }

    /**
     * The task's result is unboxed as an Integer only when the platform check passes, since the &&
     * stops early otherwise; in every other case the original task is returned as is.
     */
    @Override
    public final Object handleIntentResult(PendingTask task) {
        Context context = (Context) this.first;
        Intent intent = (Intent) this.second;
        Object lock = BroadcastProcessor.LOCK;
        // Result code 402 on newer platforms is retried by binding to the service.
        return (ApiLevels.isNewPlatform() && ((Integer) task.getResult()).intValue() == 402) ? BroadcastProcessor.bindToService(context, intent).continueWith(ExecutorHolder.INSTANCE, ResultContinuations.DEFAULT) : task;
    }

    /**
     * A successful review request passes its ReviewDetails to launchReviewFlow and registers
     * REVIEW_DONE for the flow's completion; a failed request only prints its exception, if it has
     * one.
     */
    @Override
    public final void onTaskDone(PendingTask task) {
        InAppReviewManager reviewManager = (InAppReviewManager) this.first;
        MainActivity mainActivity = (MainActivity) this.second;
        int initMarker = MainActivity.INIT_FLAG;
        NullChecks.checkParameter(reviewManager, "$manager");
        NullChecks.checkParameter(mainActivity, "this$0");
        NullChecks.checkParameter(task, "task");
        PendingTask reviewFlow;
        if (task.isSuccessful()) {
            reviewFlow = reviewManager.launchReviewFlow(mainActivity, (ReviewDetails) task.getResult());
            NullChecks.checkExpression(reviewFlow, "manager.launchReviewFlow(this, reviewInfo)");
            reviewFlow.addCompletionListener(TaskDispatcher.REVIEW_DONE);
            return;
        }
        Throwable error = task.getException();
        if (error != null) {
            error.printStackTrace();
        }
    }

    /**
     * Builds the kind 3 runner, placing the group id in first and the repository in second to
     * match the casts in apply.
     */
    public TaskRunner(ContentRepository contentRepository, String groupId) {
        this.kind = 3;
        this.second = contentRepository;
        this.first = groupId;
    }

    /**
     * The first field must be the Uploader and second the EventContext whose batch is loaded from
     * the uploader's event store.
     */
    @Override
    public final Object loadEvents() {
        Uploader uploader = (Uploader) this.first;
        EventContext eventContext = (EventContext) this.second;
        return uploader.eventStore.loadBatch(eventContext);
    }

    /**
     * Passes the captured controller and story, with the model and holder cast to the story card
     * types, on to FeedController.onStoryBound.
     */
    @Override
    public final void h(com.airbnb.epoxy.s_2 model, Object boundObject, int position) {
        FeedController.onStoryBound((FeedController) this.first, (StoryListItem.Story) this.second, (StoryEpoxyModel) model, (StoryCardModel.StoryCardHolder) boundObject, position);
    }
}
