package wiring;

import app.mapper2.AppServiceProvider;

/**
 * The activity component's name for the five-provider factory app.mapper2.AppServiceProvider (its
 * kinds 2 and 3: the read-more view model and the settings presenter).
 */
public final class FiveArgumentFactory implements dj.a_2 {
  private final AppServiceProvider provider;

  public FiveArgumentFactory(dj.a_2 firstProvider, dj.a_2 secondProvider, dj.a_2 thirdProvider,
      dj.a_2 fourthProvider, dj.a_2 fifthProvider, int kind) {
    this.provider = new AppServiceProvider(firstProvider, secondProvider, thirdProvider,
        fourthProvider, fifthProvider, kind);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
