package com.lorravo.core.presentation.dialogs.conditions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.consent.ConsentListener
import app.consent.ConsentPopup
import app.consent.ConsentViewModelImpl
import app.dialogs.BaseComposeDialog
import app.dialogs.DialogComposeView
import app.dialogs2.ConsentRoute
import app.legal.ConsentCondition
import app.util.helpers.openUrl
import browser.AboutCguRoute
import browser.AboutRoute
import navigation.Navigator
import navigation.routeArgs
import optin.model.ConditionType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

/**
 * The consent dialog (`ConsentRoute`): `ConsentPopup` for the bundle's conditions, one switch each;
 * Validate, enabled once all are ticked, answers the route's listener with `onAccept`, Cancel (and
 * back or a tap outside) with `onDecline`. The listener closes the dialog.
 */
class ConsentDialog : BaseComposeDialog(), ConsentListener {

    private val bundle: ConsentRoute.ConsentBundle by routeArgs(ConsentRoute.route)
    private val listener get() = Navigator.listenerFor(ConsentRoute.route) as? ConsentRoute.ConsentListener

    /** The bundle's conditions under the popup's names, in the bundle's order. */
    private val conditions by lazy {
        bundle.conditions.map {
            when (it) {
                ConditionType.CGU -> ConsentCondition.CONDITION_GENERAL_USE
                ConditionType.RGPD -> ConsentCondition.CONDITION_GDPR
            }
        }
    }

    private val viewModel: ConsentViewModelImpl by viewModel { parametersOf(bundle.content, conditions) }

    override fun presenter(): DialogComposeView = viewModel

    override val backgroundColor: @Composable () -> Color = { Color.White }

    override val dialogContent: @Composable () -> Unit = { ConsentPopup(this, viewModel) }

    override fun onAccept() = listener?.onAccept(this) ?: finish()

    override fun onCancel() = listener?.onDecline(this) ?: finish()

    override fun onBackRequested() = onCancel()

    override fun onClickOutside() = onCancel()

    override fun onCheckedChange(index: Int, isChecked: Boolean) = viewModel.onCheckedChange(index, isChecked)

    /** The condition's page: the terms of use, or the privacy policy. */
    override fun onLinkClick(index: Int) {
        val page = when (conditions[index]) {
            ConsentCondition.CONDITION_GENERAL_USE -> AboutCguRoute.path
            ConsentCondition.CONDITION_GDPR -> "${AboutRoute.path}/privacy"
        }
        openUrl(this, "https://${Locale.getDefault().language}.evstations.example/$page")
    }
}
