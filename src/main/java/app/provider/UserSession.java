package app.provider;

/**
 * The network module: the base URL of the story API (a setting, string resource api_base_url) and
 * the token of the registered user, which AuthInterceptor sends with every request.
 */
public final class UserSession {
    public final String baseUrl;
    public String token;

    public UserSession(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
