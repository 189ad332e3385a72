/*
 * Turns a state flow of any value into a state flow of LoginType, pairing the value's text with a
 * loading flag and an optional field.
 */
package app.ui.components3

import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.ui.field.FieldModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

fun <T> StateFlow<T>.mapToModels(
    scope: CoroutineScope,
    loadingFlow: StateFlow<Boolean>? = null,
    field: FieldModel? = null,
    toString: (T) -> String = { it.toString() }
): StateFlow<LoginType> {
    // Without a loading flow the flag is always false. With one, the flag comes from loadingFlow
    // through combineTwoStateFlows.
    return if (loadingFlow == null) {
        mapState(scope) { source -> LoginType(toString(source), false, field) }
    } else {
        combineTwoStateFlows(scope, this, loadingFlow) { source, isLoading ->
            LoginType(toString(source), isLoading, field)
        }
    }
}
