package sg.gov.lanmerel.parking.ui.vehicle.addVehicle;

import app.di.ActivityComponentImpl;
import app.di.ApplicationComponentImpl;
import app.keys2.ConfigSource;
import app.myinfo.AuthRepository;

import base.BaseFragment;

import com.squareup.moshi.Moshi;

/**
 * Hilt base of OblaVoWebViewFragment: fills its JSON mapper, the repository that knows the page's
 * address and the key source, once, from the application component.
 */
public abstract class Hilt_OblaVoWebViewFragment extends BaseFragment {
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ApplicationComponentImpl application = ((ActivityComponentImpl) generatedComponent()).component;
            OblaVoWebViewFragment fragment = (OblaVoWebViewFragment) this;
            fragment.helper = (Moshi) application.stubProvider.get();
            fragment.urlProvider = (AuthRepository) application.moshiProvider.get();
            fragment.apiKeyProvider = (ConfigSource) application.retainedManager.get();
        }
    }
}
