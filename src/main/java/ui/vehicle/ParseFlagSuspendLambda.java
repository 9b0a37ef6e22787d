/*
 * A two-argument suspend lambda tied to one VehicleViewModel. invoke casts the value to String,
 * create builds a fresh copy that holds that string, and invokeSuspend then runs the body at once.
 * Each call therefore works on its own instance and never suspends.
 */
package ui.vehicle;

import app.util.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel;

// Parses the incoming string as a boolean and stores it on the view model
public final class ParseFlagSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
	public Object input;
	public final VehicleViewModel viewModel;
	public ParseFlagSuspendLambda ( VehicleViewModel viewModel , Continuation continuation ) { super ( 2 , continuation ); this.viewModel = viewModel; }
	@Override public Continuation create ( Object value , Continuation continuation )
	{
		ParseFlagSuspendLambda lambda = new ParseFlagSuspendLambda ( this.viewModel , continuation );
		lambda.input = value;
		return lambda;
	}
	/**
	 * The value must be a String; any other type fails the cast before the body runs.
	 */
	@Override public Object invoke ( Object value , Object continuation ) { return ( ( ParseFlagSuspendLambda ) create ( ( String ) value , ( Continuation ) continuation ) ).invokeSuspend ( Unit.INSTANCE ); }
	@Override public Object invokeSuspend ( Object value )
	{
		CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED ;
		CommonUtils.throwIfFailed ( value );
		// Only "true" in any letter case gives true; null, "" or "yes" all give false.
		boolean flag = Boolean.parseBoolean ( ( String ) this.input );
		this.viewModel.setPhishingAlertDismissed ( flag );
		return Unit.INSTANCE;
	}
}
