package app.valroria

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import app.ui.SelectableLineViewModel

/** The included networks under their switch: a line each, then the add button ([AddNetworkContent]). */
@Composable
fun AnimatedVisibilityScope.NetworkList(networks: List<SelectableLineViewModel>, listener: TypeUtils) {
    val lines = rememberUpdatedState(networks)
    with(AddNetworkContent(lines, listener)) { Content() }
}

/** The excluded networks under their switch: a line each, then the add button ([NetworkListContent]). */
@Composable
fun AnimatedVisibilityScope.ExcludedNetworkList(networks: List<SelectableLineViewModel>, listener: TypeUtils) {
    val lines = rememberUpdatedState(networks)
    with(NetworkListContent(lines, listener)) { invoke() }
}
