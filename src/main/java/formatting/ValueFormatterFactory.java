package formatting;

import app.mapper3.BannerMapper;

/**
 * Builds a new banner mapper for the feed's sections.
 */
public final class ValueFormatterFactory implements dj.a_2<BannerMapper> {
    public static final class InstanceHolder {
        public static final ValueFormatterFactory INSTANCE = new ValueFormatterFactory();
    }

    @Override
    public BannerMapper get() {
        return new BannerMapper();
    }
}
