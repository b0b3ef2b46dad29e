// Stands in for the minified name the sources give Moshi's JsonAdapter (com.squareup.moshi.JsonAdapter) as the base
// of their generated adapters: a(reader) is the adapter's fromJson and e(writer, value) its toJson, and Moshi's
// fromJson/toJson hand on to them.
package ai;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public abstract class l_2<T> extends JsonAdapter<T> {
    public abstract T a(JsonReader reader) throws IOException;

    public abstract void e(JsonWriter writer, T value) throws IOException;

    @Override
    public final T fromJson(JsonReader reader) throws IOException {
        return a(reader);
    }

    @Override
    public final void toJson(JsonWriter writer, T value) throws IOException {
        e(writer, value);
    }
}
