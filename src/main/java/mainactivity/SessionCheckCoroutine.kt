package mainactivity

import app.error.AppError
import app.error.SessionExpiredError
import app.error.UserInfoNotFoundError
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import app.myinfo.AppRepositoryImpl
import app.myinfo.UserInfoRequest
import sg.gov.lanmerel.parking.ui.main.MainActivityViewModel
import yg.Outcome
import yg.OutcomeFailure
import yg.OutcomeSuccess
import yg.SessionState

/**
 * This is a resumable state machine. Label 0 is the first run, and label 1 is the resume after the
 * user-info request. Any other label means resume was called before invoke.
 */
class SessionCheckCoroutine(
    @JvmField val viewModel: MainActivityViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @JvmField
    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SessionCheckCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val s = COROUTINE_SUSPENDED
        val m = viewModel
        var outcome = result
        when (label) {
            0 -> {
                b9.c_2.t0(result)
                // balanceLive starts false on each run. It turns true only when user info is
                // cached or the request succeeds.
                m.hasLoadedFlow.value = true
                m.balanceLive.value = false
                val appRepository = m.appRepository
                // Cached user info makes the request unnecessary, so the coroutine ends here
                // without suspending.
                if ((appRepository as AppRepositoryImpl).cachedUserInfo() != null) {
                    m.balanceLive.value = true
                    return Unit
                }
                // label is set before the call so that a resume lands in branch 1. That resume's
                // result then becomes the outcome.
                label = 1
                outcome = aa.f.M1(this, appRepository.dispatcher, UserInfoRequest(appRepository, null))
                if (outcome === s) return s
            }
            1 -> b9.c_2.t0(result)
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        when (val value = outcome as Outcome) {
            is OutcomeSuccess -> {
                m.balanceLive.value = true
            }
            is OutcomeFailure<*> -> {
                // Session expiry and missing user info become states. Any other AppError is shown
                // as an alert.
                val e = value.error as AppError
                if (e is SessionExpiredError) {
                    m.stateMutable.value = SessionState.SESSION_EXPIRES
                } else {
                    if (e is UserInfoNotFoundError) m.stateMutable.value = SessionState.USER_INFO_NOT_FOUND
                    else m.alertMutable.value = e
                }
            }
        }
        return Unit
    }

    /**
     * Each invoke builds a fresh instance, so separate launches never share label.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SessionCheckCoroutine(viewModel, completion as Continuation<Any?>)
}
