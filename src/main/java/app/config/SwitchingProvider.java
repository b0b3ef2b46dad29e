package app.config;

import app.tracking.Analytics;
import android.content.Context;

import app.clock.NtpClock;
import app.logging.AnalyticsLogTree;
import app.mapper2.ChatStepMapper;
import app.mapper2.SequenceMapper;
import app.mapper2.SubItemMapper2;
import app.mapper2.SubItemWrapperMapper;
import com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment;
import domain.ConfigRepository;
import di.Provider;
import app.work.AppWorkerFactory;
import app.notifications.LocalNotificationsManagerImpl;

import java.util.Map;

/**
 * Each get() call builds a new instance, and nothing is cached here, so callers that need one
 * shared object have to hold on to it themselves.
 */
public final class SwitchingProvider implements Provider {
  // Supplies the single dependency handed to whichever object this provider builds.
  public final Provider dependency;

  // Selects which object get() builds.
  public final int id;

  public SwitchingProvider(Provider dependency, int id) {
    this.dependency = dependency;
    this.id = id;
  }

  // For a dependency that is a plain javax.inject.Provider, such as the context module: its get
  // is handed on unchanged.
  public SwitchingProvider(javax.inject.Provider dependency, int id) {
    this((Provider) dependency::get, id);
  }

  @Override
  public final Object get() {
    // Any id outside 0 to 6 falls to default and builds a StoryDetailsFragment instead of
    // throwing. Each cast on dependency.get() throws ClassCastException if the dependency supplies
    // another type.
    switch (id) {
      case 0: // app.config.CachedConfigProvider 
        return new CachedConfigProvider((ConfigRepository) dependency.get());

      case 1: // app.logging.AnalyticsLogTree 
        return new AnalyticsLogTree((Analytics) dependency.get());

      case 2: // app.mapper2.SequenceMapper 
        return new SequenceMapper((ChatStepMapper) dependency.get());

      case 3: // app.mapper2.SubItemWrapperMapper 
        return new SubItemWrapperMapper((SubItemMapper2) dependency.get());

      case 4: // resources.ResourceProvider 
        return new LocalNotificationsManagerImpl((Context) dependency.get());

      case 5: // app.clock.NtpClock 
        return new NtpClock((Context) dependency.get());

      case 6: // mapping.MapHolder 
        return new AppWorkerFactory((Map) dependency.get());

      default: // com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment 
        return new StoryDetailsFragment((app.viewmodel.ViewModelFactory) dependency.get());
    }
  }
}
