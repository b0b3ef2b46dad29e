package mapper;

import app.story3.mapper.FentaRioModelMapper;

/**
 * Builds a new mapper for the episodes panel's episode rows.
 */
public final class SeasonMapperFactory implements dj.a_2<FentaRioModelMapper> {
    public static final class InstanceHolder {
        public static final SeasonMapperFactory INSTANCE = new SeasonMapperFactory();
    }

    @Override
    public FentaRioModelMapper get() {
        return new FentaRioModelMapper();
    }
}
