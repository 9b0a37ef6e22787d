/*
 * Hilt base for the sessions list fragment. It wraps the host context in a component context,
 * builds the fragment's component lazily under a lock, and runs injection on attach. Both onAttach
 * overloads call initComponentContext and then injectIfNeeded, so the wrapper exists before
 * injection and before getContext hands it out. injectIfNeeded casts this to
 * ParkingSessionsListFragment, so only that subclass can attach without a ClassCastException.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import app.di.ActivityComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import timing.AppEnvironment;

import ui.sessions.SessionsInjector;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected;
    public final Object componentLock = new Object();
    public boolean hiltInjected = false;

    /**
     * Builds the wrapper once; later calls keep the first wrapper. The injected flag records
     * whether the get-context fix is disabled, and getContext reads it.
     */
    private void initComponentContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, super.getContext() is null and this returns null, unless the fix is
        // disabled; then the wrapper made at attach is still returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    public final void injectIfNeeded() {
        // The flag makes the body run once per instance, even though both onAttach overloads call
        // it.
        if (!hiltInjected) {
            hiltInjected = true;
            SessionsInjector component = (SessionsInjector) generatedComponent();
            ParkingSessionsListFragment parkingSessionsListFragment = (ParkingSessionsListFragment) this;
            ((ActivityComponentImpl) component).getClass();
            if (!Intrinsics.areEqual("prod", AppEnvironment.LOCAL.getEnv())) {
                Intrinsics.areEqual("prod", AppEnvironment.DEV.getEnv());
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation also goes through a component wrapper, so views inflated by this fragment see
        // the Hilt context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A retained fragment reattached to another activity fails here, because the existing
        // wrapper still resolves to the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels are created through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
