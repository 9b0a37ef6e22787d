package app.myinfo;

import app.error.ApiException;
import app.util.ResultFactory;
import java.io.IOException;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import sg.gov.lanmerel.parking.data.HdbError;

/**
 * Maps the sessions PDF response onto viewModel.ratesState (its bytes) and reports both a missing
 * payload and a transport failure on viewModel.statusState as ApiException.
 */
public final class ParkingStatusCallback implements Callback<ResponseBody> {
    public final ParkingViewModel viewModel;

    public ParkingStatusCallback(ParkingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Ref.ObjectRef<byte[]> collector = new Ref.ObjectRef<>();
        // The body is null for an error status; that case takes the error path below.
        ResponseBody info = response.body();
        ParkingViewModel viewModel = this.viewModel;
        Unit unit;
        if (info != null) {
            // Reads the body on a single-thread executor dispatcher and closes it afterwards.
            java.util.concurrent.ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
            ExecutorCoroutineDispatcher dispatcher = ExecutorsKt.from(executor);
            dispatcher.dispatch(viewModel.dispatcher, () -> {
                try {
                    collector.element = info.bytes();
                    viewModel.ratesState.setValue(collector.element);
                } catch (IOException e) {
                    onFailure(call, e);
                }
            });
            dispatcher.close();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        // unit is null only when the response carried no body.
        if (unit == null) {
            viewModel.statusState.setValue(ResultFactory.toError(new HttpException(response)));
            // null always follows the error on statusState, in this order.
            viewModel.statusState.setValue(null);
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        ParkingViewModel viewModel = this.viewModel;
        // getMessage() may be null, and it is passed on unchanged.
        viewModel.statusState.setValue(new ApiException(null, new HdbError(th.getMessage())));
        viewModel.statusState.setValue(null);
    }
}
