/*
 * Builds one of 21 view models, chosen by a fixed index, and takes each dependency from a provider
 * on the application component. get switches on the index and constructs a new view model on each
 * call. viewModelClass returns the class for the same index, and ViewModelFactories uses that
 * class as the map key. Both must list classes in the same order: index 11, for example, yields
 * NetworkStatusViewModel from each. The index is set once in the constructor and never changes.
 */
package app.di;

import android.content.res.Resources;

import app.fcm.PushMessaging;
import network.NetworkStatusSource;
import app.prefs.DataSource;
import javax.inject.Provider;
import app.myinfo.AuthRepository;
import app.myinfo.BillRepository;
import app.myinfo.ParkingRepository;
import app.myinfo.PaymentRepository;
import app.myinfo.VehicleRepository;
import usecases.ForgotPasswordUseCaseFactory;

import gi.FeedbackViewModel;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel;
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel;
import sg.gov.lanmerel.parking.ui.generic.viewmodel.NetworkStatusViewModel;
import sg.gov.lanmerel.parking.ui.landing.LandingViewModel;
import sg.gov.lanmerel.parking.ui.main.MainActivityViewModel;
import sg.gov.lanmerel.parking.ui.main.history.bills.BillsListViewModel;
import sg.gov.lanmerel.parking.ui.main.history.dispute.DisputeViewModel;
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.ParkingSessionsListViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.ProfileActivityViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.changePassword.ChangePasswordViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.deleteAccount.DeleteAccountLoadingViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.deleteAccount.DeleteAccountViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.payment.PaymentViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel;
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel;
import sg.gov.lanmerel.parking.ui.notifications.NotificationsViewModel;
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel;

/**
 * Implements the raw Provider type, so get returns Object and callers cast the result to
 * ViewModel.
 */
public final class ViewModelSupplier implements Provider {
    /**
     * Shared by all suppliers that ViewModelFactories creates. Every dependency comes from one of
     * its providers or from its static provideResourceStrings.
     */
    public final ApplicationComponentImpl component;
    /**
     * Selects both the switch case in get and the entry in viewModelClass. Valid values are 0 to
     * 20.
     */
    public final int index;

    public ViewModelSupplier(ApplicationComponentImpl component, int index) {
        this.component = component;
        this.index = index;
    }

    @Override
    public final Object get() {
        ApplicationComponentImpl component = this.component;
        int index = this.index;
        // Each case casts provider results to the parameter types its constructor takes. A
        // provider that returns another type throws ClassCastException at that cast, during that
        // get.
        switch (index) {
            case 0:
                // Cases 0 and 16 build a fresh ForgotPasswordUseCaseFactory from the component's
                // Resources on every call instead of taking one from a provider.
                return new AddVehicleViewModel((VehicleRepository) component.localeProvider.get(), new ForgotPasswordUseCaseFactory((Resources) component.resourcesProvider.get()));
            case 1:
                return new BillsListViewModel((BillRepository) component.repositoryProvider.get(), (DataSource) component.dbProvider.get());
            case 2:
                // Cases 2, 5, 6, 17 and 18 obtain their second argument through the static
                // provideResourceStrings, given the component.
                return new ChangePasswordViewModel((AuthRepository) component.moshiProvider.get(), ApplicationComponentImpl.provideResourceStrings(component));
            case 3:
                // Cases 3, 15 and 16 read the same five repository providers, and case 8 reads
                // those five plus dbProvider. Whether these cases share instances depends on those
                // providers.
                return new DeleteAccountLoadingViewModel((AuthRepository) component.moshiProvider.get(), (VehicleRepository) component.localeProvider.get(), (PaymentRepository) component.sessionProvider.get(), (BillRepository) component.repositoryProvider.get(), (ParkingRepository) component.storageProvider.get());
            case 4:
                return new DeleteAccountViewModel((VehicleRepository) component.localeProvider.get());
            case 5:
                return new DisputeViewModel((AuthRepository) component.moshiProvider.get(), ApplicationComponentImpl.provideResourceStrings(component), (BillRepository) component.repositoryProvider.get());
            case 6:
                return new ForgotPasswordViewModel((AuthRepository) component.moshiProvider.get(), ApplicationComponentImpl.provideResourceStrings(component));
            case 7:
                // Cases 7 and 11 take a NetworkStatusSource from contextProvider, and case 7 also
                // reads dbProvider as a DataSource.
                return new LandingViewModel((AuthRepository) component.moshiProvider.get(), (NetworkStatusSource) component.contextProvider.get(), (DataSource) component.dbProvider.get());
            case 8:
                return new LocalAppDataViewModel((DataSource) component.dbProvider.get(), (AuthRepository) component.moshiProvider.get(), (BillRepository) component.repositoryProvider.get(), (VehicleRepository) component.localeProvider.get(), (PaymentRepository) component.sessionProvider.get(), (ParkingRepository) component.storageProvider.get());
            case 9:
                // Only case 9 reads helperProvider, cast to PushMessaging.
                return new MainActivityViewModel((AuthRepository) component.moshiProvider.get(), (VehicleRepository) component.localeProvider.get(), (PaymentRepository) component.sessionProvider.get(), (PushMessaging) component.helperProvider.get());
            case 10:
                return new ManageVehiclesViewModel((VehicleRepository) component.localeProvider.get(), (AuthRepository) component.moshiProvider.get(), (PaymentRepository) component.sessionProvider.get());
            case 11:
                return new NetworkStatusViewModel((NetworkStatusSource) component.contextProvider.get());
            case 12:
                return new NotificationsViewModel((ParkingRepository) component.storageProvider.get(), (DataSource) component.dbProvider.get());
            case 13:
                // Case 13 needs only repositoryProvider, while case 12 pairs storageProvider with
                // dbProvider.
                return new ParkingSessionsListViewModel((BillRepository) component.repositoryProvider.get());
            case 14:
                return new PaymentViewModel((PaymentRepository) component.sessionProvider.get(), (AuthRepository) component.moshiProvider.get());
            case 15:
                return new ProfileActivityViewModel((AuthRepository) component.moshiProvider.get(), (VehicleRepository) component.localeProvider.get(), (PaymentRepository) component.sessionProvider.get(), (BillRepository) component.repositoryProvider.get(), (ParkingRepository) component.storageProvider.get());
            case 16:
                return new SignInViewModel((AuthRepository) component.moshiProvider.get(), (VehicleRepository) component.localeProvider.get(), (PaymentRepository) component.sessionProvider.get(), (BillRepository) component.repositoryProvider.get(), (ParkingRepository) component.storageProvider.get(), new ForgotPasswordUseCaseFactory((Resources) component.resourcesProvider.get()));
            case 17:
                return new SignUpViewModel((AuthRepository) component.moshiProvider.get(), ApplicationComponentImpl.provideResourceStrings(component));
            case 18:
                return new UpdateMobileViewModel((AuthRepository) component.moshiProvider.get(), ApplicationComponentImpl.provideResourceStrings(component));
            case 19:
                return new VehicleViewModel((AuthRepository) component.moshiProvider.get(), (BillRepository) component.repositoryProvider.get(), (VehicleRepository) component.localeProvider.get(), (PaymentRepository) component.sessionProvider.get(), (DataSource) component.dbProvider.get());
            case 20:
                // Case 20, the last index, takes only the AuthRepository from moshiProvider. A new
                // case 21 would also need a class appended in viewModelClass and a field in
                // ViewModelFactories.
                return new FeedbackViewModel((AuthRepository) component.moshiProvider.get());
            // The constructor does not check the index, so an index outside 0 to 20 fails only at
            // the first get().
            default:
                throw new AssertionError(index);
        }
    }

    /**
     * The view model class that get() builds for this index, in the order of the cases above.
     */
    public final Class<?> viewModelClass() {
        // Builds the array on every call and indexes it. An index outside 0 to 20 throws
        // ArrayIndexOutOfBoundsException here. Since getHiltViewModelMap calls this for each
        // supplier, that failure surfaces while the map is built, before any get.
        return new Class<?>[]{AddVehicleViewModel.class, BillsListViewModel.class, ChangePasswordViewModel.class,
                DeleteAccountLoadingViewModel.class, DeleteAccountViewModel.class, DisputeViewModel.class, ForgotPasswordViewModel.class,
                LandingViewModel.class, LocalAppDataViewModel.class, MainActivityViewModel.class, ManageVehiclesViewModel.class,
                NetworkStatusViewModel.class, NotificationsViewModel.class, ParkingSessionsListViewModel.class, PaymentViewModel.class,
                ProfileActivityViewModel.class, SignInViewModel.class, SignUpViewModel.class, UpdateMobileViewModel.class,
                VehicleViewModel.class, FeedbackViewModel.class}[index];
    }
}
