/*
 * Looks up a work spec by id in the work database. When the spec exists and its b() check passes,
 * it is registered with the foreground dispatcher: put into y under its id, added to z, and z is
 * then passed to A.b. A missing spec or a failed check leaves the dispatcher unchanged.
 */
package work.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import i2.o_2;
import i2.p;
import i2.q_2;

public final class ForegroundStateCheck implements Runnable {
    public final SystemForegroundDispatcher tracker;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    @Override
    public final void run() {
        // The database read runs before the lock is taken, so the lock guards only the in-memory
        // updates.
        p dao = workDatabase.x();
        String workSpecId = this.workSpecId;
        o_2 workSpec = ((q_2) dao).h(workSpecId);
        // Only work specs with constraints get tracked
        if (workSpec != null && workSpec.b()) {
            // The put, the add and the call with z all happen while holding v's monitor. Other
            // code synchronizing on v therefore sees y and z change together.
            synchronized (tracker.v) {
                this.tracker.y.put(this.workSpecId, workSpec);
                this.tracker.z.add(workSpec);
                SystemForegroundDispatcher tracker = this.tracker;
                tracker.A.b(tracker.z);
            }
        }
    }

    public ForegroundStateCheck(SystemForegroundDispatcher dispatcher, WorkDatabase workDatabase, String workSpecId) {
        this.tracker = dispatcher;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }
}
