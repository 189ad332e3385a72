/*
 * Shows the support request categories in a picker dialog, one tappable row per ArchiveDraft
 * showing its name over a divider. The title is the help contact subject string read through
 * ResourceAccess, layout mode is 1, and one lazily created SupportCategoryLoader fills both the
 * viewModel and presenter slots of the PickerDialog base. Tapping a row passes this dialog and the
 * chosen category to SupportCategorySelectLauncher.
 */
package com.lorravo.core.presentation.dialogs.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import common.interFamily
import common.routeFlow
import common.textSize15
import app.model.ArchiveDraft
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.picker.PickerDialog
import app.core2.ResourceAccess
import app.dialogs2.SupportCategoryPickerRoute
import app.theme.ColorSchemeFactory
import app.ui.clickableRipple
import app.picker.SupportCategoryLoader

/*
 * Компонент отображения выбора категорий обращения в техническую поддержку
 */
class SupportCategoryPickerDialog : PickerDialog<ArchiveDraft>() {

    val categoryOptions = routeFlow(SupportCategoryPickerRoute)

    /**
     * Koin creates this lazily, on the first read of viewModel or presenter.
     */
    private val pickerViewModel by viewModel<SupportCategoryLoader>()

    /**
     * The dialog itself is cast to ResourceAccess and passed as the receiver for the help contact
     * subject string lookup.
     */
    override val title get() = ResourceAccess.getStringRes(this as ResourceAccess, R.string.help_contact_subject)

    override val layoutMode: Int get() = 1

    override val viewModel: SupportCategoryLoader get() = pickerViewModel

    /**
     * The same loader as viewModel, so the base uses one object in both roles.
     */
    override val presenter get() = pickerViewModel

    /**
     * Background and click handling are both set on the Column, so the whole row, padding
     * included, is the tap target; each composition builds a new launcher for that category.
     */
    override val header: @Composable (ArchiveDraft) -> Unit = { supportCategory ->
        val modifier = Modifier.background(
            color = ColorSchemeFactory.lazyColorScheme.current.container.surface.primary.color,
            shape = RectangleShape
        ).clickableRipple(
            onClick = SupportCategorySelectLauncher(this@SupportCategoryPickerDialog, supportCategory)
        )
        Column(modifier = modifier) {
            Text(
                text = supportCategory.name,
                style = TextStyle(
                    fontSize = textSize15,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFamily
                ).copy(color = ColorSchemeFactory.lazyColorScheme.current.text.body.primary),
                modifier = Modifier.padding(16.dp),
            )
            // Sits inside the clickable Column below the name, giving each row a rule in the
            // theme's ruler colour.
            Divider(color = ColorSchemeFactory.lazyColorScheme.current.ruler.color)
        }
    }
}
