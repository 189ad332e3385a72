/*
 * A lifecycle observer that reports each event to onEvent together with the stored ui object, not
 * the lifecycle owner.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEventForwarder(
    val ui: Any,
    val onEvent: (Any, Lifecycle.Event) -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        onEvent(ui, event)
    }
}
