/*
 * Draws an editor sheet's confirm button in one of two shapes, chosen by shouldCollapse. Both
 * shapes run the same onClick: collapsed, the button is icon-only; extended, it shows the save
 * label beside the icon.
 */
package app.ui.compose

import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norvirio.android.R

/** The confirm button of an editor sheet; collapsed, it keeps only its check icon. */
@Composable
fun floatingActionButtonWithState(modifier: Modifier = Modifier, shouldCollapse: Boolean, onClick: () -> Unit) {
    // One icon lambda serves both branches, so the collapsed and extended buttons show the same
    // check mark; it passes null as its content description.
    val icon = @Composable { Icon(painterResource(R.drawable.design_ic_check), null) }
    if (shouldCollapse) FloatingActionButton(onClick = onClick, modifier = modifier, content = icon)
    else ExtendedFloatingActionButton(text = { Text(stringResource(R.string.generic_actions_save)) }, onClick = onClick, modifier = modifier, icon = icon)
}
