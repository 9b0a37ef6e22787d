package app.compose

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Emits an Unfocus for the stored focus interaction, if any, then clears the stored value.
class ConsumeStateEffect(
    val onConsume: MutableInteractionSource?,
    val state: MutableState<FocusInteraction.Focus?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = state.value
        if (s != null) {
            // Clearing only after the emit means a second run emits nothing; without an
            // interaction source the stored focus is still dropped.
            onConsume?.emit(FocusInteraction.Unfocus(s))
            state.value = null
        }
    }
}
