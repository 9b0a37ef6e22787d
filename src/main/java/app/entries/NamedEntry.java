package app.entries;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class NamedEntry extends AsymmetricKeyParameter {
    public final String name;

    /**
     * The reserved argument is not stored or passed on; only flag reaches AsymmetricKeyParameter.
     */
    public NamedEntry(String name, int reserved, boolean flag) {
        super(flag);
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
