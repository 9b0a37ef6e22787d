package app.di;

/**
 * Built only by SwitchingProvider id 2, which passes itself, so factory is that same provider.
 */
public final class ViewModelHolder {
    public final SwitchingProvider factory;

    public ViewModelHolder(SwitchingProvider switchingProvider) {
        this.factory = switchingProvider;
    }
}
