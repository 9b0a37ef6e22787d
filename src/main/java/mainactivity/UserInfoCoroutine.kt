package mainactivity

import app.error.AppError
import k8.m0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import app.myinfo.AppRepositoryImpl
import app.myinfo.AuthStoreImpl
import app.myinfo.UserRepositoryImpl
import sg.gov.lanmerel.parking.data.UserInfo
import sg.gov.lanmerel.parking.ui.main.MainActivityViewModel
import yg.Outcome
import yg.OutcomeFailure

/**
 * Label 0 reads cached info and syncs, label 1 resumes after sync, and label 2 resumes after
 * refresh.
 */
class UserInfoCoroutine(
    @JvmField val viewModel: MainActivityViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @JvmField
    var userId: String? = null

    @JvmField
    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as UserInfoCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val s = COROUTINE_SUSPENDED
        val m = viewModel
        val g: String?
        when (label) {
            0 -> {
                b9.c_2.t0(result)
                m.hasLoadedFlow.value = true
                val appRepository = m.appRepository as AppRepositoryImpl
                val info: UserInfo? = appRepository.cachedUserInfo()
                g = info?.guid
                val userInfo: UserInfo? = appRepository.cachedUserInfo()
                val count = userInfo?.notificationsCount
                // A null count leaves messageMutable untouched. Any nonzero count sets it to true.
                if (count != null) m.messageMutable.value = count.toInt() != 0
                // The guid is kept in a field because locals do not survive suspension. Branch 1
                // reads it back.
                userId = g
                label = 1
                if ((m.userRepository as UserRepositoryImpl).sync(this) === s) return s
            }
            1 -> {
                g = userId
                b9.c_2.t0(result)
            }
            2 -> {
                b9.c_2.t0(result)
                return finish(result)
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        if (g != null) {
            // The prefetch is launched without awaiting it. It launches only until
            // PrefetchCoroutine sets hasLoaded, so a skipped or failed prefetch is tried again on
            // the next run.
            if (!m.hasLoaded) {
                aa.f.L0(
                    m0_2.U(m), null, null,
                    PrefetchCoroutine(m, g, null), 3
                )
            }
            (m.authStore as AuthStoreImpl).userGuid = g
        }
        // Refresh runs whether or not a guid was cached.
        val authStore = m.authStore
        // The field is cleared before suspending again, because branch 2 does not read it.
        userId = null
        label = 2
        val r = (authStore as AuthStoreImpl).refresh(this)
        if (r === s) return s
        return finish(r)
    }

    /**
     * hasLoadedFlow returns to false after refresh, on both success and failure. Only a failure
     * raises an alert.
     */
    private fun finish(result: Any?): Any? {
        val outcome = result as Outcome
        if (outcome is OutcomeFailure<*>) {
            viewModel.alertMutable.value = outcome.error as AppError
        }
        viewModel.hasLoadedFlow.value = false
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UserInfoCoroutine(viewModel, completion as Continuation<Any?>)
}
