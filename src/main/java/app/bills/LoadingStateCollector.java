/*
 * Suspend lambda that takes a string value and stores Boolean.parseBoolean of it in the view
 * model's billsMutable. invoke uses create to make a fresh instance holding the value and then
 * runs invokeSuspend on it, so each value is handled by its own copy. The body never suspends and
 * always returns Unit.
 */
package app.bills;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import sg.gov.lanmerel.parking.ui.main.history.bills.BillsListViewModel;
import kotlin.ResultKt;

public final class LoadingStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final BillsListViewModel viewModel;

    @Override
    public final Object invoke(Object value, Object continuation) {
        LoadingStateCollector collector = (LoadingStateCollector) this.create((String) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, that exception is rethrown here
        // before any value is used.
        ResultKt.throwOnFailure(result);
        String it = (String) this.value;
        // parseBoolean is true only for "true" in any letter case, so "TRUE" gives true while
        // "yes", "" or null give false.
        this.viewModel.billsMutable.setValue(Boolean.parseBoolean(it));
        return Unit.INSTANCE;
    }

    public LoadingStateCollector(BillsListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy shares the same view model and takes the new completion, while value is set
        // separately on the next line.
        LoadingStateCollector collector = new LoadingStateCollector(this.viewModel, completion);
        collector.value = value;
        return collector;
    }
}
