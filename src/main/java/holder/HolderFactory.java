package holder;

import com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment;
import di.Provider;

/**
 * The activity component's one-provider factory of the merged app.config.SwitchingProvider (its
 * id 7, the default there): the story details screen.
 */
public final class HolderFactory implements Provider {
  public final Provider dependency;

  public final int id;

  public HolderFactory(Provider dependency, int id) {
    this.dependency = dependency;
    this.id = id;
  }

  @Override
  public final Object get() {
    // com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment 
    return new StoryDetailsFragment((app.viewmodel.ViewModelFactory) dependency.get());
  }
}
