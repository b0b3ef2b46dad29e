package app.preferences;

import app.analytics.MultiProvider;

import javax.inject.Provider;

/**
 * The root component's name for the two-provider factory app.analytics.MultiProvider (its kinds 0
 * to 5: the user-info source, the attribution source, the content settings, the purchase
 * repository and two chat mappers).
 */
public final class PreferencesFactory implements Provider {
  private final MultiProvider provider;

  public PreferencesFactory(Provider firstProvider, Provider secondProvider, int kind) {
    this.provider = new MultiProvider(firstProvider, secondProvider, kind);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
