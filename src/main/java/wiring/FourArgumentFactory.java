package wiring;

import app.mapper2.FragmentProvider;

/**
 * The activity component's name for the four-provider factory app.mapper2.FragmentProvider (its
 * kinds 1 to 4: the story filter and share use cases, the replay view model and the feed screen).
 */
public final class FourArgumentFactory implements dj.a_2 {
  private final FragmentProvider provider;

  public FourArgumentFactory(dj.a_2 firstProvider, dj.a_2 secondProvider, dj.a_2 thirdProvider,
      dj.a_2 fourthProvider, int kind) {
    this.provider = new FragmentProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, kind);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
