package usecase;

import app.repository.ProviderSwitch;

/**
 * The activity component's name for the six-provider factory app.repository.ProviderSwitch (its
 * id 1: the user update use case that every view model takes).
 */
public final class CommonUseCaseFactory implements dj.a_2 {
    private final ProviderSwitch provider;

    public CommonUseCaseFactory(dj.a_2 firstProvider, dj.a_2 secondProvider, dj.a_2 thirdProvider,
            dj.a_2 fourthProvider, dj.a_2 fifthProvider, dj.a_2 sixthProvider, int id) {
        this.provider = new ProviderSwitch(firstProvider, secondProvider, thirdProvider, fourthProvider,
                fifthProvider, sixthProvider, id);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
