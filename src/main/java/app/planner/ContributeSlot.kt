package app.planner

import androidx.compose.runtime.Composable
import app.theme.LabelType
import home.dialogs.LabelIcons

/**
 * Icon slot passed to the sign-in dialog when contributing needs an account.
 */
val ContributeSlot = @Composable {
    LabelIcons.icon(null, LabelType.Contribute)
}
