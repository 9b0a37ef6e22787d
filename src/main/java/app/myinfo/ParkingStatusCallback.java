package app.myinfo;

import app.error.ApiException;
import java.util.concurrent.Executors;

import core.Unit;
import kotlinx.coroutines.d2_2;
import kotlinx.coroutines.y0_2;
import network.ApiResponse;
import network.ResponseCallback;
import network.ResponseData;
import results.ResultCollector;
import status.ParkingInfo;

import sg.gov.lanmerel.parking.data.HdbError;

/**
 * Maps a parking status response onto viewModel.statusState and reports both a missing payload and
 * a transport failure as ApiException.
 */
public final class ParkingStatusCallback implements ResponseCallback {
    public final ParkingViewModel viewModel;

    public ParkingStatusCallback(ParkingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(ApiResponse apiResponse, ResponseData responseData) {
        ResultCollector collector = new ResultCollector();
        // data may be null or absent; that case takes the error path below.
        ParkingInfo info = (ParkingInfo) responseData.data;
        ParkingViewModel viewModel = this.viewModel;
        Unit unit;
        if (info != null) {
            // Runs the update on a single-thread executor dispatcher and closes it afterwards.
            java.util.concurrent.ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, new d2_2(new java.util.concurrent.atomic.AtomicInteger()));
            y0_2 dispatcher = new y0_2(executor);
            dispatcher.N(viewModel.dispatcher, new com.amplifyframework.hub.b_2(3, collector, info, viewModel));
            dispatcher.close();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        // unit is null only when the response carried no ParkingInfo.
        if (unit == null) {
            viewModel.statusState.h(new ApiException(null, new HdbError(null, 1, null)));
            // null always follows the error on statusState, in this order.
            viewModel.statusState.h(null);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        ParkingViewModel viewModel = this.viewModel;
        // getMessage() may be null, and it is passed on unchanged.
        viewModel.statusState.h(new ApiException(null, new HdbError(th.getMessage())));
        viewModel.statusState.h(null);
    }
}
