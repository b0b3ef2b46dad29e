// Stands in for the minified name the sources give Kotlin's file functions (kotlin.io.FilesKt): C(file) hands on to
// the nameWithoutExtension property.
package pj;

import java.io.File;

import kotlin.io.FilesKt;

public final class b_2 {
    private b_2() {
    }

    public static String C(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
