/*
 * Adds a bearer Authorization header, built from the session token, to each request passing
 * through the chain and continues the chain with the rebuilt request. The token is read on every
 * call, so a changed token applies to later requests.
 */
package app.provider;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import sj.h_2;

public final class AuthInterceptor implements Interceptor {
    public final UserSession session;

    public AuthInterceptor(UserSession session) {
        this.session = session;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        UserSession session = this.session;

        h_2.f(session, "this$0");

        Request request = chain.request();

        // Rebuild the request with an Authorization header

        String value = "Bearer " + session.token;

        // addHeader appends, so any Authorization header already on the request stays alongside
        // the new one.
        return chain.proceed(request.newBuilder().addHeader("Authorization", value).build());
    }
}
