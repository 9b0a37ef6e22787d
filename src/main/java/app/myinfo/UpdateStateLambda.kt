package app.myinfo

import app.auth.CognitoAuthRepository
import app.exceptions.toAppException
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure

internal class UpdateStateLambda(private val repository: MyInfoRepository) {
    suspend operator fun invoke(): ApiResult<String> =
        try {
            when (val result = (repository.remote as CognitoAuthRepository).getPhoneNumber()) {
                is ApiSuccess -> {
                    // A null phone number falls back to the username, and the value stored in
                    // eventFlow is what gets returned.
                    repository.eventFlow.value = result.a ?: repository.getUsername()
                    ApiSuccess(repository.eventFlow.value)
                }
                is Failure -> Failure(result.a)
            }
        } catch (e: Exception) {
            Failure(e.toAppException())
        }
}
