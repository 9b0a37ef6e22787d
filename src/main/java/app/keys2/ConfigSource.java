package app.keys2;

/**
 * The keys the app sends to its backend and to the card service.
 */
public interface ConfigSource {

    String getKey();

    String getApiKey();

    String getStripeKey();
}
