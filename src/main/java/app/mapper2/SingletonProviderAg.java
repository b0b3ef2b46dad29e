/*
 * Returns a new SequenceMapper2 per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderAg implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderAg INSTANCE = new SingletonProviderAg();
  }

  @Override
  public final Object get() {
    return new SequenceMapper2();
  }
}
