package sg.gov.lanmerel.parking.ui.landing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import model.DataKey

/** Reads whether onboarding was seen ("true" under DataKey.ONBOARDING); once seen it stays seen. */
class LoadLocalAppDataTask(private val viewModel: LandingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = viewModel.authRepository.observeKey(DataKey.ONBOARDING).first().toBoolean()
        viewModel.onBoardingSeen = viewModel.onBoardingSeen || stored
    }
}

/** Waits for the stored flags, then picks the first destination. */
class ProceedTask(private val viewModel: LandingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.localAppData?.join()
        viewModel.updateDestination()
    }
}

/** Stores that onboarding was seen. */
class StoreOnBoardingSeenTask(private val viewModel: LandingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authRepository.setPreference(DataKey.ONBOARDING, true.toString())
    }
}
