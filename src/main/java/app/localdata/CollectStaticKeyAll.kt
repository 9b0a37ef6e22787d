package app.localdata

import flowutils.CoroutineUtils
import sg.gov.lanmerel.parking.ui.generic.viewmodel.LocalAppDataViewModel

suspend fun LocalAppDataViewModel.collectStaticKeyAsProfile() {
    // Every value observed under STRIPE_ID_KEY is passed to onUpdateUserProfile.
    CoroutineUtils.collectFlow(repository.observeKey(LocalAppDataViewModel.STRIPE_ID_KEY)) { onUpdateUserProfile(it) }
}
