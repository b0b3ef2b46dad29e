// Stands in for the minified name the sources give Moshi's Rfc3339DateJsonAdapter (final in the
// library): reading and writing a Date hand on to it.
package bi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.io.IOException;
import java.util.Date;

public final class c_2 extends JsonAdapter<Date> {
    private final Rfc3339DateJsonAdapter adapter = new Rfc3339DateJsonAdapter();

    @Override
    public Date fromJson(JsonReader reader) throws IOException {
        return adapter.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, Date value) throws IOException {
        adapter.toJson(writer, value);
    }
}
