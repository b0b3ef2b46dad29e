// Stands in for the minified name the sources give Moshi's internal Util (com.squareup.moshi.internal.Util): k is
// unexpectedNull, e is missingProperty, c is DEFAULT_CONSTRUCTOR_MARKER.
package ci;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

public final class b_2 {
    public static final Class<?> c = Util.DEFAULT_CONSTRUCTOR_MARKER;

    private b_2() {
    }

    public static JsonDataException k(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException e(String propertyName, String jsonName, JsonReader reader) {
        return Util.missingProperty(propertyName, jsonName, reader);
    }
}
