package app.di.factory;

/**
 * The activity component's name for the three-provider factory ProviderFactory (its ids 0 to 6
 * and 9 to 20: use cases, the chat, developers-menu and settings screens, the feed controller and
 * the splash, fatality and subscription view models).
 */
public final class SwitchingFactory implements dj.a_2 {
    private final ProviderFactory provider;

    public SwitchingFactory(dj.a_2 firstProvider, dj.a_2 secondProvider, dj.a_2 thirdProvider, int id) {
        this.provider = new ProviderFactory(firstProvider, secondProvider, thirdProvider, id);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
