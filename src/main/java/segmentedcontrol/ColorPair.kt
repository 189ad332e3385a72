package segmentedcontrol

import androidx.compose.ui.graphics.Color

/**
 * Colors for the selected (first) and unselected (second) options of the SegmentedControl
 * */
class ColorPair(val first: Color, val second: Color)
