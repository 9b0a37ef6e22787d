/*
 * Writes one stored string, chosen by a ValueKey, into a repository or holder on
 * LocalAppDataViewModel: a session id, a user id on two repositories, currentKey or lastQuery.
 * invoke builds a fresh updater with the key, the view model and the string, runs invokeSuspend at
 * once and returns Unit. Nothing suspends.
 */
package app.localdata;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import model.ValueKey;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.myinfo.MyInfoRepository;
import app.myinfo.ParkingRepositoryImpl;
import app.myinfo.ParkingViewModel;
import app.myinfo.PaymentRepositoryImpl;
import app.myinfo.VehicleRepositoryImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.CommonUtils;

import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel;

public final class RepositoryFieldUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ValueKey key;
    public final LocalAppDataViewModel viewModel;

    public RepositoryFieldUpdater(Continuation continuation, ValueKey key, LocalAppDataViewModel viewModel) {
        super(2, continuation);
        this.key = key;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each value gets its own instance, and the key and view model are copied across.
        RepositoryFieldUpdater updater = new RepositoryFieldUpdater(continuation, this.key, this.viewModel);
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value that is not a String throws ClassCastException before any field is written.
        RepositoryFieldUpdater updater = (RepositoryFieldUpdater) create((String) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwIfFailed(result);
        String value = (String) this.value;
        // Null or empty strings are skipped for every key, so an earlier value stays in place.
        if ((value != null && value.length() != 0 ? 0 : 1) == 0) {
            int keyIndex = this.key.ordinal();
            LocalAppDataViewModel viewModel = this.viewModel;
            // Cases follow raw ValueKey ordinals 0 to 4, not RepositoryKeyMapping's numbers, and
            // higher ordinals write nothing. Each branch casts a view model field to a concrete
            // class and throws ClassCastException if the field holds another type.
            switch (keyIndex) {
                case 0:
                    ((MyInfoRepository) viewModel.authRepository).setSessionId(value);
                    break;
                case 1:
                    ((VehicleRepositoryImpl) viewModel.localRepository).setUserId(value);
                    break;
                case 2:
                    ((PaymentRepositoryImpl) viewModel.userStore).setUserId(value);
                    break;
                case 3:
                    ((ParkingViewModel) viewModel.settingsStore).currentKey = value;
                    break;
                case 4:
                    ((ParkingRepositoryImpl) viewModel.networkMonitor).lastQuery = value;
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
