package app.mapper2;

import javax.inject.Provider;

/**
 * The root component's name for the four-provider factory FragmentProvider (its kind 0: the chat
 * mapper).
 */
public final class ChatMapperFactory implements Provider {
  private final FragmentProvider provider;

  public ChatMapperFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider,
      Provider fourthProvider, int kind) {
    this.provider = new FragmentProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, kind);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
