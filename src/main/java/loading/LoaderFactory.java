package loading;

import app.billing.BillingFactory;

/**
 * The activity component's name for the four-provider factory app.billing.BillingFactory (its ids
 * 1 to 3: the cache cleanup, episode download and episode reminder use cases).
 */
public final class LoaderFactory implements dj.a_2 {
    private final BillingFactory provider;

    public LoaderFactory(dj.a_2 firstProvider, dj.a_2 secondProvider, dj.a_2 thirdProvider, dj.a_2 fourthProvider, int id) {
        this.provider = new BillingFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, id);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
