/*
 * Returns a new NavigationTransitionItemMapper on each get call; InstanceHolder.INSTANCE keeps one
 * lazily created provider.
 */
package app.mapper2;

public final class SingletonProviderW implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderW INSTANCE = new SingletonProviderW();
  }

  @Override
  public final Object get() {
    return new NavigationTransitionItemMapper();
  }
}
