package sg.gov.lanmerel.parking;

/**
 * Ids of the layouts' bindable variables (the data binding compiler normally generates this
 * class). The values are the ones the bindings and screens pass to notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int subtitleText = 1;

  public static final int icon = 3;

  public static final int active = 4;

  public static final int viewModel = 7;

  public static final int actionText = 8;

  public static final int hintText = 9;

  public static final int visible = 10;

  public static final int bodyText = 11;

  public static final int messageText = 13;
}
