/*
 * Keeps a nullable reference to the current dispatched job and a Mutex, and runs blocks through
 * StateHolderRunner on the default dispatcher inside a coroutine scope.
 */
package app.util.compose

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReference

class StateHolder {

    val currentState = AtomicReference<DispatchedJob?>(null)
    val scope = Mutex()

    class DispatchedJob(val dispatcher: Dispatcher, val job: Job)

    suspend fun <T> runInDefault(block: suspend () -> T): T =
        coroutineScope(StateHolderRunner(Dispatcher.Default, this, block))
}
