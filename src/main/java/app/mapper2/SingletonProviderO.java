/*
 * Returns a new StoryMapper2 per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderO implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderO INSTANCE = new SingletonProviderO();
  }

  @Override
  public final Object get() {
    return new StoryMapper2();
  }
}
