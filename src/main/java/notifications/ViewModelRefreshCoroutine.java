/*
 * Runs as a two-argument suspend lambda that receives a String and a continuation, then records
 * that string on the view model's repository. Each invoke makes a fresh instance through create,
 * which stores the string in L$0 before invokeSuspend runs. After handling the value, it cancels
 * the CoroutineScope captured at construction.
 */
package notifications;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import app.util.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.myinfo.ParkingRepositoryImpl;
import sg.gov.lanmerel.parking.ui.notifications.NotificationsViewModel;

public final class ViewModelRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CoroutineScope $this_runBlocking;
    public final /* synthetic */ NotificationsViewModel this$0;
    public /* synthetic */ Object L$0;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A non-String first argument throws ClassCastException here.
        return ((ViewModelRefreshCoroutine) create((String) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ViewModelRefreshCoroutine(NotificationsViewModel notificationsViewModel, CoroutineScope coroutineScope, Continuation continuation) {
        // The arity of 2 matches the string and continuation that invoke receives.
        super(2, continuation);
        this.this$0 = notificationsViewModel;
        this.$this_runBlocking = coroutineScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewModelRefreshCoroutine viewModelRefreshCoroutine = new ViewModelRefreshCoroutine(this.this$0, this.$this_runBlocking, continuation);
        viewModelRefreshCoroutine.L$0 = obj;
        return viewModelRefreshCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is passed to CommonUtils.throwIfFailed before any state is read.
        CommonUtils.throwIfFailed(obj);
        String str = (String) this.L$0;
        NotificationsViewModel notificationsViewModel = this.this$0;
        // A null or empty string leaves lastQuery at its previous value.
        boolean z = str == null || str.length() == 0;
        if (!z) {
            ((ParkingRepositoryImpl) notificationsViewModel.repository).lastQuery = str;
        }
        // Cancels the captured scope with no cause once the value is handled, so further work in
        // that scope stops after this one run.
        CoroutineScopeKt.cancel(this.$this_runBlocking, null);
        return Unit.INSTANCE;
    }
}
