package sg.gov.lanmerel.parking

import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.stripe.android.PaymentConfiguration
import app.fcm.ErrorCallback
import javax.inject.Inject
import app.keys2.ConfigSource
import app.di.InjectedApplication
import x3.CacheStore
import y4.c_2

class ParkingApplication : InjectedApplication(), c_2 {

    @Inject
    lateinit var sessionRepository: ErrorCallback

    @Inject
    lateinit var settingsStore: ConfigSource

    @Inject
    lateinit var cacheStore: CacheStore

    override fun onCreate() {
        super.onCreate()

        try {
            // Plugins must be added before configure; an Amplify failure skips configure but not
            // the setup below.
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.configure(applicationContext)
        } catch (error: AmplifyException) {
            // Initialization failure is ignored
        }

        // The injected settingsStore must already be populated here.
        PaymentConfiguration.init(applicationContext, settingsStore.stripeKey)
        sessionRepository.createChannel()
    }
}
