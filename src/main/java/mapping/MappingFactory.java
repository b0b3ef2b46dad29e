package mapping;

import app.analytics.MultiProvider;

/**
 * The activity component's name for the two-provider factory app.analytics.MultiProvider (its
 * kinds 6 to 9: the similar-stories and story-group controllers, the feed's section mapper and the
 * contact-us view model).
 */
public final class MappingFactory implements dj.a_2 {
  private final MultiProvider provider;

  public MappingFactory(dj.a_2 firstProvider, dj.a_2 secondProvider, int kind) {
    this.provider = new MultiProvider(firstProvider, secondProvider, kind);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
