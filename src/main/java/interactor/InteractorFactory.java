package interactor;

import app.media.MediaFactory;

/**
 * The activity component's name for the three-provider factory app.media.MediaFactory (its use
 * cases and the sequence screen).
 */
public final class InteractorFactory implements dj.a_2 {
    private final MediaFactory provider;

    public InteractorFactory(dj.a_2 firstProvider, dj.a_2 secondProvider, dj.a_2 thirdProvider, int id) {
        this.provider = new MediaFactory(firstProvider, secondProvider, thirdProvider, id);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
