package flowbinding

import androidx.car.app.Screen
import carapp.collectIn
import kotlinx.coroutines.flow.Flow

/** Collects this flow while [screen] lives, each value to [block]. */
fun <T> Flow<T>.bindFlow(screen: Screen, block: (T) -> Unit) = collectIn(this, screen, block)
