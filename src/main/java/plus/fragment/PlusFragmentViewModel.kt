/*
 * Exposes a mutable screen-state flow that starts at ScreenState.Initial.
 */
package plus.fragment

import container.ContainerFragmentBase
import kotlinx.coroutines.flow.MutableStateFlow
import screen.ScreenState

class PlusFragmentViewModel : ContainerFragmentBase() {

    val state = MutableStateFlow(ScreenState.Initial)

}
