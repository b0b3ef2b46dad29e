// Stands in for the minified name the sources give OkHttp's HttpLoggingInterceptor: the field c is
// its level, as the level's position in HttpLoggingInterceptor.Level (0 NONE, 1 BASIC, 2 HEADERS,
// 3 BODY), and intercept hands each call on to the library's interceptor at that level.
package xk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a_2 implements Interceptor {
    private final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    public volatile int c;

    @Override
    public Response intercept(Chain chain) throws IOException {
        interceptor.level(HttpLoggingInterceptor.Level.values()[c]);
        return interceptor.intercept(chain);
    }
}
