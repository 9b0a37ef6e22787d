/*
 * Passes a stored string to the payment repository behind a LocalAppDataViewModel as its customer
 * id. invoke builds a fresh updater that carries the view model and the string, then runs
 * invokeSuspend at once. That call sets the id and returns Unit without suspending.
 */
package app.localdata;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.myinfo.PaymentRepositoryImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.CommonUtils;

import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel;

public final class ProfileFieldUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final LocalAppDataViewModel viewModel;

    public ProfileFieldUpdater(LocalAppDataViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the view model carries over, and the value is stored on each new instance.
        ProfileFieldUpdater updater = new ProfileFieldUpdater(this.viewModel, continuation);
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value that is not a String throws ClassCastException here, so setCustomerId is never
        // reached.
        ProfileFieldUpdater updater = (ProfileFieldUpdater) create((String) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result that invoke passes in is always Unit.
        CommonUtils.throwIfFailed(result);
        String value = (String) this.value;
        // Null and empty strings are skipped, leaving any earlier customerId in place. The cast
        // requires userStore to hold a PaymentRepositoryImpl.
        if ((value != null && value.length() != 0 ? 0 : 1) == 0) {
            ((PaymentRepositoryImpl) this.viewModel.userStore).setCustomerId(value);
        }
        return Unit.INSTANCE;
    }
}
