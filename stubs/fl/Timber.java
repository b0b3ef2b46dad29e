// Stands in for the name the sources give Timber (timber.log.Timber) in static calls; its members
// are the ones of the Forest under fl.a_2: a(message) is the debug log, d(error, message) the error
// log with a throwable.
package fl;

public final class Timber {
    private Timber() {
    }

    public static void a(String message, Object... args) {
        a_2.a.a(message, args);
    }

    public static void d(Throwable error, String message, Object... args) {
        a_2.a.d(error, message, args);
    }
}
