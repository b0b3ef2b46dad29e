/*
 * Uses one session id two ways: on an enabled flush it builds an ErrorReport from the id and
 * writes it to ReportStore, and as a transform it executes the stored string as SQL on the given
 * SqlDatabase.
 */
package app.dispatch;

import com.facebook.FacebookException;

import instrument.ReportStore;
import reports.ErrorReport;
import sdk.FeatureCheck;
import sqlite.SqlDatabase;
import transform.Transform;

public final class LogFlushListener implements Transform, FeatureCheck.Callback {
    public final String sessionId;

    @Override
    public final void onFlush(boolean enabled) {
        // Reading the field makes sure the SDK class is initialised.
        int initMarker = FacebookException.s;
        if (enabled) {
            try {
                ErrorReport report = new ErrorReport(this.sessionId);
                if (report.message != null && report.timestamp != null) {
                    // A report missing its message or timestamp is not written, and any exception
                    // raised while building or writing it is dropped.
                    ReportStore.writeReport(report.fileName, report.toString());
                }
            } catch (Exception ignored) {
            }
        }
    }

    public LogFlushListener(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final Object apply(Object sessionStorage) {
        ((SqlDatabase) sessionStorage).execSql(this.sessionId);
        return null;
    }
}
