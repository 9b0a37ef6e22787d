/*
 * Turns incoming push messages into system notifications and sends refreshed device tokens to the
 * backend for a signed-in user. onMessageReceived builds a Notification from the message's data
 * map and posts it through the notification manager held by the object from the entry point's
 * managerProvider. onNewToken reads the stored UserInfo and, when it has a guid, launches
 * RegisterCloudMessagingAction with that guid and the new token in scope. The job field is the
 * parent of that scope, so cancelling it in onDestroy cancels any registration coroutine still
 * running.
 */
package sg.gov.lanmerel.parking.service;

import android.app.Notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.hilt.android.EntryPointAccessors;

import app.di.ApplicationComponentImpl;

import app.fcm.NotificationChannelCreator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import app.myinfo.AuthRepository;
import app.myinfo.MyInfoRepository;
import app.myinfo.RegisterCloudMessagingAction;

import notifications.NotificationFactory;

import sg.gov.lanmerel.parking.data.UserInfo;

public final class ParkingCloudMessagingService extends FirebaseMessagingService {

    /**
     * Empty entry point type; the object EntryPointAccessors returns for it is cast to
     * ApplicationComponentImpl to reach that class's providers.
     */
    public interface MessagingEntryPoint {

    }

    public final CompletableJob job = JobKt.Job(null);
    // Scope on the main dispatcher, cancelled through the job in onDestroy
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            Dispatchers.getMain().plus(job)
    );

    @Override
    public final void onMessageReceived(final RemoteMessage message) {
        MessagingEntryPoint entryPoint = EntryPointAccessors.fromApplication(getApplicationContext(), MessagingEntryPoint.class);

        NotificationFactory notificationBuilder = new NotificationFactory(getApplicationContext());
        Notification notification = notificationBuilder.create(message.getData());
        NotificationChannelCreator createChannel =
                (NotificationChannelCreator) ((ApplicationComponentImpl) entryPoint).managerProvider.get();

        // The id is the current time in milliseconds cut down to its low 32 bits, so notifications
        // posted in different milliseconds get different ids and do not replace one another.
        createChannel.notificationManager.notify((int) System.currentTimeMillis(), notification);
    }

    @Override
    public final void onNewToken(final String newDeviceToken) {
        try {
            ApplicationComponentImpl entryPoint = (ApplicationComponentImpl) EntryPointAccessors.fromApplication(
                    getApplicationContext(), MessagingEntryPoint.class);

            AuthRepository repository = (AuthRepository) entryPoint.moshiProvider.get();
            UserInfo userInfo = repository.getUserInfo();

            // With no stored user the method returns without registering the new token.
            if (userInfo == null) {
                return;
            }

            String guid = userInfo.guid;

            if (guid != null) {
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) new RegisterCloudMessagingAction((MyInfoRepository) repository, guid, newDeviceToken));
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public final void onDestroy() {
        this.job.cancel(null);
        super.onDestroy();
    }
}
