/*
 * Reacts to the delete-account loading screen's live data, with the kind set at construction
 * choosing one of three handlers. Kind 0 takes a delete status: in progress starts the deletion in
 * the view model's scope, and success refreshes app keys, opens the auth screen with delete_acc
 * set and finishes the current activity. Kind 1 takes an error flag and opens the error dialog
 * when it is true. Any other kind takes the loading flag and starts or stops the loading
 * animation.
 */
package app.deleteaccount;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.localdata.PrefetchAppKeys;

import model.DeleteStatus;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.auth.AuthActivity;
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.deleteAccount.DeleteAccountLoadingFragment;
import sg.gov.lanmerel.parking.ui.main.profile.deleteAccount.DeleteAccountLoadingViewModel;

public final class DeleteAccountLoadingObserver implements Observer {
    public final int kind;
    public final DeleteAccountLoadingFragment fragment;

    public DeleteAccountLoadingObserver(DeleteAccountLoadingFragment deleteAccountLoadingFragment, int kind) {
        this.kind = kind;
        this.fragment = deleteAccountLoadingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int ki = this.kind;
        DeleteAccountLoadingFragment f2 = this.fragment;

        switch (ki) {
            case 0:
                DeleteStatus status = (DeleteStatus) obj;
                int progressMarker = DeleteAccountLoadingFragment.initMarker;
                int branch;
                // A null status becomes -1 and matches neither branch below; statuses other than
                // DELETE_IN_PROGRESS and SUCCEEDED read 0 from the table, so they are ignored too.
                if (status == null) {
                    branch = -1;
                } else {
                    branch = WhenMappings.$EnumSwitchMapping$0[status.ordinal()];
                }
                if (branch == 1) {
                    DeleteAccountLoadingViewModel viewModel = f2.getViewModel();
                    viewModel.getClass();
                    // The deletion runs as a coroutine in the view model's scope, so it ends when
                    // that view model is cleared, not when this observer stops.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PerformDeleteLambda(viewModel));
                } else if (branch == 2) {
                    LocalAppDataViewModel localAppDataViewModel = (LocalAppDataViewModel) f2.localAppDataViewModelDelegate.getValue();
                    localAppDataViewModel.getClass();
                    // launch returns at once, so the auth screen opens without waiting for the key
                    // refresh.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(localAppDataViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefetchAppKeys(localAppDataViewModel));

                    Intent intent = new Intent(f2.getActivity(), AuthActivity.class);
                    intent.putExtra("delete_acc", true);
                    intent.setFlags(268468224);
                    f2.startActivity(intent);

                    // getActivity gives null once the fragment is detached, and finishing is then
                    // skipped.
                    Activity activity = f2.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            case 1:
                // Unboxing throws on a null flag; false leaves the screen as it is.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int errorMarker = DeleteAccountLoadingFragment.initMarker;
                if (booleanValue) {
                    String string = f2.getString(R.string.error_generic_title);
                    Bundle bundle = HdbDialogFragment.buildBundle(f2.getResources(), string, null);
                    // The dialog's button leads back to the delete screen, where the user can try
                    // again.
                    bundle.putSerializable("primaryButtonAction", (Function0<Unit> & Serializable) () -> {
                        f2.childScope.popBackStack(R.id.dest_delete_account, false);
                        return Unit.INSTANCE;
                    });
                    // Navigation is skipped when there is no controller; the button lambda above
                    // reads childScope again when pressed, not now.
                    NavController controller = f2.childScope;
                    if (controller != null) {
                        controller.navigate(R.id.dest_delete_error_dialog, bundle);
                    }
                }
                break;
            default:
                Boolean bool = (Boolean) obj;
                int loadingMarker = DeleteAccountLoadingFragment.initMarker;
                // Comparing with Boolean.TRUE and Boolean.FALSE lets a null value through without
                // effect, and a null indicator is skipped as well.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    Animatable animatable = f2.loadingIndicator;
                    if (animatable != null) {
                        animatable.start();
                    }
                } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    Animatable animatable2 = f2.loadingIndicator;
                    if (animatable2 != null) {
                        animatable2.stop();
                    }
                }
                break;
        }
    }
}
