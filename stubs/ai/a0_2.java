// Stands in for the minified name the sources give Moshi's Types (com.squareup.moshi.Types): e hands on to
// Types.newParameterizedType.
package ai;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class a0_2 {
    private a0_2() {
    }

    public static ParameterizedType e(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }
}
