// Stands in for TrueTime (SNTP time; no NTP server is reachable here). initialize() takes this
// machine's clock as the "network" time and keeps it moving with the uptime clock, as the library
// does with the time it fetched.
package com.instacart.library.truetime;

import android.os.SystemClock;

import java.util.Date;

public class TrueTime {
    private static final TrueTime INSTANCE = new TrueTime();
    private static long cachedTime;
    private static long cachedUptime;

    public static TrueTime build() {
        return INSTANCE;
    }

    public void initialize() {
        synchronized (TrueTime.class) {
            cachedTime = System.currentTimeMillis();
            cachedUptime = SystemClock.elapsedRealtime();
        }
    }

    public static synchronized boolean isInitialized() {
        return cachedTime != 0L;
    }

    public static synchronized Date now() {
        if (!isInitialized()) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date(SystemClock.elapsedRealtime() - cachedUptime + cachedTime);
    }
}
