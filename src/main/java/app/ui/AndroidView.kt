/*
 * Composable helpers for hosting Android views, resolving plural resources and observing
 * StateFlows as Compose state. AndroidView builds its view once and passes it to
 * AndroidViewFactory, which hands it to Compose's own AndroidView.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.NoOpUpdate
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = NoOpUpdate
) {
    // Create the view once and hand the same instance to the host on every recomposition
    val context = LocalContext.current
    // remember has no keys, so a later change of context or factory does not rebuild the view.
    val v = remember { factory(context) }
    AndroidViewFactory(
        factory = { v },
        modifier = modifier,
        update = update
    )
}

/**
 * A zero-percent corner radius, giving square corners.
 */
val defaultSpec: RoundedCornerShape = RoundedCornerShape(0)

/**
 * Hosts the view produced by [factory] through Compose's AndroidView.
 */
@Composable
fun <T : View> AndroidViewFactory(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = NoOpUpdate
) {
    androidx.compose.ui.viewinterop.AndroidView(
        factory = factory,
        modifier = modifier,
        update = update
    )
}

/**
 * quantity picks the plural form and formatArgs fill its placeholders. Resources come from the
 * context of the current composition.
 */
@Composable
fun pluralString(pluralId: Int, quantity: Int, formatArgs: Array<String> = emptyArray()): String {
    return LocalContext.current.resources.getQuantityString(pluralId, quantity, *formatArgs)
}
/**
 * The receiver is the plural resource id, and no format arguments are passed.
 */
@Composable
fun Int.pluralString(quantity: Int): String = pluralString(this, quantity)

@Composable
fun <T> StateFlow<T>.rememberScope(): State<T> {
    // Observe the flow as Compose state
    return collectAsState()
}

/**
 * The JVM name keeps this function from clashing with the extension above, which compiles to the
 * same signature.
 */
@Composable
@JvmName("rememberFlowScope")
fun <T> rememberScope(flow: StateFlow<T>): State<T> = flow.rememberScope()
