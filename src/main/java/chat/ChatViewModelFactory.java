package chat;

import app.injection2.ProviderFactory;

/**
 * The activity component's name for the twelve-provider factory app.injection2.ProviderFactory
 * (0: the chat view model, 1: the story's episodes panel).
 */
public final class ChatViewModelFactory implements dj.a_2 {
    private final ProviderFactory provider;

    public ChatViewModelFactory(dj.a_2 p1, dj.a_2 p2, dj.a_2 p3, dj.a_2 p4, dj.a_2 p5, dj.a_2 p6, dj.a_2 p7,
            dj.a_2 p8, dj.a_2 p9, dj.a_2 p10, dj.a_2 p11, dj.a_2 p12, int id) {
        this.provider = new ProviderFactory(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, id);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
