/*
 * Shows the sign-in dialog with the SignInRoute home tab item as its message.
 */
package app.routeplanner

import androidx.compose.runtime.Composable
import app.home.dialogs.SignInDialog
import app.ui.HomeTabItem

@Composable
fun SignInRouteComposable() =
    SignInDialog(
        message = HomeTabItem.SignInRoute,
    )
