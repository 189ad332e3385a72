package app.ui.actions

import androidx.annotation.StringRes

/** A button of a sheet's bottom bar, named by its text. */
class ButtonViewModel(@StringRes val text: Int)

/** The buttons of a sheet's bottom bar. */
class ActionButtonsViewModel(val primaryButton: ButtonViewModel)
