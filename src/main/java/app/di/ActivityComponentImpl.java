/*
 * Fragment-level Hilt component, created by ViewModelComponentImpl.fragmentComponentBuilder once
 * for each fragment. It keeps the application component and the activity-level
 * ViewModelComponentImpl that built it. When Hilt asks for a view-model factory, it passes the
 * request to that activity component. As a result, fragments and their activity resolve view
 * models from the same list of class names.
 */
package app.di;

import app.profile.actions.ProfileActionsScreenInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import notifications.NotificationsInjector;

import ui.account.AccountInjector;
import ui.account.AccountScreenInjector;
import ui.auth.routing.RoutingScreenInjector;
import ui.bills.BillsInjector;
import ui.dispute.DisputeInjector;
import ui.generic.GenericInjector;
import ui.home.HomeInjector;
import ui.mobile.MobileInjector;
import ui.parking.ParkingInjector;
import app.parking.export.ParkingSessionMarker;
import ui.password.PasswordInjector;
import ui.payment.PaymentInjector;
import ui.profile.ProfileInjector;
import ui.profile.ProfileScreenInjector;
import ui.sessions.SessionsInjector;
import ui.sessions.SessionsScreenInjector;
import ui.signin.SignInInjector;
import ui.signup.SignUpInjector;
import ui.signup.SignUpScreenInjector;
import ui.vehicle.VehicleScreenInjector;

public final class ActivityComponentImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, RoutingScreenInjector, HomeInjector, VehicleScreenInjector, BillsInjector, DisputeInjector, PasswordInjector, AccountInjector, AccountScreenInjector, SessionsInjector, SessionsScreenInjector, ParkingSessionMarker, ParkingInjector, ProfileActionsScreenInjector, PaymentInjector, MobileInjector, SignInInjector, SignUpInjector, SignUpScreenInjector, GenericInjector, NotificationsInjector, ProfileInjector, ProfileScreenInjector {
    public final ApplicationComponentImpl component;
    /**
     * The activity-level component that created this one; getHiltInternalFactoryFactory calls into
     * it, so a null here would throw NullPointerException on the first factory request.
     */
    public final ViewModelComponentImpl retainedImpl;

    public ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl, ViewModelComponentImpl viewModelComponentImpl) {
        this.component = applicationComponentImpl;
        this.retainedImpl = viewModelComponentImpl;
    }

    /**
     * Fragments share the view-model factory of their activity component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // createViewModelFactory builds a new factory on every call, so each request here gets a
        // fresh instance rather than one shared with the activity.
        return retainedImpl.createViewModelFactory();
    }
}
