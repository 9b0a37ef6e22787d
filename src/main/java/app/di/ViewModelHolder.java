package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.fcm.NotificationChannelSetup;
import app.prefs.DataSource;

import sg.gov.lanmerel.parking.notificationManager.NotificationWorker;

/**
 * Built only by SwitchingProvider id 2, which passes itself, so factory is that same provider.
 * The worker factory asks it for each NotificationWorker, with the channel creator and the
 * preference repository of the application component.
 */
public final class ViewModelHolder {
    public final SwitchingProvider factory;

    public ViewModelHolder(SwitchingProvider switchingProvider) {
        this.factory = switchingProvider;
    }

    public NotificationWorker create(Context context, WorkerParameters parameters) {
        ApplicationComponentImpl component = factory.component;
        return new NotificationWorker(context, parameters, (NotificationChannelSetup) component.managerProvider.get(), (DataSource) component.dbProvider.get());
    }
}
