/*
 * A disposal result that unregisters the observer from its lifecycle when the surrounding
 * DisposableEffect is disposed.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(val lifecycle: Lifecycle, val observer: LifecycleEventObserver) : DisposableEffectResult {
    override fun dispose(): Unit {
        lifecycle.removeObserver(observer)
    }
}
