/*
 * Clears a cached camera position entry when its composition effect is disposed.
 */
package map.model

import androidx.compose.runtime.DisposableEffectResult

class MapCacheDisposer(val key: String) : DisposableEffectResult {
	override fun dispose() {
		cameraPositions.remove(key)
	}
}
