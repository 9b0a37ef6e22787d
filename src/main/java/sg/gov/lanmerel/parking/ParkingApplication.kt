/*
 * Sets up the app process once at startup. onCreate configures Amplify with the Cognito auth
 * plugin, then initializes Stripe with a key read from settingsStore, then creates the
 * notification channel. WorkManager takes its configuration from the workManagerConfiguration
 * property, so workers get their dependencies through the injected factory.
 */
package sg.gov.lanmerel.parking

import android.util.Log
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.stripe.android.PaymentConfiguration
import app.fcm.NotificationChannelSetup
import androidx.work.Configuration
import androidx.work.WorkerFactory
import javax.inject.Inject
import app.keys2.ConfigSource
import app.di.InjectedApplication

class ParkingApplication : InjectedApplication(), Configuration.Provider {

    @Inject
    lateinit var sessionRepository: NotificationChannelSetup

    @Inject
    lateinit var settingsStore: ConfigSource

    @Inject
    lateinit var cacheStore: WorkerFactory

    // WorkManager builds its workers through the injected factory.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(cacheStore).build()

    override fun onCreate() {
        super.onCreate()

        try {
            // The plugin is added before configure so that configuration covers Cognito auth.
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.configure(applicationContext)
        } catch (error: AmplifyException) {
            // Initialization failure is logged; startup continues
            Log.e("ParkingApplication", "Could not initialize Amplify", error)
        }

        // Stripe runs even if Amplify failed, because only AmplifyException is caught above.
        PaymentConfiguration.init(applicationContext, settingsStore.stripeKey)
        // The channel is created at startup so that it exists before any worker posts a
        // notification.
        sessionRepository.createChannel()
    }
}
