package mainactivity

import app.fcm.FetchFcmTokenJob
import app.fcm.MessagingModule
import app.myinfo.MyInfoRepository
import app.myinfo.RegisterCloudMessagingAction
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import sg.gov.lanmerel.parking.ui.main.MainActivityViewModel

/**
 * Reads the device's push token and registers it with the backend for the user [key].
 */
class PrefetchCoroutine(
    @JvmField val viewModel: MainActivityViewModel,
    @JvmField val key: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val m = viewModel
        val tokenSource = m.userRepository as MessagingModule
        // With no token, the coroutine returns without a request, and hasLoaded keeps its value.
        val session = withContext(tokenSource.dispatcher) { FetchFcmTokenJob(tokenSource)() } ?: return
        val appRepository = m.appRepository as MyInfoRepository
        val r = withContext(appRepository.dispatcher, RegisterCloudMessagingAction(appRepository, key, session))
        // Only success sets hasLoaded. A failure changes nothing, so the next user-info run
        // launches this prefetch again.
        when (r) {
            is ApiSuccess -> m.hasLoaded = true
            is Failure -> {}
        }
    }
}
