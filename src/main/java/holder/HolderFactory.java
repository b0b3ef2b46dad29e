package holder;

import app.config.SwitchingProvider;
import di.Provider;

/**
 * The activity component's name for the one-provider factory app.config.SwitchingProvider (its
 * id 7, the default there: the story details screen).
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
