package wiring;

import app.mapper2.ScreenProvider;

/**
 * The activity component's name for the two-provider factory app.mapper2.ScreenProvider (its
 * kinds 4 to 9: the phone-call view model, the notes, read-more, reading-list and story-group
 * screens and the reading-list controller).
 */
public final class TwoArgumentFactory implements dj.a_2 {
  private final ScreenProvider provider;

  public TwoArgumentFactory(dj.a_2 firstProvider, dj.a_2 secondProvider, int kind) {
    this.provider = new ScreenProvider(firstProvider, secondProvider, kind);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
