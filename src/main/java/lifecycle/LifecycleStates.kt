package lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectWhileStarted

/** Lifecycle-runtime-compose's collection under the package the charge history section imports it from. */
@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(): State<T> = collectWhileStarted()
