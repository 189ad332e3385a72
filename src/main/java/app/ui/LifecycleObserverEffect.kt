package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.l_2
import androidx.lifecycle.t_2

/**
 * Adds the observer when the effect starts and returns a disposable holding the same lifecycle and
 * observer.
 */
class LifecycleObserverEffect(
    val lifecycle: l_2,
    val observer: t_2,
) : (DisposableEffectScope) -> LifecycleObserverDisposable {
    override fun invoke(scope: DisposableEffectScope): LifecycleObserverDisposable {
        lifecycle.a(observer)
        return LifecycleObserverDisposable(lifecycle, observer)
    }
}
