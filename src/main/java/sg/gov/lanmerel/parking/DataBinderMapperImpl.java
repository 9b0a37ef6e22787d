/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding, and
 * answers the data binding library's reverse lookups: which layout a root tag names and what a BR
 * property id is called. A static SparseIntArray first maps each R.layout id to a local index from
 * 1 to 70. getDataBinder switches on that index, requires the view's tag to equal the exact string
 * "layout/<layout name>_0", and builds one binding class over the view. getLayoutId maps those tag
 * strings back through a HashMap, and convertBrIdToString reads a ten-entry name table. The static
 * initializers fill all three tables, and this file only reads them afterwards.
 */
package sg.gov.lanmerel.parking;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutBinding;
import app.databinding.AccountSwitchLoadingBinding;
import app.databinding.AccountSwitchToolbarBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.BillDetailsBinding;
import app.databinding.BillsHeaderBinding;
import app.databinding.BillsInfoBinding;
import app.databinding.ComposeFragmentBinding;
import app.databinding.DayRateBinding;
import app.databinding.DisputeDetailBinding;
import app.databinding.DisputeFormBinding2;
import app.databinding.EmptyStateBinding;
import app.databinding.FragmentDeleteAccountLoadingBinding;
import app.databinding.FragmentParkingRatesBinding;
import app.databinding.IconCaptionBinding;
import app.databinding.IconLabelBindingImpl;
import app.databinding.InternetCheckBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemIconTitleBodyBinding;
import app.databinding.ItemNotificationBinding;
import app.databinding.LabelBindingImpl;
import app.databinding.ListWithStateBinding;
import app.databinding.LayoutWarningMessageBinding;
import app.databinding.LoadingToolbarBinding;
import app.databinding.LogoTitleBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MessageDialogBinding;
import app.databinding.NotificationBinding;
import app.databinding.ParkingRateBinding;
import app.databinding.ParkingRateBinding2;
import app.databinding.ParkingSessionBindingImpl;
import app.databinding.PaymentCardsBinding;
import app.databinding.PrimarySecondaryButtonsBinding;
import app.databinding.ProfileInfoBinding;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerLoadingBinding;
import app.databinding.RecyclerRefreshContentBinding;
import app.databinding.RegisterBinding;
import app.databinding.SessionBillBinding;
import app.databinding.SessionListBinding;
import app.databinding.TabLayoutPagerBinding;
import app.databinding.TabPagerBinding;
import app.databinding.TermsBinding;
import app.databinding.TextViewOnlyBinding;
import app.databinding.ToolbarCloseBinding;
import app.databinding.ToolbarLoadingBinding;
import app.databinding.ToolbarProgressBinding;
import app.databinding.UserRegistrationContinueBinding;
import app.databinding.UserRegistrationOblavoBinding;
import app.databinding.VehicleAlertBinding;
import app.databinding.VehicleItemBinding;
import app.databinding.VehicleItemBinding2;
import app.databinding.VehicleListBinding;
import app.databinding.VehicleNumberBinding;
import app.databinding.VehicleRegistrationBinding;
import app.databinding.VehicleReviewBindingImpl;
import app.databinding.VehicleSelectionBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.AddVehicleBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.ForgotPasswordBindingImpl;
import app.databinding.SignInBinding;
import app.databinding.SignInLayoutBinding;
import app.databinding.SignUpBinding2;
import app.databinding.SignUpBinding4;
import app.databinding.SignUpVerifyBinding;
import app.databinding.CategorySelectBindingImpl;
import app.databinding.ChangePasswordBinding;
import app.databinding.FragmentUpdateMobileNumberBinding;
import app.databinding.UpdateMobileNumberBinding2;
/* These join the build with the view models and form helpers that their bindings read:
import app.databinding.DisputeFormBinding2;
*/

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because layoutIds.get returns 0 for a missing key and
   * getDataBinder treats only values above 0 as its own layouts. An index of 0 could not be told
   * apart from an unknown layout id.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  /**
   * Each index is used twice: as the value stored in layoutIds and as a case label in
   * getDataBinder. Two constants with the same value would stop the switch from compiling, since
   * Java rejects duplicate case labels, so every index must stay distinct.
   */
  private static final int LAYOUT_ACTIVITYLANDING = 2;

  /**
   * activity_main is bound by MainActivityBindingImpl. The number itself carries no meaning beyond
   * being distinct and positive, because lookups go through layoutIds and the switch, never
   * through arithmetic on the index.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 4;

  private static final int LAYOUT_ACTIVITYPROFILE = 5;

  /**
   * The fragment_ indices continue straight on from the activity_ ones, and within each group the
   * numbers follow the layout names in alphabetical order. The switch does not depend on that
   * order, so renumbering is harmless as long as every constant, put and case label still agree.
   */
  private static final int LAYOUT_FRAGMENTABOUTTHISAPP = 6;

  private static final int LAYOUT_FRAGMENTADDVEHICLE = 7;

  private static final int LAYOUT_FRAGMENTADDVEHICLELANDING = 8;

  private static final int LAYOUT_FRAGMENTAUTHLANDING = 9;

  private static final int LAYOUT_FRAGMENTBILLSINFOBOTTOMSHEET = 10;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 11;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 12;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 13;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTLOADING = 14;

  private static final int LAYOUT_FRAGMENTEMPTY = 15;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 16;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 17;

  /**
   * Like every constant here, this one only makes sense paired with its put in the static block
   * and its case in getDataBinder. A constant with neither is never reached, and a put without a
   * matching case makes getDataBinder fall out of the switch and return null.
   */
  private static final int LAYOUT_FRAGMENTGENERICINFORMATION = 18;

  private static final int LAYOUT_FRAGMENTHDBDIALOG = 19;

  private static final int LAYOUT_FRAGMENTHISTORY = 20;

  private static final int LAYOUT_FRAGMENTHISTORYLIST = 21;

  private static final int LAYOUT_FRAGMENTHOMEINFO = 22;

  private static final int LAYOUT_FRAGMENTMANAGEVEHICLELIST = 23;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 24;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 25;

  private static final int LAYOUT_FRAGMENTONBOARDING = 26;

  private static final int LAYOUT_FRAGMENTPARKINGRATES = 27;

  private static final int LAYOUT_FRAGMENTPARKINGRATESFORDAY = 28;

  private static final int LAYOUT_FRAGMENTPARKINGSESSIONDETAIL = 29;

  /**
   * Index 30 covers fragment_parking_sessions_list_export, which getDataBinder binds with
   * RecyclerBindingImpl. As a worked example of the table,
   * R.layout.fragment_parking_sessions_list_export maps to 30, which selects that case.
   */
  private static final int LAYOUT_FRAGMENTPARKINGSESSIONSLISTEXPORT = 30;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 31;

  private static final int LAYOUT_FRAGMENTPDFRENDERER = 32;

  private static final int LAYOUT_FRAGMENTPROFILE = 33;

  private static final int LAYOUT_FRAGMENTREGISTERLANDING = 34;

  private static final int LAYOUT_FRAGMENTREGISTRATIONPENDINGSTATE = 35;

  private static final int LAYOUT_FRAGMENTREPORTDISPUTE = 36;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 37;

  private static final int LAYOUT_FRAGMENTSIGNINUSER = 38;

  private static final int LAYOUT_FRAGMENTSINGPASSWEBVIEW = 39;

  private static final int LAYOUT_FRAGMENTUPDATEMOBILENUMBER = 40;

  private static final int LAYOUT_FRAGMENTVEHICLE = 41;

  private static final int LAYOUT_FRAGMENTVEHICLELIST = 42;

  private static final int LAYOUT_FRAGMENTVEHICLEREVIEW = 43;

  private static final int LAYOUT_FRAGMENTVEHICLEREVIEWEMPTY = 44;

  private static final int LAYOUT_FRAGMENTVERIFYACCOUNT = 45;

  private static final int LAYOUT_FRAGMENTVERIFYMOBILENUMBER = 46;

  private static final int LAYOUT_FRAGMENTVIEWDISPUTE = 47;

  private static final int LAYOUT_FRAGMENTWHERECANUSE = 48;

  private static final int LAYOUT_FRAGMENTWHERECANUSEALTERNATE = 49;

  /**
   * The item_ layouts start at 50, right after fragment_where_can_use_alternate at 49, so the run
   * from 1 to 70 has no gaps.
   */
  private static final int LAYOUT_ITEMACTIVESESSION = 50;

  private static final int LAYOUT_ITEMBILL = 51;

  private static final int LAYOUT_ITEMBILLSESSION = 52;

  private static final int LAYOUT_ITEMBILLSGROUP = 53;

  private static final int LAYOUT_ITEMCARD = 54;

  private static final int LAYOUT_ITEMNOTIFICATION = 55;

  private static final int LAYOUT_ITEMNOTIFICATIONHEADER = 56;

  private static final int LAYOUT_ITEMPARKINGRATE = 57;

  private static final int LAYOUT_ITEMPROFILEHEADER = 58;

  private static final int LAYOUT_ITEMPROFILEROW = 59;

  private static final int LAYOUT_ITEMVEHICLE = 60;

  private static final int LAYOUT_ITEMVEHICLEMANAGEMENT = 61;

  private static final int LAYOUT_ITEMVEHICLEREVIEW = 62;

  private static final int LAYOUT_ITEMVEHICLESWITCH = 63;

  /**
   * The layout_ group holds the last seven indices, 64 through 70.
   */
  private static final int LAYOUT_LAYOUTEMPTYSTATE = 64;

  private static final int LAYOUT_LAYOUTINTERNETCONNECTIONSTATUS = 65;

  private static final int LAYOUT_LAYOUTTWOBUTTONSVERTICAL = 66;

  private static final int LAYOUT_LAYOUTUSERCREATEACCOUNT = 67;

  private static final int LAYOUT_LAYOUTUSERREGISTRATIONINFORMATION = 68;

  private static final int LAYOUT_LAYOUTUSERSIGNIN = 69;

  /**
   * Index 70 is the highest and equals the number of layouts, which is also the initial capacity
   * passed to layoutIds and to InnerLayoutIdLookup.sKeys. Adding a layout takes four matching
   * edits: a new constant 71, a put in the static block below, a case in getDataBinder and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LAYOUTWARNINGMESSAGE = 70;

  /**
   * Keys are R.layout resource ids and values are the local indices above. The capacity of 70
   * matches the number of puts, so the array never has to grow. The field is public, so code
   * outside this class can read it as well.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(70);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // can read it. For example, R.layout.activity_auth is stored against index 1, and a later
    // getDataBinder call with that id enters the LAYOUT_ACTIVITYAUTH case.
    layoutIds.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    layoutIds.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    layoutIds.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    layoutIds.put(R.layout.fragment_about_this_app, LAYOUT_FRAGMENTABOUTTHISAPP);
    layoutIds.put(R.layout.fragment_add_vehicle, LAYOUT_FRAGMENTADDVEHICLE);
    layoutIds.put(R.layout.fragment_add_vehicle_landing, LAYOUT_FRAGMENTADDVEHICLELANDING);
    layoutIds.put(R.layout.fragment_auth_landing, LAYOUT_FRAGMENTAUTHLANDING);
    layoutIds.put(R.layout.fragment_bills_info_bottom_sheet, LAYOUT_FRAGMENTBILLSINFOBOTTOMSHEET);
    layoutIds.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    layoutIds.put(R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    layoutIds.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    layoutIds.put(R.layout.fragment_delete_account_loading, LAYOUT_FRAGMENTDELETEACCOUNTLOADING);
    layoutIds.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    layoutIds.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    layoutIds.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    layoutIds.put(R.layout.fragment_generic_information, LAYOUT_FRAGMENTGENERICINFORMATION);
    layoutIds.put(R.layout.fragment_hdb_dialog, LAYOUT_FRAGMENTHDBDIALOG);
    layoutIds.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    layoutIds.put(R.layout.fragment_history_list, LAYOUT_FRAGMENTHISTORYLIST);
    layoutIds.put(R.layout.fragment_home_info, LAYOUT_FRAGMENTHOMEINFO);
    layoutIds.put(R.layout.fragment_manage_vehicle_list, LAYOUT_FRAGMENTMANAGEVEHICLELIST);
    layoutIds.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    layoutIds.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    layoutIds.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    layoutIds.put(R.layout.fragment_parking_rates, LAYOUT_FRAGMENTPARKINGRATES);
    layoutIds.put(R.layout.fragment_parking_rates_for_day, LAYOUT_FRAGMENTPARKINGRATESFORDAY);
    layoutIds.put(R.layout.fragment_parking_session_detail, LAYOUT_FRAGMENTPARKINGSESSIONDETAIL);
    layoutIds.put(R.layout.fragment_parking_sessions_list_export, LAYOUT_FRAGMENTPARKINGSESSIONSLISTEXPORT);
    layoutIds.put(R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
    layoutIds.put(R.layout.fragment_pdf_renderer, LAYOUT_FRAGMENTPDFRENDERER);
    layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(R.layout.fragment_register_landing, LAYOUT_FRAGMENTREGISTERLANDING);
    layoutIds.put(R.layout.fragment_registration_pending_state, LAYOUT_FRAGMENTREGISTRATIONPENDINGSTATE);
    layoutIds.put(R.layout.fragment_report_dispute, LAYOUT_FRAGMENTREPORTDISPUTE);
    layoutIds.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    layoutIds.put(R.layout.fragment_sign_in_user, LAYOUT_FRAGMENTSIGNINUSER);
    // The key is the resource for fragment_sing_pass_web_view, spelled exactly as the layout is
    // named, and the same spelling appears in the tag string checked in getDataBinder and stored
    // in InnerLayoutIdLookup. All three places must match character for character.
    layoutIds.put(R.layout.fragment_sing_pass_web_view, LAYOUT_FRAGMENTSINGPASSWEBVIEW);
    layoutIds.put(R.layout.fragment_update_mobile_number, LAYOUT_FRAGMENTUPDATEMOBILENUMBER);
    layoutIds.put(R.layout.fragment_vehicle, LAYOUT_FRAGMENTVEHICLE);
    layoutIds.put(R.layout.fragment_vehicle_list, LAYOUT_FRAGMENTVEHICLELIST);
    layoutIds.put(R.layout.fragment_vehicle_review, LAYOUT_FRAGMENTVEHICLEREVIEW);
    layoutIds.put(R.layout.fragment_vehicle_review_empty, LAYOUT_FRAGMENTVEHICLEREVIEWEMPTY);
    layoutIds.put(R.layout.fragment_verify_account, LAYOUT_FRAGMENTVERIFYACCOUNT);
    layoutIds.put(R.layout.fragment_verify_mobile_number, LAYOUT_FRAGMENTVERIFYMOBILENUMBER);
    layoutIds.put(R.layout.fragment_view_dispute, LAYOUT_FRAGMENTVIEWDISPUTE);
    layoutIds.put(R.layout.fragment_where_can_use, LAYOUT_FRAGMENTWHERECANUSE);
    layoutIds.put(R.layout.fragment_where_can_use_alternate, LAYOUT_FRAGMENTWHERECANUSEALTERNATE);
    // From here on the keys are item_ layouts, which getDataBinder binds one row view at a time.
    // They are looked up the same way as whole-screen layouts.
    layoutIds.put(R.layout.item_active_session, LAYOUT_ITEMACTIVESESSION);
    layoutIds.put(R.layout.item_bill, LAYOUT_ITEMBILL);
    layoutIds.put(R.layout.item_bill_session, LAYOUT_ITEMBILLSESSION);
    layoutIds.put(R.layout.item_bills_group, LAYOUT_ITEMBILLSGROUP);
    layoutIds.put(R.layout.item_card, LAYOUT_ITEMCARD);
    layoutIds.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    layoutIds.put(R.layout.item_notification_header, LAYOUT_ITEMNOTIFICATIONHEADER);
    layoutIds.put(R.layout.item_parking_rate, LAYOUT_ITEMPARKINGRATE);
    layoutIds.put(R.layout.item_profile_header, LAYOUT_ITEMPROFILEHEADER);
    layoutIds.put(R.layout.item_profile_row, LAYOUT_ITEMPROFILEROW);
    layoutIds.put(R.layout.item_vehicle, LAYOUT_ITEMVEHICLE);
    layoutIds.put(R.layout.item_vehicle_management, LAYOUT_ITEMVEHICLEMANAGEMENT);
    layoutIds.put(R.layout.item_vehicle_review, LAYOUT_ITEMVEHICLEREVIEW);
    layoutIds.put(R.layout.item_vehicle_switch, LAYOUT_ITEMVEHICLESWITCH);
    layoutIds.put(R.layout.layout_empty_state, LAYOUT_LAYOUTEMPTYSTATE);
    layoutIds.put(R.layout.layout_internet_connection_status, LAYOUT_LAYOUTINTERNETCONNECTIONSTATUS);
    layoutIds.put(R.layout.layout_two_buttons_vertical, LAYOUT_LAYOUTTWOBUTTONSVERTICAL);
    layoutIds.put(R.layout.layout_user_create_account, LAYOUT_LAYOUTUSERCREATEACCOUNT);
    layoutIds.put(R.layout.layout_user_registration_information, LAYOUT_LAYOUTUSERREGISTRATIONINFORMATION);
    layoutIds.put(R.layout.layout_user_sign_in, LAYOUT_LAYOUTUSERSIGNIN);
    // After this last put the array holds 70 pairs. If a layout is left out here, getDataBinder
    // returns null for it even when a case exists, because its id then reads as 0.
    layoutIds.put(R.layout.layout_warning_message, LAYOUT_LAYOUTWARNINGMESSAGE);
  }

  /**
   * Returns a fresh one-element list on every call. Through this list the data binding library
   * also consults the base adapters mapper, so ids this mapper does not know can still be resolved
   * there.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created each time rather than shared. The list is sized for exactly
    // one element.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single-root binding in three steps. It converts the layout id to a local index,
   * rejects a missing tag, then compares the tag with the one string expected for that layout. For
   * example, R.layout.item_card reads as index 54; a root tagged "layout/item_card_0" yields a new
   * ItemCardBinding over that view, while any other tag throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout id outside this
    // module's 70 layouts comes back as 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive indices belong to this mapper. For every other id the method skips all checks
    // and returns null at the end, leaving the id for another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views of unrelated
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails with a plain RuntimeException before any case runs. A tag that is
        // present but wrong fails later, inside its case, with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. Every value stored in layoutIds has a case, so control
      // leaves the switch only by returning a binding or by throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTH: {
          // The literal is on the left of equals, so the call always has a non-null receiver. The
          // tag is an Object, so a tag that is not a String, or a String differing in case or
          // suffix, never matches and goes to the throw below.
          if("layout/activity_auth_0".equals(tag)) {
            return new ToolbarProgressBinding(view);
          }
          // The message appends the tag that was received. String concatenation calls its
          // toString, so a tag of any type can be reported.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDING: {
          if("layout/activity_landing_0".equals(tag)) {
            return new InternetCheckBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            // activity_main is bound by MainActivityBindingImpl. As in every case here, the
            // constructor receives only the root view.
            return new MainActivityBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if("layout/activity_notifications_0".equals(tag)) {
            return new AccountSwitchToolbarBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new AccountSwitchLoadingBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTTHISAPP: {
          if("layout/fragment_about_this_app_0".equals(tag)) {
            return new AboutBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_this_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDVEHICLE: {
          if("layout/fragment_add_vehicle_0".equals(tag)) {
            return new AddVehicleBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDVEHICLELANDING: {
          if("layout/fragment_add_vehicle_landing_0".equals(tag)) {
            // Binding class names need not echo layout names; here fragment_add_vehicle_landing is
            // bound by UserRegistrationOblavoBinding. To learn which class serves a layout, read
            // the pairing in these cases instead of inferring it from names.
            return new UserRegistrationOblavoBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_vehicle_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHLANDING: {
          if("layout/fragment_auth_landing_0".equals(tag)) {
            return new RegisterBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLSINFOBOTTOMSHEET: {
          if("layout/fragment_bills_info_bottom_sheet_0".equals(tag)) {
            return new BillsInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bills_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEACCOUNT: {
          if("layout/fragment_create_account_0".equals(tag)) {
            // fragment_create_account uses SignUpBinding4, while layout_user_create_account
            // further down uses SignUpBinding2. The two classes are separate pairings and are not
            // interchangeable.
            return new SignUpBinding4(view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if("layout/fragment_delete_account_0".equals(tag)) {
            return new TermsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNTLOADING: {
          if("layout/fragment_delete_account_loading_0".equals(tag)) {
            return new FragmentDeleteAccountLoadingBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTY: {
          if("layout/fragment_empty_0".equals(tag)) {
            return new EmptyStateBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if("layout/fragment_feedback_0".equals(tag)) {
            // fragment_feedback is bound by CategorySelectBindingImpl. The pairing is fixed here,
            // so changing which class a layout uses means editing only this return.
            return new CategorySelectBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if("layout/fragment_forgot_password_0".equals(tag)) {
            // fragment_forgot_password is bound by ForgotPasswordBindingImpl, while
            // fragment_reset_password below uses ForgotPasswordBinding. The two names differ only
            // by the Impl suffix, so keep them apart when editing either case.
            return new ForgotPasswordBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERICINFORMATION: {
          if("layout/fragment_generic_information_0".equals(tag)) {
            return new MessageDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHDBDIALOG: {
          if("layout/fragment_hdb_dialog_0".equals(tag)) {
            return new ActionButtonsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_hdb_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if("layout/fragment_history_0".equals(tag)) {
            // fragment_history is bound by TabLayoutPagerBinding, and fragment_onboarding by the
            // separate TabPagerBinding.
            return new TabLayoutPagerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYLIST: {
          if("layout/fragment_history_list_0".equals(tag)) {
            // fragment_history_list uses RecyclerRefreshContentBinding. Nearby,
            // fragment_parking_sessions_list_export uses RecyclerBindingImpl and
            // fragment_pdf_renderer uses RecyclerLoadingBinding, three distinct classes for three
            // layouts.
            return new RecyclerRefreshContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEINFO: {
          if("layout/fragment_home_info_0".equals(tag)) {
            return new LoadingToolbarBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGEVEHICLELIST: {
          if("layout/fragment_manage_vehicle_list_0".equals(tag)) {
            return new VehicleListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_vehicle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if("layout/fragment_message_list_0".equals(tag)) {
            return new ComposeFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
          if("layout/fragment_notification_list_0".equals(tag)) {
            return new ListWithStateBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if("layout/fragment_onboarding_0".equals(tag)) {
            return new TabPagerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGRATES: {
          if("layout/fragment_parking_rates_0".equals(tag)) {
            return new FragmentParkingRatesBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_rates is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGRATESFORDAY: {
          if("layout/fragment_parking_rates_for_day_0".equals(tag)) {
            return new DayRateBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_rates_for_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGSESSIONDETAIL: {
          if("layout/fragment_parking_session_detail_0".equals(tag)) {
            // fragment_parking_session_detail is bound by ParkingSessionBindingImpl.
            return new ParkingSessionBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_session_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGSESSIONSLISTEXPORT: {
          if("layout/fragment_parking_sessions_list_export_0".equals(tag)) {
            return new RecyclerBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_sessions_list_export is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
          if("layout/fragment_payment_method_0".equals(tag)) {
            return new PaymentCardsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFRENDERER: {
          if("layout/fragment_pdf_renderer_0".equals(tag)) {
            return new RecyclerLoadingBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_renderer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new ProfileInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERLANDING: {
          if("layout/fragment_register_landing_0".equals(tag)) {
            return new UserRegistrationContinueBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONPENDINGSTATE: {
          if("layout/fragment_registration_pending_state_0".equals(tag)) {
            return new LogoTitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_pending_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTDISPUTE: {
          if("layout/fragment_report_dispute_0".equals(tag)) {
            // fragment_report_dispute is bound by DisputeFormBinding2, and fragment_view_dispute
            // further down by DisputeDetailBinding.
            return new DisputeFormBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_dispute is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if("layout/fragment_reset_password_0".equals(tag)) {
            // fragment_reset_password is bound by ForgotPasswordBinding, not by the
            // ForgotPasswordBindingImpl used for fragment_forgot_password.
            return new ForgotPasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINUSER: {
          if("layout/fragment_sign_in_user_0".equals(tag)) {
            // fragment_sign_in_user uses SignInLayoutBinding, while layout_user_sign_in below uses
            // SignInBinding.
            return new SignInLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGPASSWEBVIEW: {
          if("layout/fragment_sing_pass_web_view_0".equals(tag)) {
            return new WebViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_sing_pass_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEMOBILENUMBER: {
          if("layout/fragment_update_mobile_number_0".equals(tag)) {
            // fragment_update_mobile_number uses FragmentUpdateMobileNumberBinding, while
            // fragment_verify_mobile_number uses UpdateMobileNumberBinding2.
            return new FragmentUpdateMobileNumberBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_mobile_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLE: {
          if("layout/fragment_vehicle_0".equals(tag)) {
            return new SessionListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLELIST: {
          if("layout/fragment_vehicle_list_0".equals(tag)) {
            // fragment_vehicle_list is bound by VehicleSelectionBindingImpl, whereas
            // fragment_manage_vehicle_list above is bound by VehicleListBinding. Layouts with
            // similar names can map to quite different classes.
            return new VehicleSelectionBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEREVIEW: {
          if("layout/fragment_vehicle_review_0".equals(tag)) {
            return new VehicleReviewBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEREVIEWEMPTY: {
          if("layout/fragment_vehicle_review_empty_0".equals(tag)) {
            return new VehicleAlertBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_review_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYACCOUNT: {
          if("layout/fragment_verify_account_0".equals(tag)) {
            return new SignUpVerifyBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYMOBILENUMBER: {
          if("layout/fragment_verify_mobile_number_0".equals(tag)) {
            return new UpdateMobileNumberBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_mobile_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWDISPUTE: {
          if("layout/fragment_view_dispute_0".equals(tag)) {
            return new DisputeDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_dispute is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHERECANUSE: {
          if("layout/fragment_where_can_use_0".equals(tag)) {
            return new ToolbarLoadingBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_where_can_use is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHERECANUSEALTERNATE: {
          if("layout/fragment_where_can_use_alternate_0".equals(tag)) {
            return new ToolbarCloseBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_where_can_use_alternate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVESESSION: {
          if("layout/item_active_session_0".equals(tag)) {
            // item_active_session is bound by ParkingRateBinding2, and item_parking_rate further
            // down by ParkingRateBinding. The numeric suffix is what separates the two pairings.
            return new ParkingRateBinding2(view);
          }
          throw new IllegalArgumentException("The tag for item_active_session is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILL: {
          if("layout/item_bill_0".equals(tag)) {
            return new BillDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLSESSION: {
          if("layout/item_bill_session_0".equals(tag)) {
            return new SessionBillBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_bill_session is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLSGROUP: {
          if("layout/item_bills_group_0".equals(tag)) {
            return new BillsHeaderBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_bills_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARD: {
          if("layout/item_card_0".equals(tag)) {
            return new ItemCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONHEADER: {
          if("layout/item_notification_header_0".equals(tag)) {
            return new NotificationBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_notification_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARKINGRATE: {
          if("layout/item_parking_rate_0".equals(tag)) {
            return new ParkingRateBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_parking_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEHEADER: {
          if("layout/item_profile_header_0".equals(tag)) {
            return new LabelBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_profile_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEROW: {
          if("layout/item_profile_row_0".equals(tag)) {
            return new IconLabelBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_profile_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLE: {
          if("layout/item_vehicle_0".equals(tag)) {
            return new VehicleRegistrationBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEMANAGEMENT: {
          if("layout/item_vehicle_management_0".equals(tag)) {
            // item_vehicle_management uses VehicleItemBinding, and item_vehicle_switch uses
            // VehicleItemBinding2. item_vehicle itself is bound by VehicleRegistrationBinding.
            return new VehicleItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEREVIEW: {
          if("layout/item_vehicle_review_0".equals(tag)) {
            return new VehicleNumberBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLESWITCH: {
          if("layout/item_vehicle_switch_0".equals(tag)) {
            return new VehicleItemBinding2(view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYSTATE: {
          if("layout/layout_empty_state_0".equals(tag)) {
            // layout_empty_state is bound by ItemIconTitleBodyBinding, while fragment_empty above
            // is bound by EmptyStateBinding.
            return new ItemIconTitleBodyBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERNETCONNECTIONSTATUS: {
          if("layout/layout_internet_connection_status_0".equals(tag)) {
            return new TextViewOnlyBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_internet_connection_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTWOBUTTONSVERTICAL: {
          if("layout/layout_two_buttons_vertical_0".equals(tag)) {
            return new PrimarySecondaryButtonsBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_two_buttons_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERCREATEACCOUNT: {
          if("layout/layout_user_create_account_0".equals(tag)) {
            return new SignUpBinding2(view);
          }
          throw new IllegalArgumentException("The tag for layout_user_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERREGISTRATIONINFORMATION: {
          if("layout/layout_user_registration_information_0".equals(tag)) {
            return new IconCaptionBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_user_registration_information is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERSIGNIN: {
          if("layout/layout_user_sign_in_0".equals(tag)) {
            return new SignInBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_user_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWARNINGMESSAGE: {
          if("layout/layout_warning_message_0".equals(tag)) {
            // Last case, for index 70. A new layout needs its own case added after this one with
            // the same tag check and throw.
            return new LayoutWarningMessageBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_warning_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds. Every known index either returns a
    // binding or throws inside its case.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. For this mapper's layouts it only
   * checks that the first view has a tag and otherwise returns null, so no multi-root binding is
   * built here. For example, a known layout id with views[0] untagged throws; with views[0]
   * tagged, or with an empty array, the result is null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The conditions are ordered so views[0] is read only when the array has an element, which
    // avoids an ArrayIndexOutOfBoundsException. The tag is read only for layouts this mapper owns.
    // A null views array throws NullPointerException at views.length.
    if (views.length > 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Also the result for any layout id not in layoutIds, whatever the views hold.
    return null;
  }

  /**
   * Maps a root tag such as "layout/activity_auth_0" back to its layout id; 0 when unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps straight to 0, the same answer as an unknown tag, without touching the
    // lookup table.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact, case-sensitive string match. For example, "layout/item_card_0" gives
    // R.layout.item_card, while "layout/item_card_1" or "Layout/item_card_0" gives no entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing entry returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup. SparseArray.get returns null for an id outside its ten
   * entries, so callers get null rather than an exception; BR.viewModel, for instance, yields
   * "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A nested holder class. Java initialises it, and runs its static block, only when sKeys is
   * first used, so the name table is built on the first convertBrIdToString call and not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 10 equals the number of puts below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(10);

    static {
      // Keys are BR property ids and values are their field names as text. SparseArray.put
      // replaces an existing key, so if two BR ids were equal the later name would win.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.subtitleText, "subtitleText");
      sKeys.put(BR.icon, "icon");
      sKeys.put(BR.active, "active");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.actionText, "actionText");
      sKeys.put(BR.hintText, "hintText");
      sKeys.put(BR.visible, "visible");
      sKeys.put(BR.bodyText, "bodyText");
      // After this last put the table holds ten names. Any other BR id resolves to null in
      // convertBrIdToString.
      sKeys.put(BR.messageText, "messageText");
    }
  }

  /**
   * Loaded lazily, like InnerBrLookup, so this map is built on the first getLayoutId call. It is
   * the reverse of the tag checks in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 70, HashMap rounds its table up to 128 slots with a resize
     * threshold of 96 at the default 0.75 load factor. The 70 entries below therefore fit without
     * any rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each key must equal, character for character, the string its case in getDataBinder
      // compares against. Round trip: the tag "layout/activity_auth_0" gives
      // R.layout.activity_auth here, and layoutIds turns that id into index 1, whose case accepts
      // the same tag.
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_landing_0", R.layout.activity_landing);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/fragment_about_this_app_0", R.layout.fragment_about_this_app);
      sKeys.put("layout/fragment_add_vehicle_0", R.layout.fragment_add_vehicle);
      sKeys.put("layout/fragment_add_vehicle_landing_0", R.layout.fragment_add_vehicle_landing);
      sKeys.put("layout/fragment_auth_landing_0", R.layout.fragment_auth_landing);
      sKeys.put("layout/fragment_bills_info_bottom_sheet_0", R.layout.fragment_bills_info_bottom_sheet);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_create_account_0", R.layout.fragment_create_account);
      sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_delete_account_loading_0", R.layout.fragment_delete_account_loading);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_generic_information_0", R.layout.fragment_generic_information);
      sKeys.put("layout/fragment_hdb_dialog_0", R.layout.fragment_hdb_dialog);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_history_list_0", R.layout.fragment_history_list);
      sKeys.put("layout/fragment_home_info_0", R.layout.fragment_home_info);
      sKeys.put("layout/fragment_manage_vehicle_list_0", R.layout.fragment_manage_vehicle_list);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_notification_list_0", R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_parking_rates_0", R.layout.fragment_parking_rates);
      sKeys.put("layout/fragment_parking_rates_for_day_0", R.layout.fragment_parking_rates_for_day);
      sKeys.put("layout/fragment_parking_session_detail_0", R.layout.fragment_parking_session_detail);
      sKeys.put("layout/fragment_parking_sessions_list_export_0", R.layout.fragment_parking_sessions_list_export);
      sKeys.put("layout/fragment_payment_method_0", R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_pdf_renderer_0", R.layout.fragment_pdf_renderer);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_register_landing_0", R.layout.fragment_register_landing);
      sKeys.put("layout/fragment_registration_pending_state_0", R.layout.fragment_registration_pending_state);
      sKeys.put("layout/fragment_report_dispute_0", R.layout.fragment_report_dispute);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_sign_in_user_0", R.layout.fragment_sign_in_user);
      sKeys.put("layout/fragment_sing_pass_web_view_0", R.layout.fragment_sing_pass_web_view);
      sKeys.put("layout/fragment_update_mobile_number_0", R.layout.fragment_update_mobile_number);
      sKeys.put("layout/fragment_vehicle_0", R.layout.fragment_vehicle);
      sKeys.put("layout/fragment_vehicle_list_0", R.layout.fragment_vehicle_list);
      sKeys.put("layout/fragment_vehicle_review_0", R.layout.fragment_vehicle_review);
      sKeys.put("layout/fragment_vehicle_review_empty_0", R.layout.fragment_vehicle_review_empty);
      sKeys.put("layout/fragment_verify_account_0", R.layout.fragment_verify_account);
      sKeys.put("layout/fragment_verify_mobile_number_0", R.layout.fragment_verify_mobile_number);
      sKeys.put("layout/fragment_view_dispute_0", R.layout.fragment_view_dispute);
      sKeys.put("layout/fragment_where_can_use_0", R.layout.fragment_where_can_use);
      sKeys.put("layout/fragment_where_can_use_alternate_0", R.layout.fragment_where_can_use_alternate);
      // The item_ tags follow the same "layout/<name>_0" pattern, so a row view's tag maps back to
      // its item layout the same way a screen's tag does.
      sKeys.put("layout/item_active_session_0", R.layout.item_active_session);
      sKeys.put("layout/item_bill_0", R.layout.item_bill);
      sKeys.put("layout/item_bill_session_0", R.layout.item_bill_session);
      sKeys.put("layout/item_bills_group_0", R.layout.item_bills_group);
      sKeys.put("layout/item_card_0", R.layout.item_card);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_notification_header_0", R.layout.item_notification_header);
      sKeys.put("layout/item_parking_rate_0", R.layout.item_parking_rate);
      sKeys.put("layout/item_profile_header_0", R.layout.item_profile_header);
      sKeys.put("layout/item_profile_row_0", R.layout.item_profile_row);
      sKeys.put("layout/item_vehicle_0", R.layout.item_vehicle);
      sKeys.put("layout/item_vehicle_management_0", R.layout.item_vehicle_management);
      sKeys.put("layout/item_vehicle_review_0", R.layout.item_vehicle_review);
      sKeys.put("layout/item_vehicle_switch_0", R.layout.item_vehicle_switch);
      sKeys.put("layout/layout_empty_state_0", R.layout.layout_empty_state);
      sKeys.put("layout/layout_internet_connection_status_0", R.layout.layout_internet_connection_status);
      sKeys.put("layout/layout_two_buttons_vertical_0", R.layout.layout_two_buttons_vertical);
      sKeys.put("layout/layout_user_create_account_0", R.layout.layout_user_create_account);
      sKeys.put("layout/layout_user_registration_information_0", R.layout.layout_user_registration_information);
      sKeys.put("layout/layout_user_sign_in_0", R.layout.layout_user_sign_in);
      // Final entry, making 70 keys. This matches the 70 puts into layoutIds and the 70 cases in
      // getDataBinder, and the three must stay equal in number when layouts are added or removed.
      sKeys.put("layout/layout_warning_message_0", R.layout.layout_warning_message);
    }
  }
}
