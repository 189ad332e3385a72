package durationsheet

import androidx.compose.runtime.Composable
import app.daypicker.TimeSettingsListener
import app.daypicker.TimeSettingsScreen

/** The duration sheet's view model: the hours and minutes of [TimeSettingsScreen]. */
typealias DurationViewModel = app.daypicker.TimeSettingsViewModel

/** The duration sheet: [TimeSettingsScreen]'s slider; its OK, back and dismiss close the sheet through [onClose]. */
@Composable
fun DurationSheetContent(viewModel: DurationViewModel, onClose: () -> Unit, title: String) =
    TimeSettingsScreen.TimeSettings(viewModel, object : TimeSettingsListener {
        override fun onSave() = onClose()
        override fun onBack() = onClose()
        override fun onSubmitted() = onClose()
    }, title)
