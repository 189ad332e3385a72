package carapp

import androidx.car.app.Session
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The car session that runs now; null before the first. */
object CarSessionHolder {
    var session: Session? = null
}

/** Collects [flow] while [owner] lives, each value to [block]. */
fun <T> collectIn(flow: Flow<T>, owner: LifecycleOwner, block: (T) -> Unit) = owner.lifecycleScope.launch { flow.collect { block(it) } }
