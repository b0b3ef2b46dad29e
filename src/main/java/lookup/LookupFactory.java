package lookup;

import app.di2.SwitchingProvider;
import app.inject.InstanceProvider;

/**
 * The activity component's name for the one-provider factory app.di2.SwitchingProvider (its ids 8
 * to 14: the screens that take only the view-model factory, and the view-model factory itself).
 */
public final class LookupFactory implements dj.a_2 {

    private final SwitchingProvider provider;

    public LookupFactory(InstanceProvider delegate, int id) {
        this.provider = new SwitchingProvider(delegate, id);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
