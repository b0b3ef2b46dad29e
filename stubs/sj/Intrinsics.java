// Stands in for the name the sources give Kotlin's kotlin.jvm.internal.Intrinsics under the minified package sj
// (the same class as sj.h_2), as the screens' Java listeners call it: each member hands on to the Intrinsics
// check of the same use (a = areEqual, c = checkNotNull, e = checkNotNullExpressionValue,
// f = checkNotNullParameter, l = throwUninitializedPropertyAccessException).
package sj;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void l(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
