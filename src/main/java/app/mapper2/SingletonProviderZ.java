/*
 * Returns a new ChatMapper2 per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderZ implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderZ INSTANCE = new SingletonProviderZ();
  }

  @Override
  public final Object get() {
    return new ChatMapper2();
  }
}
