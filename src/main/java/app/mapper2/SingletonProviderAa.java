/*
 * Returns a new SubItemSelectionMapper on each get call; InstanceHolder.INSTANCE keeps one lazily
 * created provider.
 */
package app.mapper2;

public final class SingletonProviderAa implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderAa INSTANCE = new SingletonProviderAa();
  }

  @Override
  public final Object get() {
    return new SubItemSelectionMapper();
  }
}
