package app.preferences;

import app.analytics.SettingsUserInfoProvider;
import app.mapper2.AssetDomainMapper;
import app.mapper2.AssetPairMapper;
import app.mapper2.ChatStepMapper;
import app.mapper2.ProfileMapper;
import app.mapper2.SubItemMapper2;
import app.mapper2.TitleMapper;
import app.purchase.PurchaseRepositoryImpl;
import app.story.db.ProductStore;
import app.story.db.PurchaseStore;

import domain.SettingsRepository;

import javax.inject.Provider;

import android.app.Application;
import app.audio.AppConfigProvider;
import app.contentsettings.ContentSettingsImpl;

/**
 * The root component's two-provider switching factory (the activity component's cases are in
 * app.analytics.MultiProvider). Each get() builds a new object from both providers.
 */
public final class PreferencesFactory implements Provider {
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final int kind;

  public PreferencesFactory(Provider firstProvider, Provider secondProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: return new SettingsUserInfoProvider((SettingsRepository) firstProvider.get(),
 (ProfileMapper) secondProvider.get());
      case 1: return new AppConfigProvider((Application) firstProvider.get(), (String) secondProvider.get());
      case 2: return new ContentSettingsImpl((SettingsRepository) secondProvider.get());
      case 3: return new PurchaseRepositoryImpl((ProductStore) firstProvider.get(),
 (PurchaseStore) secondProvider.get());
      case 4: return new ChatStepMapper((SubItemMapper2) firstProvider.get(),
 (AssetDomainMapper) secondProvider.get());
      default: return new SubItemMapper2((AssetPairMapper) firstProvider.get(),
 (TitleMapper) secondProvider.get());
    }
  }
}
