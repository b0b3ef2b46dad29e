/*
 * Returns a new ItemDetailsMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderAb implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderAb INSTANCE = new SingletonProviderAb();
  }

  @Override
  public final Object get() {
    return new ItemDetailsMapper();
  }
}
