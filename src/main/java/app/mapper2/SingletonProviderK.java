/*
 * Returns a new NoteItemMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderK implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderK INSTANCE = new SingletonProviderK();
  }

  @Override
  public final Object get() {
    return new NoteItemMapper();
  }
}
