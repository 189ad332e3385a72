package com.lorravo.androcket_ui.buttons

import com.lorravo.androcket_ui.AppProgressBar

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
