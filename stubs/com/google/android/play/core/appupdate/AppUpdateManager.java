// Stands in for Play Core's in-app update manager (com.google.android.play:app-update, a Play Store
// service that is not served): this host has no Play Store, so the update info it gives always says
// that no update is available and no install is in progress; a started flow reports failure.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo());
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        return false;
    }

    public void completeUpdate() {
    }
}
