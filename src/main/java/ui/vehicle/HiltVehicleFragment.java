package ui.vehicle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import common.CommonUtils;
import components.GeneratedComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.j_2;
import helpers.CoroutineUtils;
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleListFragment;
import sheets.BottomSheetFragment;
import viewmodel.ViewModelFactories;

/**
 * Base class that wires Hilt injection into the vehicle list sheet; injection runs once per
 * instance.
 */
public abstract class HiltVehicleFragment extends BottomSheetFragment implements GeneratedComponent {
    public j_2 componentContext;
    public boolean contextCreated;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so all threads see the single
        // manager that is built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, returns null unless contextCreated was set by an earlier init.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Built once; later calls keep the first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new j_2(context, this);
            contextCreated = CommonUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        initComponentContext();
        // The injected flag stops a second injection when both onAttach overloads run.
        if (!injected) {
            injected = true;
            VehicleListInjector injector = (VehicleListInjector) generatedComponent();
            VehicleListFragment fragment = (VehicleListFragment) this;
            // null check on the injector
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the j_2 wrapper as their context.
        j_2 contextWrapper = new j_2(localInflater, this);
        return localInflater.cloneInContext(contextWrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 components = componentContext;
        // Attaching to a different activity fails this check, because the cached wrapper belongs
        // to the first one.
        CoroutineUtils.checkState(components == null || FragmentComponentManager.findActivity(components) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            VehicleListInjector injector = (VehicleListInjector) generatedComponent();
            VehicleListFragment fragment = (VehicleListFragment) this;
            // null check on the injector
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
