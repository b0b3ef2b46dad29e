// Stands in for the minified name the sources give Dagger's DoubleCheck: a(provider) hands on to
// DoubleCheck.provider, which computes the value once and keeps it.
package di;

import dagger.internal.DoubleCheck;

public final class b_2 {
    private b_2() {
    }

    public static <T> dj.a_2<T> a(javax.inject.Provider<T> provider) {
        javax.inject.Provider<T> once = DoubleCheck.provider(provider);
        return once::get;
    }
}
