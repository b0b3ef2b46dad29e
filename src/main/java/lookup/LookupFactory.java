package lookup;

import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallFragment;
import com.veltelio.after11pm.presentation.content.replay.fragments.ReplayStoryFragment;
import com.veltelio.after11pm.presentation.settings.fragments.ContactUsFragment;
import com.veltelio.after11pm.presentation.story.fragment.ComingSoonFragment;
import com.veltelio.after11pm.presentation.subscription.fragment.FatalityFragment;
import com.veltelio.after11pm.presentation.subscription.fragment.SubscriptionFragment;

import app.inject.InstanceProvider;
import app.viewmodel.ViewModelFactory;

import java.util.Map;

/**
 * The activity component's one-provider factory of the merged app.di2.SwitchingProvider (its ids 8
 * to 14): the screens that take only the view-model factory, and the view-model factory itself.
 */
public final class LookupFactory implements InstanceProvider {

    public final int id;
    public final InstanceProvider delegate;

    @Override
    public final Object get() {
        switch (this.id) {
            case 8:
                return new PhoneCallFragment((ViewModelFactory) delegate.get());
            case 9:
                return new ReplayStoryFragment((ViewModelFactory) delegate.get());
            case 10:
                return new ContactUsFragment((ViewModelFactory) delegate.get());
            case 11:
                return new ComingSoonFragment((ViewModelFactory) delegate.get());
            case 12:
                return new FatalityFragment((ViewModelFactory) delegate.get());
            case 13:
                return new SubscriptionFragment((ViewModelFactory) delegate.get());
            // Every id outside 0 to 13, negatives included, builds a ViewModelFactory from a Map.
            default:
                return new ViewModelFactory((Map) delegate.get());
        }
    }

    public LookupFactory(InstanceProvider delegate, int id) {
        this.id = id;
        this.delegate = delegate;
    }
}
