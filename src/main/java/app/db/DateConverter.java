package app.db;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Column converters the store implementations call (dates, tag lists, type codes, purchases).
 * The object is also the module the database factories take.
 */
public final class DateConverter {
    public long dateToTimestamp(Date date) {
        return date.getTime();
    }

    public long fromDate(Date date) {
        return date.getTime();
    }

    public String listToString(List<String> list) {
        return String.join(",", list);
    }

    public List<String> stringToList(String value) {
        return value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(",")));
    }

    public List<String> toTagList(String value) {
        return stringToList(value);
    }

    /** Type columns hold the entity's type code as it is. */
    public int toType(int value) {
        return value;
    }

    public int toAssetType(int value) {
        return value;
    }

    /** Reads the "original json|signature" text that the purchases table stores. */
    public Purchase toPurchase(String value) {
        int split = value.lastIndexOf('|');
        try {
            return new Purchase(value.substring(0, split), value.substring(split + 1));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
