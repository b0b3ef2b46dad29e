// Stands in for Play Core's in-app update manager (com.google.android.play:app-update, a Play Store
// service that is not served): this host has no Play Store, so the update info it gives says that no
// update is available and no install is in progress, unless a test's own call offers one. A started
// flow is kept (the store would show its update screen), and starts only for an update type the info
// allows.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateManager {
    private static AppUpdateInfo offered = new AppUpdateInfo();
    private static final List<Integer> startedFlows = new ArrayList<>();
    private static int completedUpdates;

    /** For tests only: the update info the store reports from now on. */
    public static synchronized void offer(AppUpdateInfo info) {
        offered = info;
    }

    /** For tests only: the update types of the flows started so far (0 flexible, 1 immediate), oldest first. */
    public static synchronized List<Integer> startedFlows() {
        return new ArrayList<>(startedFlows);
    }

    /** For tests only: how many times a downloaded update was installed. */
    public static synchronized int completedUpdates() {
        return completedUpdates;
    }

    /** For tests only: no update offered, nothing started or installed. */
    public static synchronized void reset() {
        offered = new AppUpdateInfo();
        startedFlows.clear();
        completedUpdates = 0;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        synchronized (AppUpdateManager.class) {
            return Tasks.forResult(offered);
        }
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        if (!info.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        synchronized (AppUpdateManager.class) {
            startedFlows.add(appUpdateType);
        }
        return true;
    }

    public void completeUpdate() {
        synchronized (AppUpdateManager.class) {
            completedUpdates++;
        }
    }
}
