/*
 * Applies one stored string to a LocalAppDataViewModel state chosen by a DataKey. Each invoke
 * builds a fresh updater holding the key, the view model and the incoming string, then runs
 * invokeSuspend at once. That call sets the matching state and returns Unit without suspending.
 * Boolean states parse the string, and the others take it as is.
 */
package app.localdata;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import model.DataKey;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.CommonUtils;

import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel;

public final class LocalFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final DataKey key;
    public final LocalAppDataViewModel viewModel;

    public LocalFlagUpdater(Continuation continuation, DataKey key, LocalAppDataViewModel viewModel) {
        super(2, continuation);
        this.key = key;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per value keeps one emission's string from overwriting another's.
        LocalFlagUpdater updater = new LocalFlagUpdater(continuation, this.key, this.viewModel);
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value that is not a String fails this cast with ClassCastException before any state
        // changes.
        LocalFlagUpdater updater = (LocalFlagUpdater) create((String) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwIfFailed(result);
        String value = (String) this.value;
        int keyIndex = this.key.ordinal();
        LocalAppDataViewModel viewModel = this.viewModel;
        // The cases use raw ordinals, not the case numbers in LocalDataKeyMapping. Reordering the
        // DataKey constants therefore changes which state each key sets, and an ordinal above 7
        // sets nothing.
        switch (keyIndex) {
            case 0:
                viewModel.guidState.setValue(value);
                break;
            case 1:
                viewModel.stripeIdState.setValue(value);
                break;
            case 4:
                viewModel.tooltipState.setValue(value);
                break;
            case 2:
                // parseBoolean yields true only for "true" in any letter case, so "yes", an empty
                // string or null all give false.
                viewModel.onboardingState.setValue(Boolean.parseBoolean(value));
                break;
            case 3:
                viewModel.disputeTooltipState.setValue(Boolean.parseBoolean(value));
                break;
            case 7:
                viewModel.phishingSeenState.setValue(Boolean.parseBoolean(value));
                break;
            case 5:
                viewModel.phishingSeenFlow.setValue(Boolean.parseBoolean(value));
                break;
            case 6:
                viewModel.disputeTooltipFlow.setValue(Boolean.parseBoolean(value));
                break;
        }
        return Unit.INSTANCE;
    }
}
