package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope of work that lives as long as the app; a failed job does not cancel the others. */
class ApplicationScope : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.Default
}
