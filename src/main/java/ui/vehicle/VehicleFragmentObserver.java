/*
 * One Observer class serves several LiveData streams of the vehicle screen, and the caseId given
 * at construction picks which branch of onChanged handles each value. The branches drive the
 * loading indicators, two warning banners, the active-session list, the toolbar title and empty
 * state for the registered vehicle, the vehicle list sheet and the payment warning text. Where the
 * fragment has no context or activity, they fall back to null drawables or skip the work. Both
 * bottom sheets it can open use the tag "TAG_VEHICLES", so only one of them is shown at a time.
 */
package ui.vehicle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import app.databinding.SessionListBaseBinding;
import app.databinding.SessionListBinding;
import common.CommonUtils;
import app.parking.ui.ParkingRatesFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.PaymentMethodStatus;
import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.data.ParkingStatus;
import sg.gov.lanmerel.parking.data.Vehicle;
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleFragment;
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleListFragment;

public final class VehicleFragmentObserver implements Observer
{
	/**
	 * Set per instance: values 0 to 5 pick their own branch, and any other value falls through to
	 * the payment-status branch with 6.
	 */
	public final int caseId;
	public final VehicleFragment fragment;
	public VehicleFragmentObserver ( VehicleFragment fragment , int caseId )
	{
		this.caseId = caseId;
		this.fragment = fragment;
	}
	@Override public final void onChanged ( Object value )
	{
		int initialState;
		switch ( this.caseId )
		{
			case 0 :
				Boolean loading5 = ( Boolean ) value;
				initialState = VehicleFragment.INITIAL_STATE;
				// A null value matches neither test, so the indicators stay as they are; false
				// clears both the pull-to-refresh spinner and the loading bar.
				if ( CommonUtils.isEqual ( loading5 , false ) )
				{
					this.fragment.binding.refreshLayout.setRefreshing ( false );
					this.fragment.binding.loadingBar.setVisibility ( View.GONE );
				}
				else if ( CommonUtils.isEqual ( loading5 , true ) )
					if ( ! this.fragment.binding.refreshLayout.isRefreshing() )
						this.fragment.binding.loadingBar.setVisibility ( View.VISIBLE );
				break;
			case 1 :
				Boolean show4 = ( Boolean ) value;
				initialState = VehicleFragment.INITIAL_STATE;
				// The value is unboxed, so it must be non-null; true shows both the content and
				// the action button of the second banner.
				if ( show4 )
				{
					this.fragment.binding.warningSecond.contentLayout.setVisibility ( View.VISIBLE );
					this.fragment.binding.warningSecond.actionButton.setVisibility ( View.VISIBLE );
				}
				else
				{
					this.fragment.binding.warningSecond.contentLayout.setVisibility ( View.GONE );
					this.fragment.binding.warningSecond.actionButton.setVisibility ( View.GONE );
				}
				// The listener is reattached with action 5 on each emission, whatever the
				// visibility.
				this.fragment.binding.warningSecond.actionButton.setOnClickListener ( new VehicleMenuClickListener ( this.fragment , 5 ) );
				break;
			case 2 :
				List< Vehicle > activeSessions = ( List< Vehicle > ) value;
				initialState = VehicleFragment.INITIAL_STATE;
				// A null list leaves the session area untouched; only an actual list, empty or
				// not, switches the layout.
				if ( activeSessions != null )
				{
					if ( ! activeSessions.isEmpty() )
					{
						// For a non-empty list, the empty-state block is hidden, the list is shown
						// and the left icon replaces the right one.
						this.fragment.binding.noSessionsLayout.setVisibility ( View.GONE );
						this.fragment.binding.sessionList.setVisibility ( View.VISIBLE );
						this.fragment.binding.rightIcon.setVisibility ( View.GONE );
						this.fragment.binding.leftIcon.setVisibility ( View.VISIBLE );
						Context context6 = this.fragment.getContext();
						// The icon and the adapter are only set while the fragment has a context.
						if ( context6 != null )
						{
							SessionListBaseBinding binding4 = this.fragment.binding;
							Context context6_1 = this.fragment.getContext();
							binding4.setIcon ( context6_1 != null ? context6_1.getDrawable ( R.drawable.parking_session_logo ) : null );
							SessionListBaseBinding binding4_1 = this.fragment.binding;
							VehicleFragment rateHost = this.fragment;
							// The rate button opens the rates sheet of the session's car park.
							Function1< ParkingStatus , Unit > onRateClick = session -> {
								// The tag is shared with the vehicle list sheet, so a tap does
								// nothing while either sheet is open; otherwise the tapped
								// ParkingStatus goes to the rates sheet under "PARKING_RATES".
								if ( rateHost.getParentFragmentManager().findFragmentByTag ( "TAG_VEHICLES" ) == null )
								{
									ParkingRatesFragment rates = new ParkingRatesFragment();
									Bundle rateArgs = new Bundle();
									rateArgs.putParcelable ( "PARKING_RATES" , session );
									rates.setArguments ( rateArgs );
									rates.show ( rateHost.getParentFragmentManager() , "TAG_VEHICLES" );
								}
								return Unit.INSTANCE;
							};
							// Each non-empty emission replaces the adapter with a new one over the
							// new list.
							ActiveSessionAdapter adapter = new ActiveSessionAdapter ( context6 , activeSessions , onRateClick );
							binding4_1.sessionList.setAdapter ( adapter );
						}
					}
					else
					{
						// For an empty list, the resting image and the no-active-session title and
						// body are shown, and the second text is cleared so no earlier value
						// remains.
						this.fragment.binding.noSessionsLayout.setVisibility ( View.VISIBLE );
						this.fragment.binding.sessionList.setVisibility ( View.GONE );
						this.fragment.binding.rightIcon.setVisibility ( View.VISIBLE );
						this.fragment.binding.leftIcon.setVisibility ( View.GONE );
						SessionListBaseBinding binding4 = this.fragment.binding;
						Context context6 = this.fragment.getContext();
						binding4.setIcon ( context6 != null ? context6.getDrawable ( R.drawable.resting_image ) : null );
						SessionListBaseBinding binding4_1 = this.fragment.binding;
						String firstText4 = this.fragment.getString ( R.string.no_active_session_title );
						( ( SessionListBinding ) binding4_1 ).setThirdText ( firstText4 );
						SessionListBaseBinding binding4_2 = this.fragment.binding;
						String secondText4 = this.fragment.getString ( R.string.no_active_session_body );
						( ( SessionListBinding ) binding4_2 ).setFirstText ( secondText4 );
						( ( SessionListBinding ) this.fragment.binding ).setSecondText ( "" );
					}
				}
				break;
			case 3 :
				Vehicle registeredVehicle = ( Vehicle ) value;
				initialState = VehicleFragment.INITIAL_STATE;
				Activity activity5 = this.fragment.getActivity();
				MaterialToolbar materialToolbar2 = ( MaterialToolbar ) ( activity5 != null ? activity5.findViewById ( R.id.toolbar ) : null );
				if ( materialToolbar2 != null )
				{
					// The toolbar shows the vehicle's plate, or the generic parking session title
					// when there is no vehicle or it has no plate; if the activity has no toolbar,
					// this step is skipped.
					String plate = registeredVehicle == null || registeredVehicle.plateNumber == null ? this.fragment.getResources().getString ( R.string.parking_session ) : registeredVehicle.plateNumber;
					materialToolbar2.setTitle ( plate );
				}
				( ( SessionListBinding ) this.fragment.binding ).setNoSessionsVisible ( false );
				// A null vehicle means none is registered, so the empty block is reused with the
				// empty image, a no-vehicles title, the body text and an add-vehicles label.
				if ( registeredVehicle == null )
				{
					// No vehicles at all
					this.fragment.binding.noSessionsLayout.setVisibility ( View.VISIBLE );
					SessionListBaseBinding binding5 = this.fragment.binding;
					Context context7 = this.fragment.getContext();
					binding5.setIcon ( context7 != null ? context7.getDrawable ( R.drawable.empty_image ) : null );
					SessionListBaseBinding binding5_1 = this.fragment.binding;
					String noVehicles = this.fragment.getString ( R.string.no_vehicles_yet );
					( ( SessionListBinding ) binding5_1 ).setThirdText ( noVehicles );
					SessionListBaseBinding binding5_2 = this.fragment.binding;
					String addVehicles = this.fragment.getString ( R.string.after_register_parking_sessions_display_here );
					( ( SessionListBinding ) binding5_2 ).setFirstText ( addVehicles );
					SessionListBaseBinding binding5_3 = this.fragment.binding;
					String secondText5 = this.fragment.getString ( R.string.add_vehicles );
					( ( SessionListBinding ) binding5_3 ).setSecondText ( secondText5 );
				}
				break;
			case 4 :
				Boolean show3 = ( Boolean ) value;
				initialState = VehicleFragment.INITIAL_STATE;
				// Only true opens the sheet; false does nothing here.
				if ( show3 )
				{
					String VEHICLES = "TAG_VEHICLES";
					if ( this.fragment.getParentFragmentManager().findFragmentByTag ( VEHICLES ) == null )
					{
						VehicleListFragment vehicleList4 = new VehicleListFragment();
						Bundle bundle4 = new Bundle();
						// The sheet receives SHOW_VEHICLE_LIST set to true; the tag check above
						// keeps a second copy from being shown if true is emitted again.
						bundle4.putBoolean ( "SHOW_VEHICLE_LIST" , true );
						vehicleList4.setArguments ( bundle4 );
						vehicleList4.show ( this.fragment.getParentFragmentManager() , VEHICLES );
					}
				}
				break;
			case 5 :
				Boolean show2 = ( Boolean ) value;
				initialState = VehicleFragment.INITIAL_STATE;
				// As in the loading branch, only a definite true or false changes the first
				// banner's visibility.
				if ( CommonUtils.isEqual ( show2 , false ) )
					this.fragment.binding.warningFirst.contentLayout.setVisibility ( View.GONE );
				else if ( CommonUtils.isEqual ( show2 , true ) )
					this.fragment.binding.warningFirst.contentLayout.setVisibility ( View.VISIBLE );
				// Reattached on each emission with action 6, the first banner's counterpart to
				// action 5 above.
				this.fragment.binding.warningFirst.actionButton.setOnClickListener ( new VehicleMenuClickListener ( this.fragment , 6 ) );
				break;
			case 6 : default :
				PaymentMethodStatus status = ( PaymentMethodStatus ) value;
				initialState = VehicleFragment.INITIAL_STATE;
				// Each listed status fills the first banner through bindWarning with a message,
				// the add-payment label, a background and an icon. A null status or any other
				// value leaves the banner as it was, and the drawables are null when the fragment
				// has no context.
				if ( status != null )
					switch ( status )
					{
						case NO_PAYMENT_METHODS :
							VehicleFragment.bindWarning ( this.fragment.binding.warningFirst , this.fragment.getString ( R.string.alert_add_payment ) , this.fragment.getString ( R.string.button_add_payment ) , this.fragment.getContext() != null ? ContextCompat.getDrawable ( this.fragment.getContext() , R.drawable.background_pale_amber_rounded ) : null , this.fragment.getContext() != null ? ContextCompat.getDrawable ( this.fragment.getContext() , R.drawable.ic_warning_24px ) : null );
							break;
						case PAYMENT_METHOD_EXPIRED :
							VehicleFragment.bindWarning ( this.fragment.binding.warningFirst , this.fragment.getString ( R.string.alert_card_expired ) , this.fragment.getString ( R.string.button_add_payment ) , this.fragment.getContext() != null ? ContextCompat.getDrawable ( this.fragment.getContext() , R.drawable.background_pale_amber_rounded ) : null , this.fragment.getContext() != null ? ContextCompat.getDrawable ( this.fragment.getContext() , R.drawable.ic_warning_24px ) : null );
							break;
						case PAYMENT_METHOD_EXPIRING :
							// Uses the blue background and the info icon, unlike the amber
							// background and warning icon of the two cases above.
							VehicleFragment.bindWarning ( this.fragment.binding.warningFirst , this.fragment.getString ( R.string.alert_card_is_expiring ) , this.fragment.getString ( R.string.button_add_payment ) , this.fragment.getContext() != null ? ContextCompat.getDrawable ( this.fragment.getContext() , R.drawable.background_pale_blue_rounded ) : null , this.fragment.getContext() != null ? ContextCompat.getDrawable ( this.fragment.getContext() , R.drawable.ic_baseline_info_24 ) : null );
							break;
					}
				break;
		}
	}
}
