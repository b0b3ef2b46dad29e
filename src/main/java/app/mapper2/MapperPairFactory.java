package app.mapper2;

import javax.inject.Provider;

/**
 * The root component's name for the two-provider factory ScreenProvider (its kinds 0 to 3: the
 * episode-details, note-block, story and asset-pair mappers).
 */
public final class MapperPairFactory implements Provider {
  private final ScreenProvider provider;

  public MapperPairFactory(Provider firstProvider, Provider secondProvider, int kind) {
    this.provider = new ScreenProvider(firstProvider, secondProvider, kind);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
