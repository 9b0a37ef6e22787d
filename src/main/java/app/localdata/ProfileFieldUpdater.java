package app.localdata;

import coroutines.ContinuationHandle;
import functions.SuspendFunction2;
import lambdas.SuspendBlock;
import lang.VoidValue;
import app.myinfo.PaymentRepositoryImpl;
import suspension.CoroutineSingleton;
import app.util.CommonUtils;

import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel;

/**
 * Copies a stored string into the payment repository's customerId. It has no key and always
 * targets this one field.
 */
public final class ProfileFieldUpdater extends SuspendBlock implements SuspendFunction2 {
    public Object value;
    public final LocalAppDataViewModel viewModel;

    public ProfileFieldUpdater(LocalAppDataViewModel viewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        ProfileFieldUpdater updater = new ProfileFieldUpdater(this.viewModel, continuation);
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ProfileFieldUpdater updater = (ProfileFieldUpdater) create((String) value, (ContinuationHandle) continuation);
        VoidValue unit = VoidValue.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingleton suspended = CoroutineSingleton.COROUTINE_SUSPENDED;
        CommonUtils.throwIfFailed(result);
        String value = (String) this.value;
        // Null and empty strings are skipped, leaving any earlier customerId in place. The cast
        // requires networkMonitor to hold a PaymentRepositoryImpl.
        if ((value != null && value.length() != 0 ? 0 : 1) == 0) {
            ((PaymentRepositoryImpl) this.viewModel.networkMonitor).customerId = value;
        }
        return VoidValue.INSTANCE;
    }
}
