package formatting;

import app.mapper3.ViewShortStoryMapper;

/**
 * Builds a new short-story mapper for the feed's sections and the similar stories.
 */
public final class TextFormatterFactory implements dj.a_2<ViewShortStoryMapper> {
    public static final class InstanceHolder {
        public static final TextFormatterFactory INSTANCE = new TextFormatterFactory();
    }

    @Override
    public ViewShortStoryMapper get() {
        return new ViewShortStoryMapper();
    }
}
