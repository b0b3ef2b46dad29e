/*
 * Returns a new ProfileMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderAk implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderAk INSTANCE = new SingletonProviderAk();
  }

  @Override
  public final Object get() {
    return new ProfileMapper();
  }
}
