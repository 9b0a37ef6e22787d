/*
 * Gives Hilt's view model factory one provider per view model class. The constructor binds 21
 * ViewModelSupplier fields to the application component, each with a fixed index.
 * getHiltViewModelMap then keys every supplier by the class its index names and wraps its get in a
 * provider, so a view model is built only when one is requested. No view model here uses assisted
 * creation, so that map stays empty.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactories implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Each supplier builds a new view model on every get, drawing its dependencies from the shared
     * component. The fields are public and not final, so a replaced supplier takes effect at the
     * next getHiltViewModelMap call.
     */
    public ViewModelSupplier addVehicleProvider;
    public ViewModelSupplier billsListProvider;
    public ViewModelSupplier changePasswordProvider;
    public ViewModelSupplier deleteAccountLoadingProvider;
    public ViewModelSupplier deleteAccountProvider;
    public ViewModelSupplier disputeProvider;
    public ViewModelSupplier forgotPasswordProvider;
    public ViewModelSupplier landingProvider;
    public ViewModelSupplier localAppDataProvider;
    public ViewModelSupplier mainActivityProvider;
    public ViewModelSupplier manageVehiclesProvider;
    public ViewModelSupplier networkStatusProvider;
    public ViewModelSupplier notificationsProvider;
    public ViewModelSupplier parkingSessionsListProvider;
    public ViewModelSupplier paymentProvider;
    public ViewModelSupplier profileActivityProvider;
    public ViewModelSupplier signInProvider;
    public ViewModelSupplier signUpProvider;
    public ViewModelSupplier updateMobileProvider;
    public ViewModelSupplier vehicleProvider;
    public ViewModelSupplier feedbackProvider;

    /**
     * Every index from 0 to 20 is used exactly once. A new view model needs both a case in
     * ViewModelSupplier and a field here with the matching index. A mismatched index returns the
     * wrong view model type, and nothing here detects it.
     */
    public ViewModelFactories(ApplicationComponentImpl component, ActivityRetainedBuilder activityRetainedBuilder) {
        this.addVehicleProvider = new ViewModelSupplier(component, 0);
        this.billsListProvider = new ViewModelSupplier(component, 1);
        this.changePasswordProvider = new ViewModelSupplier(component, 2);
        this.deleteAccountLoadingProvider = new ViewModelSupplier(component, 3);
        this.deleteAccountProvider = new ViewModelSupplier(component, 4);
        this.disputeProvider = new ViewModelSupplier(component, 5);
        this.forgotPasswordProvider = new ViewModelSupplier(component, 6);
        this.landingProvider = new ViewModelSupplier(component, 7);
        this.localAppDataProvider = new ViewModelSupplier(component, 8);
        this.mainActivityProvider = new ViewModelSupplier(component, 9);
        this.manageVehiclesProvider = new ViewModelSupplier(component, 10);
        this.networkStatusProvider = new ViewModelSupplier(component, 11);
        this.notificationsProvider = new ViewModelSupplier(component, 12);
        this.parkingSessionsListProvider = new ViewModelSupplier(component, 13);
        this.paymentProvider = new ViewModelSupplier(component, 14);
        this.profileActivityProvider = new ViewModelSupplier(component, 15);
        this.signInProvider = new ViewModelSupplier(component, 16);
        this.signUpProvider = new ViewModelSupplier(component, 17);
        this.updateMobileProvider = new ViewModelSupplier(component, 18);
        this.vehicleProvider = new ViewModelSupplier(component, 19);
        this.feedbackProvider = new ViewModelSupplier(component, 20);
    }

    /**
     * The view models Hilt may create, each with the supplier of its index.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A fresh map is built on each call. Keys are classes, so two suppliers naming the same
        // class would leave only the later one. The 21 classes now listed are distinct, which
        // gives 21 entries.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // The array lists suppliers in index order, but the order has no effect on the map.
        ViewModelSupplier[] suppliers = {addVehicleProvider, billsListProvider, changePasswordProvider, deleteAccountLoadingProvider,
                deleteAccountProvider, disputeProvider, forgotPasswordProvider, landingProvider, localAppDataProvider, mainActivityProvider,
                manageVehiclesProvider, networkStatusProvider, notificationsProvider, parkingSessionsListProvider, paymentProvider,
                profileActivityProvider, signInProvider, signUpProvider, updateMobileProvider, vehicleProvider, feedbackProvider};
        for (ViewModelSupplier supplier : suppliers) {
            // The per-iteration local gives each lambda its own supplier, so the entry for
            // SignInViewModel calls the supplier with index 16.
            ViewModelSupplier viewModel = supplier;
            // viewModelClass runs now, while the map is built, and throws for an index outside 0
            // to 20. get runs only when Hilt invokes the provider.
            map.put(viewModel.viewModelClass(), () -> (ViewModel) viewModel.get());
        }
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // An empty map means every view model must come from getHiltViewModelMap.
        return Collections.emptyMap();
    }
}
