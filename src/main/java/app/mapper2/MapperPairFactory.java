package app.mapper2;

import javax.inject.Provider;

/**
 * The root component's two-provider mapper factory (the activity component's cases are in
 * ScreenProvider). Each get() builds a new mapper from both providers.
 */
public final class MapperPairFactory implements Provider {
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final int kind;

  public MapperPairFactory(Provider firstProvider, Provider secondProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: return new EpisodeDetailsMapper((EpisodeItemMapper) firstProvider.get(),
 (NavigationMapper) secondProvider.get());
      case 1: return new NoteBlockMapper((SubItemWrapperMapper) firstProvider.get(),
 (AssetDomainMapper) secondProvider.get());
      case 2: return new StoryMapper3((EpisodeMapper2) firstProvider.get(),
 (AssetDomainMapper) secondProvider.get());
      default: return new AssetPairMapper((AssetDomainMapper) firstProvider.get(),
 (ChoiceMapper) secondProvider.get());
    }
  }
}
