package app.mapper2;

import javax.inject.Provider;

/**
 * The root component's four-provider mapper factory (the activity component's cases are in
 * FragmentProvider): builds a new ChatMapper on each get().
 */
public final class ChatMapperFactory implements Provider {
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public final int kind;

  public ChatMapperFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider,
      Provider fourthProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public final Object get() {
    return new ChatMapper((ChatMessageMapper) firstProvider.get(),
 (ChatSummaryMapper) secondProvider.get(), (ItemDetailsMapper) thirdProvider.get(), (AssetDomainMapper) fourthProvider.get());
  }
}
