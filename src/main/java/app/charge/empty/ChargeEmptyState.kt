/*
 * Chooses what the charge list screen shows from its load state and, when empty, from the charge
 * type, then passes that status, the screen background color and the caller's content to
 * StatusScreen. For business users, the Public empty case shows a business contact sheet; for
 * others, it shows an illustrated classic message. The error state shows the given text with an
 * alert icon tinted by CaptionStyleProvider and a retry action that calls reloadFirstCharge.
 */
package app.charge.empty

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import business.businessContactSheet
import feature.charges.detail.LoadState as ChargeListState
import chargelist.ChargeType
import app.charges2.ClassicEmptyText
import app.charges2.BusinessContactText
import androidx.compose.ui.Modifier
import com.norvirio.android.R
import app.compose.image.ComposeImageResourceColored
import app.compose.image.ResourceIllustration
import theme.LocalColorScheme
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.SimpleStatusMessage
import app.ui.StatusMessage
import app.ui.StatusScreen

@Composable
fun ChargeEmptyState(
    isBusiness: Boolean,
    chargeType: ChargeType,
    state: ChargeListState,
    errorMessage: String? = "",
    onMessageClick: () -> Unit,
    reloadFirstCharge: () -> Unit,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Built on every composition but read only in the EMPTY, Public branch below.
    val message = if (isBusiness) {
        businessContactSheet(
            context,
            stringResource(R.string.charges_business_public_empty_content),
            onMessageClick
        )
    } else {
        StatusMessage(
            text = stringResource(R.string.charges_classic_public_empty_content),
            content = { ClassicEmptyText() },
            image = ResourceIllustration(R.drawable.design_illustration_charge_under_tree),
            height = 260f
        )
    }

    // As an expression without else, this when must cover every ChargeListState value, so a new
    // state needs its own branch.
    val status = when (state) {
        ChargeListState.EMPTY -> {
            when (chargeType) {
                ChargeType.Public -> message
                // Company and Domestic ignore isBusiness: Company always gets the illustrated
                // company message with a click action, and Domestic always gets a contact sheet.
                ChargeType.Company -> StatusMessage(
                    text = stringResource(R.string.charges_business_company_empty_content),
                    content = { BusinessContactText() },
                    image = ResourceIllustration(R.drawable.design_illustration_charge_under_tree),
                    height = 260f,
                    onMessageClick = onMessageClick,
                )
                ChargeType.Domestic -> businessContactSheet(
                    context,
                    stringResource(R.string.charges_business_domestic_empty_content),
                    onMessageClick
                )
            }
        }
        ChargeListState.LOADING -> ComposeStatusViewLoading
        // errorMessage is passed as given, including null, and the retry tag calls
        // reloadFirstCharge.
        ChargeListState.ERROR -> SimpleStatusMessage(
            text = errorMessage,
            style = ComposeImageResourceColored(R.drawable.ic_alert_box_thin, CaptionStyleProvider),
            tag = stringResource(R.string.generic_actions_retry),
            onClick = reloadFirstCharge
        )
        ChargeListState.SUCCESS -> ComposeStatusSuccess
    }
    // The background comes from app.theme.LocalColorScheme, not from the theme.LocalColorScheme
    // imported above for the alert tint.
    StatusScreen(Modifier, status, app.theme.LocalColorScheme.current.surfaces.screen.background, content)
}

/**
 * Tint of the alert illustration shown in the error state.
 */
private val CaptionStyleProvider: @Composable () -> Color = {
    LocalColorScheme.current.getCaptionColor().base
}
