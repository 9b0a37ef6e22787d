package app.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.common.CoroutineUtils;
import app.di.ActivityComponentImpl;

import ga.u_2;

import timing.AppEnvironment;

public abstract class BaseHiltFragment extends Fragment implements fb.b_2 {
    public dagger.hilt.android.internal.managers.j_2 componentManager;
    public volatile dagger.hilt.android.internal.managers.h_2 generatedComponentManager;
    public boolean injected;
    public final Object componentLock = new Object();
    public boolean hiltInjected = false;

    /**
     * The wrapper is built once. Later calls keep the first wrapper even if the host context
     * changes.
     */
    private void initComponentContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new dagger.hilt.android.internal.managers.j_2(context, this);
            injected = u_2.h0(super.getContext());
        }
    }

    @Override
    public final Object a() {
        // This is double-checked locking. The volatile field lets the first read outside the lock
        // see a fully built object.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return generatedComponentManager.a();
    }

    @Override
    public final Context getContext() {
        // With no host context and injected false, this returns null instead of building a wrapper
        // on a null context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    /**
     * hiltInjected makes both onAttach overloads inject at most once. The cast fails for any
     * subclass other than ParkingSessionsListFragment.
     */
    public final void injectIfNeeded() {
        if (!hiltInjected) {
            hiltInjected = true;
            ParkingSessionsListFragmentInjector component = (ParkingSessionsListFragmentInjector) a();
            ParkingSessionsListFragment parkingSessionsListFragment = (ParkingSessionsListFragment) this;
            ((ActivityComponentImpl) component).getClass();
            if (!u_2.r("prod", AppEnvironment.LOCAL.getEnv())) {
                u_2.r("prod", AppEnvironment.DEV.getEnv());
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
        // The inflater is cloned so views inflated through it get a context wrapped with this
        // fragment.
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.j_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.j_2 contextWrapper = this.componentManager;
        // A second attach is allowed only to the same activity. A fragment carried over to a new
        // activity fails this check.
        CoroutineUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.h_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return vc.m_2.x(this, super.getDefaultViewModelProviderFactory());
    }
}
