/*
 * Returns a new EpisodeMapper2 per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderAl implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderAl INSTANCE = new SingletonProviderAl();
  }

  @Override
  public final Object get() {
    return new EpisodeMapper2();
  }
}
