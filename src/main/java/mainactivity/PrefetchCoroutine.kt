package mainactivity

import app.fcm.ReadSessionRequest
import app.fcm.SessionStoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import app.myinfo.AppRepositoryImpl
import app.myinfo.KeySessionRequest
import sg.gov.lanmerel.parking.ui.main.MainActivityViewModel
import yg.Outcome
import yg.OutcomeFailure
import yg.OutcomeSuccess

/**
 * Label 0 reads the stored session, label 1 resumes after that read, and label 2 resumes after the
 * key-session request.
 */
class PrefetchCoroutine(
    @JvmField val viewModel: MainActivityViewModel,
    @JvmField val key: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @JvmField
    var savedModel: MainActivityViewModel? = null

    @JvmField
    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as PrefetchCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val s = COROUTINE_SUSPENDED
        val m = viewModel
        var outcome = result
        when (label) {
            0 -> {
                b9.c_2.t0(result)
                val sessionStore = m.sessionStore as SessionStoreImpl
                label = 1
                outcome = aa.f.M1(this, sessionStore.dispatcher, ReadSessionRequest(sessionStore, null))
                if (outcome === s) return s
            }
            1 -> b9.c_2.t0(result)
            2 -> {
                val model = savedModel
                b9.c_2.t0(result)
                return finish(model, result)
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // With no stored session, the coroutine returns without a request, and hasLoaded keeps its
        // value.
        val session = outcome as String? ?: return Unit
        val appRepository = m.appRepository as AppRepositoryImpl
        // The model is kept in a field so branch 2 can hand it to finish after suspension. It is
        // set before label becomes 2, so model!! there is non-null.
        savedModel = m
        label = 2
        val r = aa.f.M1(this, appRepository.dispatcher, KeySessionRequest(appRepository, key, session, null))
        if (r === s) return s
        return finish(m, r)
    }

    private fun finish(model: MainActivityViewModel?, result: Any?): Any? {
        // Only success sets hasLoaded. A failure changes nothing, so the next user-info run
        // launches this prefetch again.
        when (result as Outcome) {
            is OutcomeSuccess -> model!!.hasLoaded = true
            is OutcomeFailure<*> -> {}
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PrefetchCoroutine(viewModel, key, completion as Continuation<Any?>)
}
