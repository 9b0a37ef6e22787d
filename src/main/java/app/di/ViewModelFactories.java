package app.di;

import components.ComponentHolder;
import viewmodels.ViewModelEntryPoint;

/**
 * Holds one supplier per view model, each bound to the index its ViewModelSupplier case expects.
 * No view model is created until a supplier's get() is called.
 */
public final class ViewModelFactories implements ViewModelEntryPoint, ComponentHolder {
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

    /**
     * Every index from 0 to 19 is used exactly once. A new view model needs both a case in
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
    }
}
