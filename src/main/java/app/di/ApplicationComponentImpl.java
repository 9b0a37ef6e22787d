/*
 * Root Hilt component that owns the application module and one provider field per dependency. The
 * constructor wraps a SwitchingProvider for each id from 0 to 16. SwitchingProvider resolves
 * dependencies by reading these same fields back, so all fields must be assigned before any get is
 * called. The assignment order within the constructor does not matter, because nothing is resolved
 * until get. The component also hands out builders for activity-retained components and a
 * resources-based use-case factory.
 */
package app.di;

import android.content.res.Resources;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import module.AppContextModule;

import providers.CachedProvider;

import usecases.ForgotPasswordUseCaseFactory;

public final class ApplicationComponentImpl extends InjectedServiceBase {
    public final AppContextModule applicationModule;
    public Provider apiProvider;
    public Provider cacheProvider;
    public Provider contextProvider;
    public Provider dbProvider;
    public Provider helperProvider;
    public Provider localeProvider;
    public Provider lazyProvider;
    public Provider managerProvider;
    public Provider moshiProvider;
    public Provider networkProvider;
    public Provider repositoryProvider;
    public Provider resourcesProvider;
    public Provider retainedManager;
    public Provider retrofitProvider;
    public Provider sessionProvider;
    public final ApplicationComponentImpl self = this;
    public Provider storageProvider;
    public Provider stubProvider;

    public ApplicationComponentImpl(AppContextModule applicationModule) {
        this.applicationModule = applicationModule;
        // Go by the id, not the field name, when picking a field: moshiProvider (id 4) yields
        // MyInfoRepository, stubProvider (id 8) yields the Moshi instance, and networkProvider (id
        // 5) yields CognitoAuthRepository.
        this.retainedManager = CachedProvider.of(new SwitchingProvider(this, 0));
        this.managerProvider = CachedProvider.of(new SwitchingProvider(this, 1));
        this.dbProvider = CachedProvider.of(new SwitchingProvider(this, 3));
        SwitchingProvider switchingProvider = new SwitchingProvider(this, 2);
        Provider provider = switchingProvider;
        // wrap only if the provider does not already cache its instance
        this.lazyProvider = !(provider instanceof SingleCheck) && !(provider instanceof DoubleCheck) ? SingleCheck.provider(switchingProvider) : provider;
        this.networkProvider = CachedProvider.of(new SwitchingProvider(this, 5));
        this.apiProvider = CachedProvider.of(new SwitchingProvider(this, 7));
        this.stubProvider = CachedProvider.of(new SwitchingProvider(this, 8));
        this.retrofitProvider = CachedProvider.of(new SwitchingProvider(this, 6));
        this.moshiProvider = CachedProvider.of(new SwitchingProvider(this, 4));
        this.cacheProvider = CachedProvider.of(new SwitchingProvider(this, 9));
        this.localeProvider = CachedProvider.of(new SwitchingProvider(this, 10));
        this.resourcesProvider = CachedProvider.of(new SwitchingProvider(this, 11));
        this.repositoryProvider = CachedProvider.of(new SwitchingProvider(this, 12));
        this.sessionProvider = CachedProvider.of(new SwitchingProvider(this, 13));
        this.storageProvider = CachedProvider.of(new SwitchingProvider(this, 14));
        this.contextProvider = CachedProvider.of(new SwitchingProvider(this, 15));
        this.helperProvider = CachedProvider.of(new SwitchingProvider(this, 16));
    }

    /**
     * Fetches Resources through resourcesProvider (id 11, the application context's resources) and
     * builds a new ForgotPasswordUseCaseFactory on each call; being static, it takes the component
     * as an argument.
     */
    public static ForgotPasswordUseCaseFactory provideResourceStrings(ApplicationComponentImpl applicationComponentImpl) {
        Resources resources = (Resources) applicationComponentImpl.resourcesProvider.get();
        return new ForgotPasswordUseCaseFactory(resources);
    }

    /**
     * Hilt asks the application component for the builder of each activity-retained component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored and never reaches the retained component.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                // Each build creates a new ActivityRetainedBuilder, with its own managerProvider,
                // over this shared application component.
                return new ActivityRetainedBuilder(ApplicationComponentImpl.this);
            }
        };
    }

    /**
     * No module sets the fragment getContext() flag, so Hilt keeps its default.
     */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
