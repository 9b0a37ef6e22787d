/*
 * Supplies keys to the ConfigSource interface by reading them from the shared Keys instance.
 * getKey and getApiKey return the same API key.
 */
package app.keys2;

import sg.gov.lanmerel.parking.constants.Keys;

public final class DefaultKeyProvider implements ConfigSource {
    @Override public String getKey() { return Keys.INSTANCE.getApiKey(); }

    @Override public String getApiKey() { return Keys.INSTANCE.getApiKey(); }

    @Override public String getStripeKey() { return Keys.INSTANCE.getStripeKey(); }
}
