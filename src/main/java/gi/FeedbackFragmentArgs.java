package gi;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the feedback screen: the user's id and the plates of the user's
 * vehicles. Both keys are optional, and a missing key gives null for that field.
 */
public final class FeedbackFragmentArgs implements NavArgs {
    public final String userId;
    public final String[] vehicleNumbers;

    public FeedbackFragmentArgs(String userId, String[] vehicleNumbers) {
        this.userId = userId;
        this.vehicleNumbers = vehicleNumbers;
    }

    public static final FeedbackFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FeedbackFragmentArgs.class.getClassLoader());
        String userId = bundle.containsKey("userId") ? bundle.getString("userId") : null;
        String[] vehicleNumbers = bundle.containsKey("vehicleNumbers") ? bundle.getStringArray("vehicleNumbers") : null;
        return new FeedbackFragmentArgs(userId, vehicleNumbers);
    }
}
