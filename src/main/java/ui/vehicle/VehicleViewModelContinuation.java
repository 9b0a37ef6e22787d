/*
 * Holds the state of VehicleViewModel.refreshStatuses between suspensions. When resumed,
 * invokeSuspend saves the result, sets the top bit of label and calls refreshStatuses again,
 * passing itself as the continuation.
 */
package ui.vehicle;

import continuations.Continuation;
import coroutines.ContinuationBase;
import sg.gov.lanmerel.parking.ui.main.vehicle.VehicleViewModel;

// Resumes VehicleViewModel.refreshStatuses with the delivered result
public final class VehicleViewModelContinuation extends ContinuationBase
{
	public final VehicleViewModel viewModel;
	public VehicleViewModelContinuation ( VehicleViewModel viewModel , Continuation continuation ) { super ( continuation ); this.viewModel = viewModel; }
	public VehicleViewModel sourceViewModel;
	public Object result;
	public int label;
	@Override public final Object invokeSuspend ( Object result )
	{
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return VehicleViewModel.refreshStatuses ( this.viewModel , this );
	}
}
