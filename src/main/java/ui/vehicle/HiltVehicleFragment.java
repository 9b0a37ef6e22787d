/*
 * Provides the Hilt base for a bottom-sheet fragment. It lazily creates a
 * FragmentComponentManager, wraps the fragment's context and layout inflater so views see the
 * component, and performs injection once on attach. onAttach must run initComponentContext before
 * injecting, and getContext returns the wrapper rather than the raw context. View models are
 * created through Hilt's fragment factory wrapped around the default one.
 */
package ui.vehicle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import common.CommonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import helpers.CoroutineUtils;
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleListFragment;

public abstract class HiltVehicleFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextCreated;
    public boolean injected = false;
    /**
     * volatile is needed for the double-checked locking in generatedComponent, so other threads
     * never see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The second check, inside the
        // lock, stops two threads from each creating one.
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
        // Returns null only before any attach. Once contextCreated is true, the wrapper keeps
        // being returned even after super.getContext() becomes null.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // The wrapper is built once. Later calls from getContext or a repeated attach reuse it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextCreated = CommonUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        initComponentContext();
        // The injected flag makes injection happen at most once, even though both onAttach
        // overloads can run for the same attach.
        if (!injected) {
            injected = true;
            // The casts throw ClassCastException if the component or the fragment has another
            // type. getClass throws NullPointerException on a null injector.
            VehicleScreenInjector injector = (VehicleScreenInjector) generatedComponent();
            VehicleListFragment fragment = (VehicleListFragment) this;
            // null check on the injector
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the fragment wrapper as their context.
        ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(localInflater, this);
        return localInflater.cloneInContext(contextWrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper components = componentContext;
        // A second attach is accepted only when it goes to the same activity that the existing
        // wrapper was built for.
        CoroutineUtils.checkState(components == null || FragmentComponentManager.findActivity(components) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            VehicleScreenInjector injector = (VehicleScreenInjector) generatedComponent();
            VehicleListFragment fragment = (VehicleListFragment) this;
            // null check on the injector
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment can receive Hilt
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
