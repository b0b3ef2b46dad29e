package app.provider;

/**
 * The network module: the base URL of the story API and the app's token, which AuthInterceptor
 * sends with every request (settings: string resources api_base_url and api_token).
 */
public final class UserSession {
    public final String baseUrl;
    public final String token;

    public UserSession(String baseUrl, String token) {
        this.baseUrl = baseUrl;
        this.token = token;
    }
}
