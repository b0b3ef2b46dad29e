// Stands in for the minified name the sources give OkHttp's OkHttpClient (v_2, which extends it)
// and its Builder (v_2.a_2): the builder's addInterceptor hands on to OkHttpClient.Builder, and
// new v_2(builder) is the client OkHttpClient makes from that builder.
package lk;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class v_2 extends OkHttpClient {
    public v_2(a_2 builder) {
        super(builder.builder);
    }

    public static final class a_2 {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public a_2 addInterceptor(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }
    }
}
