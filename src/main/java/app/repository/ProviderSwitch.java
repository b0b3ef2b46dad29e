/*
 * Acts as one Provider that builds one of two objects from six other providers, chosen by the
 * index given at construction. Each get() pulls a value from all six providers in slot order,
 * casts each value to the type that the chosen branch expects, and constructs a new instance from
 * them. The result is not stored, so repeated calls return separate objects.
 */
package app.repository;

import com.squareup.moshi.Moshi;

import app.mapper.AppConfigMapper;
import app.mapper.LocalNotificationsMapper;
import app.mapper.MonetizationMapper;

import domain.SettingsRepository;
import app.domain.StoriesRepository;

import app.di.factory.UpdateUserUseCase;

import app.executor.AppExecutor;

import app.provider2.ItemsSource;

import app.concurrency.DispatchingExecutor;
import app.concurrency.ScopeProvider;

import app.time.TimeProvider;

import javax.inject.Provider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ProviderSwitch implements Provider {
     /**
      * The six providers are positional. Their meaning depends on the index, so the same slot must
      * yield a different type in each branch.
      */
     public final Provider firstProvider;
     public final Provider fifthProvider;
     public final Provider thirdProvider;
     public final int index;
     public final Provider fourthProvider;
     public final Provider sixthProvider;
     public final Provider secondProvider;

     /**
      * Callers must pass the providers in the order the chosen branch casts them. A mismatch is
      * not caught here and only shows up as a ClassCastException when get() runs.
      */
     public ProviderSwitch(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, int n) {
          this.index = n;
          this.firstProvider = provider1;
          this.secondProvider = provider2;
          this.thirdProvider = provider3;
          this.fourthProvider = provider4;
          this.fifthProvider = provider5;
          this.sixthProvider = provider6;
     }

     // Index 0 builds the remote config repository, any other index the user update use case
     @Override
     public final Object get() {
          switch (this.index) {
               case 0: {
                    FirebaseRemoteConfig rc = (FirebaseRemoteConfig)this.firstProvider.get();
                    Moshi moshi = (Moshi)this.secondProvider.get();
                    AppExecutor appExecutor = (AppExecutor)this.thirdProvider.get();
                    LocalNotificationsMapper localNotificationsMapper = (LocalNotificationsMapper)this.fourthProvider.get();
                    MonetizationMapper monetizationMapper = (MonetizationMapper)this.fifthProvider.get();
                    AppConfigMapper appConfigMapper = (AppConfigMapper)this.sixthProvider.get();
                    RemoteConfigRepository remoteConfigRepository = new RemoteConfigRepository(rc, moshi, appExecutor, localNotificationsMapper, monetizationMapper, appConfigMapper);
                    return remoteConfigRepository;
               }
          }
          // Reached for every index other than 0, such as 1 or -1.
          DispatchingExecutor dispatchingExecutor = (DispatchingExecutor)this.firstProvider.get();
          ScopeProvider scopeProvider = (ScopeProvider)this.secondProvider.get();
          ItemsSource itemsSource = (ItemsSource)this.thirdProvider.get();
          StoriesRepository storiesRepository = (StoriesRepository)this.fourthProvider.get();
          SettingsRepository settingsRepository = (SettingsRepository)this.fifthProvider.get();
          TimeProvider timeProvider = (TimeProvider)this.sixthProvider.get();
          UpdateUserUseCase updateUserUseCase = new UpdateUserUseCase(dispatchingExecutor, scopeProvider, itemsSource, storiesRepository, settingsRepository, timeProvider);
          return updateUserUseCase;
     }
}
