// Stands in for the name the sources give kotlin.jvm.internal.Intrinsics where they import it as sj.Intrinsics: f
// hands on to checkNotNullParameter.
package sj;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void f(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
