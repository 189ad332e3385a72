package selector

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import segmentedcontrol.ColorPair
import segmentedcontrol.SegmentedControl

/** A selected option's background and content colours, or the other options'. */
typealias SelectorColors = ColorPair

/** The [options] as the app's segmented control of [rowCount] rows; [onStateChanged] gets the option picked. */
@Composable
fun <T> SegmentedSelector(
    modifier: Modifier = Modifier,
    selected: T,
    options: List<T>,
    onStateChanged: (T) -> Unit,
    rowCount: Int,
    activeColors: SelectorColors,
    inactiveColors: SelectorColors,
    optionContent: @Composable (T) -> Unit,
) = SegmentedControl(modifier, selected, options, onStateChanged, rowCount, activeColors, inactiveColors, optionContent)
