// Stands in for Play Core's AppUpdateInfo (see AppUpdateManager): by default no update available, no
// install; a test may make one with other values, as the store would report them.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;
    public static final int INSTALL_UNKNOWN = 0;
    public static final int INSTALL_DOWNLOADED = 11;

    private final int availability;
    private final int installStatus;
    private final int priority;
    private final int[] allowedTypes;

    public AppUpdateInfo() {
        this(UPDATE_NOT_AVAILABLE, INSTALL_UNKNOWN, 0);
    }

    /** For tests only: what the store reports (availability, install status, priority 0-5, the update types it allows). */
    public AppUpdateInfo(int availability, int installStatus, int priority, int... allowedTypes) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.priority = priority;
        this.allowedTypes = allowedTypes;
    }

    public int updateAvailability() {
        return availability;
    }

    public int installStatus() {
        return installStatus;
    }

    public int updatePriority() {
        return priority;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        for (int type : allowedTypes) {
            if (type == appUpdateType) return true;
        }
        return false;
    }
}
