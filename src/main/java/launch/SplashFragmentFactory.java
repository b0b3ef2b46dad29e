/*
 * Each get() call creates a new SplashFragment, passing it the view-model factory that the stored
 * provider returns at that moment.
 */
package launch;

import androidx.lifecycle.ViewModelProvider;

import com.veltelio.after11pm.presentation.splash.fragments.SplashFragment;

/**
 * Builds a new splash screen with the view-model factory.
 */
public final class SplashFragmentFactory implements dj.a_2<SplashFragment> {
    private final dj.a_2 viewModelFactory;

    public SplashFragmentFactory(dj.a_2 viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public SplashFragment get() {
        // The provider is untyped, so a value that is not a ViewModelProvider.Factory throws
        // ClassCastException here.
        return new SplashFragment((ViewModelProvider.Factory) viewModelFactory.get());
    }
}
