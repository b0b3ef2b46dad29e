package app.mapper2;

public final class SingletonProviderAl implements javax.inject.Provider {
  public static final class InstanceHolder {
    /**
     * The JVM creates INSTANCE only on first use of this holder.
     */
    public static final SingletonProviderAl INSTANCE = new SingletonProviderAl();
  }

  @Override
  public final Object get() {
    // Each call builds a new EpisodeMapper2; nothing is cached here.
    return new EpisodeMapper2();
  }
}
