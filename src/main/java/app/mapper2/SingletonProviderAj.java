/*
 * Returns a new SeasonMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderAj implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderAj INSTANCE = new SingletonProviderAj();
  }

  @Override
  public final Object get() {
    return new SeasonMapper();
  }
}
