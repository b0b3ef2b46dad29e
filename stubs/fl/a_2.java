// Stands in for the minified name the sources give Timber (timber.log.Timber): the static field a is
// its Forest, whose members hand on to Timber's debug, error and warning logs.
package fl;

import timber.log.Timber;

public final class a_2 {
    public static final a_3 a = new a_3();

    private a_2() {
    }

    public static final class a_3 {
        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        public void d(Throwable error, String message, Object... args) {
            Timber.e(error, message, args);
        }

        public void j(String message, Object... args) {
            Timber.w(message, args);
        }

        public void g(String message, Object... args) {
            Timber.e(message, args);
        }
    }
}
