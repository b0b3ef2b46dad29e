// Stands in for the minified name the sources give Kotlin's collection functions (kotlin.collections.CollectionsKt):
// J(list) hands on to first(list).
package hj;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static <T> T J(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
