/*
 * Registers the observer on the lifecycle when invoked as a disposable-effect body, and returns a
 * LifecycleObserverDisposable holding the same lifecycle and observer.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverEffect(
    val lifecycle: Lifecycle,
    val observer: LifecycleEventObserver,
) : (DisposableEffectScope) -> LifecycleObserverDisposable {
    override fun invoke(scope: DisposableEffectScope): LifecycleObserverDisposable {
        lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycle, observer)
    }
}
