package startup;

import app.config.error.RemoteConfigErrorMapper;

/**
 * Builds a new mapper of remote-config errors for the splash.
 */
public final class StartupStateFactory implements dj.a_2<RemoteConfigErrorMapper> {
    public static final class InstanceHolder {
        public static final StartupStateFactory INSTANCE = new StartupStateFactory();
    }

    @Override
    public RemoteConfigErrorMapper get() {
        return new RemoteConfigErrorMapper();
    }
}
