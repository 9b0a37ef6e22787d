package sg.gov.lanmerel.parking.service;

import android.app.Notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import core.Extensions;

import coroutines.CoroutineUtils;

import app.di.ApplicationComponentImpl;

import app.fcm.NotificationChannelCreator;

import kotlinx.coroutines.a2_2;
import kotlinx.coroutines.internal.c_2;
import kotlinx.coroutines.internal.m_2;

import parking.messaging.FetchParkingMessageCoroutine;

import app.myinfo.AuthRepository;

import notifications.NotificationFactory;

import sg.gov.lanmerel.parking.data.UserInfo;

/**
 * Receives push messages and device-token refreshes. Each incoming message becomes a system
 * notification, and a new token is passed on for the signed-in user.
 */
public final class ParkingCloudMessagingService extends FirebaseMessagingService {

    public interface MessagingEntryPoint {

    }

    public final a2_2 job = CoroutineUtils.newJob();
    // Scope on the main dispatcher, cancelled through the job in onDestroy
    public final c_2 scope = Extensions.createScope(
            CoroutineUtils.plus(m_2.a, job)
    );

    @Override
    public final void onMessageReceived(final RemoteMessage message) {
        MessagingEntryPoint entryPoint = Extensions.getEntryPoint(MessagingEntryPoint.class, getApplicationContext());

        NotificationFactory notificationBuilder = new NotificationFactory(getApplicationContext());
        // The notification is built only from the message's data payload. Any notification payload
        // in the message is not read here.
        Notification notification = notificationBuilder.create(message.getData());
        NotificationChannelCreator createChannel =
                (NotificationChannelCreator) ((ApplicationComponentImpl) entryPoint).errorCallbackProvider.get();

        // The current time cut to an int gives each message its own id, so it does not replace the
        // previous one. Two messages in the same millisecond share an id, and the later one
        // replaces the earlier.
        createChannel.notificationManager.notify((int) System.currentTimeMillis(), notification);
    }

    @Override
    public final void onNewToken(final String newDeviceToken) {
        // Any failure while resolving dependencies or reading the stored user ends the handler
        // quietly. A token refresh therefore never crashes the service.
        try {
            ApplicationComponentImpl entryPoint = (ApplicationComponentImpl) Extensions.getEntryPoint(
                    MessagingEntryPoint.class, getApplicationContext());

            AuthRepository repository = (AuthRepository) entryPoint.myInfoRepositoryProvider.get();
            UserInfo userInfo = repository.getUserInfo();

            // With no stored user, the new token is not passed on anywhere.
            if (userInfo == null) {
                return;
            }

            String guid = userInfo.guid;

            if (guid != null) {
                // This runs on the service's own scope, so its life is tied to this service
                // instance.
                Extensions.launch(scope, null, null, new FetchParkingMessageCoroutine(entryPoint, guid, newDeviceToken, null), 3);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public final void onDestroy() {
        this.job.e(null);
        super.onDestroy();
    }
}
