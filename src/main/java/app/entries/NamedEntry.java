package app.entries;

import params.BaseParameters;

public abstract class NamedEntry extends BaseParameters {
    public final String name;

    /**
     * The reserved argument is not stored or passed on; only flag reaches BaseParameters.
     */
    public NamedEntry(String name, int reserved, boolean flag) {
        super(flag);
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
