package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import com.norvirio.android.R

/**
 * A fragment container inside a composable: [onAttached] gets it once made and after each
 * recomposition, [onRelease] when it leaves the composition.
 */
@Composable
fun FragmentHost(
    onAttached: (FragmentContainerView) -> Unit,
    modifier: Modifier = Modifier,
    onRelease: (FragmentContainerView) -> Unit = {},
) {
    AndroidView(
        factory = { context -> FragmentContainerView(context).apply { id = R.id.searchMapSideContainer } },
        modifier = modifier,
        onRelease = onRelease,
        update = onAttached,
    )
}
