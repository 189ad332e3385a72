package com.lorravo.androcket_ui.buttons

import android.view.View
import com.lorravo.androcket_ui.AppProgressBar
import kotlin.jvm.internal.Ref.IntRef

/** Text margin when the button has no icon. */
object DefaultIconSize : () -> Int {
    override fun invoke() = 0
}

/** Text margin beside an icon: the icon and its padding. */
class IconSizeResolver(private val button: AppButton) : (Int) -> Int {
    override fun invoke(icon: Int) = (button.iconSize + button.iconPadding).toInt()
}

/** Takes the loading progress bar off the button. */
class ProgressDismissAction(private val button: AppButton) : (AppProgressBar) -> Unit {
    override fun invoke(bar: AppProgressBar) = button.removeView(bar)
}

/** Selects the tapped toggle (its tag is its position) and reports it to [onToggle]. */
class ToggleClickHandler(
    private val toggleButton: MultiAppButton,
    private val toggles: IntRef,
    private val icons: List<Pair<Int, Int>>,
    private val onToggle: ((Int) -> Unit)?
) : (View) -> Unit {
    override fun invoke(view: View) {
        val position = view.tag as Int
        toggleButton.selectToggle(position)
        onToggle?.invoke(position)
    }
}
