package component;

import com.veltelio.after11pm.MainActivity;
import com.veltelio.after11pm.presentation.fragments.DaggerNavHostFragment;

import subcomponent.ComponentBuilder;

/**
 * The activity's component: injects MainActivity and the nav host fragment, and hands out the
 * builder that carries it to the views that build their own view models.
 */
public interface ActivityComponent {
    void injectMainActivity(MainActivity mainActivity);

    void injectNavHostFragment(DaggerNavHostFragment navHostFragment);

    ComponentBuilder activityComponentBuilder();

    default void inject(DaggerNavHostFragment navHostFragment) {
        injectNavHostFragment(navHostFragment);
    }
}
