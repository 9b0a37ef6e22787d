package gi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.error.AppException
import app.myinfo.AuthRepository
import app.myinfo.MyInfoRepository
import app.result.ApiSuccess
import app.result.Failure
import kotlinx.coroutines.launch

/**
 * The feedback form: a category picked from the list, then the text typed. submitFeedback sends
 * both; submitted turns true once the server has them, error gets a failure.
 */
class FeedbackViewModel(private val repository: AuthRepository) : ViewModel() {
    @JvmField
    val category = MutableLiveData<String?>()
    // The text typed (the binding's second field).
    @JvmField
    val subcategory = MutableLiveData<String?>()

    // The category list is always open; the text field opens once a category is picked.
    val byFeedback: LiveData<Boolean> = MutableLiveData(true)
    val byIssue: LiveData<Boolean> = category.map { !it.isNullOrEmpty() }

    // Submit is enabled once both are filled, whichever changed last.
    val categoryChanged: LiveData<Boolean> = category.map { isComplete() }
    val messageChanged: LiveData<Boolean> = subcategory.map { isComplete() }

    val loading = MutableLiveData(false)
    val submitted = MutableLiveData(false)
    val error = MutableLiveData<AppException?>()

    private fun isComplete() = !category.value.isNullOrEmpty() && !subcategory.value.isNullOrBlank()

    fun submitFeedback(category: String?, text: String?) {
        val repo = repository as MyInfoRepository
        viewModelScope.launch {
            loading.value = true
            when (val result = repo.submitFeedback(category ?: "", text ?: "")) {
                is ApiSuccess -> submitted.value = true
                is Failure -> error.value = result.error as AppException
            }
            loading.value = false
        }
    }
}
