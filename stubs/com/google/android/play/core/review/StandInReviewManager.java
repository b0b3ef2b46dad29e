// Stands in for the Play Store side of the in-app review (com.google.android.play:review binds to the
// Play Store app, which is not here) and for ReviewManagerFactory.create, which the app imports under
// this name: the library's own FakeReviewManager answers (a review info is given, a launched flow
// completes, as the API never tells whether the user rated), and each launched flow is kept so a test
// can see that the review card would have been shown, and over which activity.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.util.ArrayList;
import java.util.List;

public final class StandInReviewManager implements ReviewManager {
    private static final List<Activity> launches = new ArrayList<>();

    private final FakeReviewManager store;

    private StandInReviewManager(Context context) {
        store = new FakeReviewManager(context);
    }

    /** Stands in for ReviewManagerFactory.create. */
    public static ReviewManager create(Context context) {
        return new StandInReviewManager(context);
    }

    /** For tests only: the activities the review flows were launched over, oldest first. */
    public static synchronized List<Activity> launches() {
        return new ArrayList<>(launches);
    }

    /** For tests only: forget the launches. */
    public static synchronized void reset() {
        launches.clear();
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        return store.requestReviewFlow();
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        synchronized (StandInReviewManager.class) {
            launches.add(activity);
        }
        return store.launchReviewFlow(activity, reviewInfo);
    }
}
