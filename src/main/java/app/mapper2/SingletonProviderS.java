/*
 * Returns a new NavigationTransitionMapper on each get call; InstanceHolder.INSTANCE keeps one
 * lazily created provider.
 */
package app.mapper2;

public final class SingletonProviderS implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderS INSTANCE = new SingletonProviderS();
  }

  @Override
  public final Object get() {
    return new NavigationTransitionMapper();
  }
}
