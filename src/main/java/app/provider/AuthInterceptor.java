package app.provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import lk.a0_2;
import lk.b0;
import lk.q_2;
import lk.r_2;
import lk.s_2;
import lk.x_2;

import sj.h_2;

/**
 * Every request is rebuilt with "Authorization: Bearer <token>" taken from the session. The url,
 * method, body and tags are carried over.
 */
public final class AuthInterceptor implements s_2 {
    public final UserSession session;

    public AuthInterceptor(UserSession session) {
        this.session = session;
    }

    @Override
    public final b0 a(s_2.a_2 chain) {
        UserSession session = this.session;

        h_2.f(session, "this$0");

        qk.f_2 realChain = (qk.f_2) chain;
        x_2 request = realChain.e;
        h_2.f(request, "request");

        // Rebuild the request with an Authorization header
        new LinkedHashMap<>();
        r_2 httpUrl = request.a;
        String method = request.b;
        a0_2 requestBody = request.d;
        Map map = request.e_3;
        Map mutableMap = map.isEmpty() ? new LinkedHashMap() : hj.r_2.I(map);
        q_2.a_2 headersBuilder = request.c.g();

        // The token is read on each request, so a changed session token applies to the next call.
        // A null token yields the text "Bearer null".
        String value = "Bearer " + session.token;

        h_2.f(value, "value");
        headersBuilder.a("Authorization", value);

        Object message = "url == null";
        // A request with no url throws IllegalStateException with the message "url == null".
        if (httpUrl != null) {
            q_2 headers = headersBuilder.c();
            byte[] emptyBytes = mk.b_2.a;

            Object tags;

            // Empty tags reuse the shared hj.o_2.s. Otherwise the tags are an unmodifiable copy,
            // so later changes to mutableMap do not reach the new request.
            if (mutableMap.isEmpty()) {
                tags = hj.o_2.s;
            } else {
                tags = Collections.unmodifiableMap(new LinkedHashMap(mutableMap));
                h_2.e(tags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
            }
            // The chain continues with the rebuilt request, not the original.
            return realChain.c(new x_2(httpUrl, method, headers, requestBody, (Map) tags));
        }
        throw new IllegalStateException(message.toString());
    }
}
