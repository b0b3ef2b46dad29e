package holder;

import app.config.SwitchingProvider;
import di.Provider;

/**
 * The activity component's name for the one-provider factory app.config.SwitchingProvider (its
 * id 7, the default there: the story details screen). Like the other fragment providers it is a
 * dj.a_2, the type the nav host's fragment factory looks its creators up as.
 */
public final class HolderFactory implements dj.a_2 {
  private final SwitchingProvider provider;

  public HolderFactory(Provider dependency, int id) {
    this.provider = new SwitchingProvider(dependency, id);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
