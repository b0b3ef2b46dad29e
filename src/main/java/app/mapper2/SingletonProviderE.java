/*
 * Returns a new StoryMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderE implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderE INSTANCE = new SingletonProviderE();
  }

  @Override
  public final Object get() {
    return new StoryMapper();
  }
}
