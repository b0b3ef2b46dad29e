/*
 * Returns a new FeedbackMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderD implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderD INSTANCE = new SingletonProviderD();
  }

  @Override
  public final Object get() {
    return new FeedbackMapper();
  }
}
