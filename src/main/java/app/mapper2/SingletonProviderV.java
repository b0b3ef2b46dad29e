/*
 * Returns a new EpisodeApiMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderV implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderV INSTANCE = new SingletonProviderV();
  }

  @Override
  public final Object get() {
    return new EpisodeApiMapper();
  }
}
