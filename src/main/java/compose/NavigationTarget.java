package compose;

/**
 * The auth screens the view models send AuthActivity to (AuthActivity.navigateTo).
 */
public enum NavigationTarget {
    SIGN_IN,
    CREATE_ACCOUNT,
    VERIFY,
    ADD_CARD,
    ADD_CARD_STRIPE,
    ADD_VEHICLE_LANDING,
    REGISTER_LOADING,
    REGISTER_SUCCESS,
    REGISTER_FAIL,
    DONE
}
