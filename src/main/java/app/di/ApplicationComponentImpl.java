package app.di;

import android.content.res.Resources;

import inject.InstanceProvider;

import module.AppContextModule;

import providers.CachedProvider;
import providers.SingleProvider;

import usecases.ForgotPasswordUseCaseFactory;

/**
 * One provider per SwitchingProvider id, all created in the constructor. Each object is built only
 * on its first get().
 */
public final class ApplicationComponentImpl extends InjectedServiceBase {
    public final AppContextModule applicationModule;
    public InstanceProvider apiProvider;
    public InstanceProvider cacheProvider;
    public InstanceProvider contextProvider;
    public InstanceProvider dbProvider;
    public InstanceProvider helperProvider;
    public InstanceProvider localeProvider;
    public InstanceProvider lazyProvider;
    public InstanceProvider managerProvider;
    public InstanceProvider moshiProvider;
    public InstanceProvider networkProvider;
    public InstanceProvider repositoryProvider;
    public InstanceProvider resourcesProvider;
    public InstanceProvider retainedManager;
    public InstanceProvider retrofitProvider;
    public InstanceProvider sessionProvider;
    public final ApplicationComponentImpl self = this;
    public InstanceProvider storageProvider;
    public InstanceProvider stubProvider;

    public ApplicationComponentImpl(AppContextModule applicationModule) {
        this.applicationModule = applicationModule;
        // Go by the id, not the field name: retainedManager yields DefaultKeyProvider (0),
        // networkProvider the Cognito repository (5), and moshiProvider MyInfoRepository (4).
        this.retainedManager = CachedProvider.of(new SwitchingProvider(this, 0));
        this.managerProvider = CachedProvider.of(new SwitchingProvider(this, 1));
        this.dbProvider = CachedProvider.of(new SwitchingProvider(this, 3));
        SwitchingProvider switchingProvider = new SwitchingProvider(this, 2);
        InstanceProvider provider = switchingProvider;
        Object uninitialized = SingleProvider.UNINITIALIZED;
        // wrap only if the provider does not already cache its instance
        this.lazyProvider = !(provider instanceof SingleProvider) && !(provider instanceof CachedProvider) ? new SingleProvider(switchingProvider) : provider;
        this.networkProvider = CachedProvider.of(new SwitchingProvider(this, 5));
        this.apiProvider = CachedProvider.of(new SwitchingProvider(this, 7));
        this.stubProvider = CachedProvider.of(new SwitchingProvider(this, 8));
        // Assigned after ids 7 and 8 and before ids 4 and 10 to 14, which read it. Within the
        // constructor, a get() on a field not yet assigned would hit null.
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
     * Reads Resources through id 11 and builds a new ForgotPasswordUseCaseFactory on every call.
     */
    public static ForgotPasswordUseCaseFactory provideResourceStrings(ApplicationComponentImpl applicationComponentImpl) {
        Resources resources = (Resources) applicationComponentImpl.resourcesProvider.get();
        return new ForgotPasswordUseCaseFactory(resources);
    }
}
