/*
 * Activity-level Hilt component with two jobs. First, it builds the view-model factory Hilt uses
 * for its activity. Second, it builds a fragment component for each fragment, and that component
 * passes its factory requests back here. The factory starts from a fixed list of view-model class
 * names, which becomes a set and then a class-keyed map. That map is paired with a builder whose
 * components are ViewModelFactories over the application component and the retained parent.
 */
package app.di;

import android.app.Application;

import app.profile.actions.ProfileActionsInjector;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import notifications.NotificationsSink;

import ui.auth.routing.RoutingInjector;
import ui.landing.LandingInjector;
import ui.vehicle.VehicleInjector;

public final class ViewModelComponentImpl implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, RoutingInjector, VehicleInjector, LandingInjector, ProfileActionsInjector, NotificationsSink {
    /**
     * Shared application component; createViewModelFactory reads its module context to find the
     * Application.
     */
    public final ApplicationComponentImpl component;
    /**
     * The activity-retained component this activity belongs to; handed to every ViewModelFactories
     * the factory builds.
     */
    public final ActivityRetainedBuilder parent;
    public final ViewModelComponentImpl self = this;

    public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedBuilder activityRetainedBuilder) {
        this.component = applicationComponentImpl;
        this.parent = activityRetainedBuilder;
    }

    public final DefaultViewModelFactories.InternalFactoryFactory createViewModelFactory() {
        ApplicationComponentImpl applicationComponentImpl = this.component;
        // The Application is resolved from the module context on every call and checked for null
        // before it is used.
        Application application = Contexts.getApplication(applicationComponentImpl.applicationModule.context);
        // A null result throws NullPointerException here, before any class name is loaded.
        Objects.requireNonNull(application);
        // Fully qualified class names of the view models this factory may create; the capacity of
        // 21 matches the entries added below.
        ArrayList arrayList = new ArrayList(21);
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
        arrayList.add("gi.FeedbackViewModel");
        // Empty gives emptySet, one name gives a singleton, and more gives an unmodifiable HashSet
        // copy. With 21 names, the last branch applies. A duplicate name would collapse into one
        // entry, so adding one changes nothing.
        Set set = arrayList.isEmpty() ? Collections.emptySet() : arrayList.size() != 1 ? Collections.unmodifiableSet(new HashSet(arrayList)) : Collections.singleton(arrayList.get(0));
        // Builds a new factory on every call; nothing here is cached.
        // Hilt keys the set by class.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // Class.forName loads and initializes each view-model class. If any name is not on the
        // classpath, the ClassNotFoundException becomes an IllegalStateException and no factory is
        // returned. Iteration order over the HashSet does not matter, since every key maps to
        // TRUE.
        for (Object name : set) {
            try {
                keys.put(Class.forName((String) name), Boolean.TRUE);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Captured by the builder below; every component that builder creates shares this one
        // retained parent.
        ActivityRetainedBuilder parent = this.parent;
        // Hilt receives the class-keyed map and a builder. The builder ignores the
        // SavedStateHandle and ViewModelLifecycle it is given, so build produces a
        // ViewModelFactories from only the application component and the retained parent.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // A new ViewModelFactories per build call, so each view-model component has its
                // own instance over the shared parents.
                return new ViewModelFactories(applicationComponentImpl, parent);
            }
        });
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments reach this too, through ActivityComponentImpl.getHiltInternalFactoryFactory,
        // so the activity and its fragments get factories over the same 21 names.
        return createViewModelFactory();
    }

    /**
     * Each fragment gets its own fragment component under this activity component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is ignored; build does not use it.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Passes this component as the fragment component's parent; its
                // getHiltInternalFactoryFactory calls back into createViewModelFactory here.
                return new ActivityComponentImpl(component, ViewModelComponentImpl.this);
            }
        };
    }
}
