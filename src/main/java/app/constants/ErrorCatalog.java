/*
 * Builds four catalogs from ResultCallback with selectors 0 to 3; three are published as read-only
 * Map views, while defaultCatalog exposes the ResultCallback object itself.
 */
package app.constants;

import java.util.Collections;
import java.util.Map;

public abstract class ErrorCatalog {
    public static final Map errorMessages = Collections.unmodifiableMap(new ResultCallback(0));
    public static final Map statusMessages = Collections.unmodifiableMap(new ResultCallback(1));
    public static final ResultCallback defaultCatalog = new ResultCallback(2);
    public static final Map typeLabels = Collections.unmodifiableMap(new ResultCallback(3));
}
