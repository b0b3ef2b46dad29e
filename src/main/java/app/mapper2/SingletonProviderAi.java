/*
 * Returns a new EpisodeUserMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderAi implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderAi INSTANCE = new SingletonProviderAi();
  }

  @Override
  public final Object get() {
    return new EpisodeUserMapper();
  }
}
