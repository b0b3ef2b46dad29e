/*
 * Acts as a factory keyed by kind, which is fixed at construction and picks one of ten types to
 * build. Each get call reads the inputs that type needs, casts their values to its constructor
 * parameters and returns a new instance. Nothing is cached, so whether dependencies are shared
 * depends on the inputs' own get methods. The second constructor feeds javax.inject.Provider
 * inputs into the same path.
 */
package app.analytics;

import android.app.Application;

import com.veltelio.after11pm.presentation.content.readmore.adapter.SimilarStoriesController;
import com.veltelio.after11pm.presentation.feed.adapter.controller.StoryGroupController;

import app.mapper2.AssetDomainMapper;
import app.mapper2.AssetPairMapper;
import app.mapper2.ChatStepMapper;
import app.mapper2.ProfileMapper;
import app.mapper2.SubItemMapper2;
import app.mapper2.TitleMapper;

import app.story.db.ProductStore;
import app.story.db.PurchaseStore;

import app.purchase.PurchaseRepositoryImpl;

import app.image.ResourceManager;

import app.mapper3.BannerMapper;
import app.mapper3.ViewSectionMapper;
import app.mapper3.ViewShortStoryMapper;

import app.di.factory.ShareStoryUseCase;
import app.di.factory.UpdateUserUseCase;

import domain.SettingsRepository;

import app.contentsettings.ContentSettingsImpl;

import javax.inject.Provider;

import app.audio.AppConfigProvider;

import actions.ContentActions;

import contactus.ContactUsViewModel;

public final class MultiProvider implements dj.a_2 {
  public final dj.a_2 firstProvider;

  public final dj.a_2 secondProvider;

  /**
   * Values 0 to 8 have their own cases, and any other value, negatives included, falls to the
   * default case.
   */
  public final int kind;

  /**
   * Stores the inputs without calling or checking them, so a null or wrongly typed input fails
   * only when get runs.
   */
  public MultiProvider(dj.a_2 firstProvider,
      dj.a_2 secondProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * For inputs that are plain javax.inject.Provider values, such as the root component's scoped
   * ones: each one's get is handed on unchanged.
   */
  public MultiProvider(Provider firstProvider, Provider secondProvider, int kind) {
    // Creating each bound method reference null-checks its Provider, so a null argument throws
    // NullPointerException here, not in get.
    this((dj.a_2) firstProvider::get, (dj.a_2) secondProvider::get, kind);
  }

  // Builds the dependency selected by kind from the two providers.
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so firstProvider is read before secondProvider. Kind
    // 9, for example, builds a ContactUsViewModel.
    switch (kind) {  case 0: return new SettingsUserInfoProvider((SettingsRepository) firstProvider.get(),
 (ProfileMapper) secondProvider.get());
      case 1: return new AppConfigProvider((Application) firstProvider.get(),
 (String) secondProvider.get());
      case 2: return new ContentSettingsImpl(
 (SettingsRepository) secondProvider.get());
      case 3: return new PurchaseRepositoryImpl((ProductStore) firstProvider.get(),
 (PurchaseStore) secondProvider.get());
      case 4: return new ChatStepMapper((SubItemMapper2) firstProvider.get(),
 (AssetDomainMapper) secondProvider.get());
      case 5: return new SubItemMapper2((AssetPairMapper) firstProvider.get(),
 (TitleMapper) secondProvider.get());
      case 6: return new SimilarStoriesController((ResourceManager) firstProvider.get(),
 (ContentActions) secondProvider.get());
      case 7: return new StoryGroupController((ResourceManager) firstProvider.get(),
 (ContentActions) secondProvider.get());
      case 8: return new ViewSectionMapper((ViewShortStoryMapper) firstProvider.get(),
 (BannerMapper) secondProvider.get());
      default: return new ContactUsViewModel((UpdateUserUseCase) firstProvider.get(),
 (ShareStoryUseCase) secondProvider.get());
    }
  }
}
