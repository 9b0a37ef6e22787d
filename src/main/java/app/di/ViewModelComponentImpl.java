package app.di;

import android.app.Application;

import app.profile.actions.ProfileActionsInjector;
import app.util.CommonUtils;

import component.GeneratedComponent;

import factory.ViewModelFactory;
import factory.ViewModelFactoryEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlinx.coroutines.e0_2;

import notifications.NotificationsSink;

import ui.auth.routing.RoutingInjector;
import ui.landing.LandingInjector;
import ui.vehicle.VehicleInjector;

/**
 * Holds the application component and the ActivityRetainedBuilder it was created under; builds the
 * view-model factory from both.
 */
public final class ViewModelComponentImpl implements ViewModelFactoryEntry, dagger.hilt.android.internal.managers.i_2, GeneratedComponent, RoutingInjector, VehicleInjector, LandingInjector, ProfileActionsInjector, NotificationsSink {
    public final ApplicationComponentImpl component;
    public final ActivityRetainedBuilder parent;
    public final ViewModelComponentImpl self = this;

    public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedBuilder activityRetainedBuilder) {
        this.component = applicationComponentImpl;
        this.parent = activityRetainedBuilder;
    }

    public final ViewModelFactory createViewModelFactory() {
        ApplicationComponentImpl applicationComponentImpl = this.component;
        // The Application is resolved from the module context on every call and handed to e0_2.r
        // before it is used.
        Application application = CommonUtils.findApplication(applicationComponentImpl.applicationModule.context);
        e0_2.r(application);
        // Fully qualified class names of the view models this factory may create; the capacity of
        // 20 matches the twenty entries added below.
        ArrayList arrayList = new ArrayList(20);
        arrayList.add("sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.main.history.bills.BillsListViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.main.profile.changePassword.ChangePasswordViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.main.profile.deleteAccount.DeleteAccountLoadingViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.main.profile.deleteAccount.DeleteAccountViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.main.history.dispute.DisputeViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.landing.LandingViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.main.MainActivityViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.main.profile.manageVehicles.ManageVehiclesViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.generic.viewmodel.NetworkStatusViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.notifications.NotificationsViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.main.history.parkingSessions.ParkingSessionsListViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.main.profile.payment.PaymentViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.main.profile.ProfileActivityViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel");
        arrayList.add("sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel");
        // Empty gives emptySet, one name gives a singleton, and more gives an unmodifiable HashSet
        // copy. With 20 names, the last branch applies. A duplicate name would collapse into one
        // entry, so adding one changes nothing.
        Set set = arrayList.isEmpty() ? Collections.emptySet() : arrayList.size() != 1 ? Collections.unmodifiableSet(new HashSet(arrayList)) : Collections.singleton(arrayList.get(0));
        // Builds a new factory on every call; nothing here is cached.
        return new ViewModelFactory(0, application, set, new ViewModelFactory(applicationComponentImpl, this.parent, 6, 0));
    }
}
