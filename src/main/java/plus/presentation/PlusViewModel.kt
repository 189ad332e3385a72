/*
 * Backs the Plus paywall screen. When the view is ready it fetches an Adapty paywall chosen by an
 * experiment, and the loader chain stores the chosen product in selectedProduct, which content
 * maps to a price text. purchase and restore start the Adapty flows and set the UI flags.
 * purchaseInProgress blocks a second purchase until one of the result handlers resets it. The
 * companion's dispatchResult splits each Adapty result into a success callback and an error
 * callback, and showError posts the error's message bar to PlusActivity.
 */
package plus.presentation

import android.app.Activity
import androidx.compose.runtime.Composable
import app.core2.AppGlobals
import app.core2.ResourceAccess
import app.dialogs.ActivityAction
import app.dialogs.HelpCenterViewModel
import app.drawing.TextStyles
import app.drawing.mapState
import app.insets.statusBarInsets
import app.layout.MessageBar
import app.login.apple2.AdaptyResultHandler
import app.paywall.PriceTextLambda
import app.garrotia.RefreshFeaturesUC
import app.tasks.createTertiaryPalette
import app.util.helpers.postTypedEvent
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.utils.AdaptyResult
import com.lorravo.feature.plus.presentation.PlusActivity
import com.norvirio.android.R
import experiments.PaywallExperiment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import text.TextContent
import app.compose.image.ComposeImage
import app.dialog2.ButtonsAlignment
import app.dialog2.ContentAlignment
import app.dialogs2.InfoRoute
import app.layout.ParcelableSettings
import app.model.UserFeaturesModel
import app.usecases.UseCaseResponse

class PlusViewModel(val repository: RefreshFeaturesUC) : HelpCenterViewModel(), PlusUiState {

    /**
     * ProductSelector sets this to the "plus.year.1" product, or to null when that product is
     * absent. purchase() returns early while it is null.
     */
    val selectedProduct = MutableStateFlow<AdaptyPaywallProduct?>(null)

    /**
     * Recomputed in coroutineScope each time the product changes. A one-year period uses
     * PriceTextLambda. A one-month period shows the localized price and the month string, for
     * example "4,99 € / month". Any other period, or a product with no subscription details, gives
     * null.
     */
    override val content: StateFlow<(@Composable () -> TextContent)?> = selectedProduct.mapState(coroutineScope) { product ->
        when {
            product == null -> null
            // The safe-call chain turns missing subscription details into null, which fails the ==
            // true check, so such products fall through to else.
            product.subscriptionDetails?.subscriptionPeriod?.run { unit == AdaptyPeriodUnit.YEAR && numberOfUnits == 1 } == true -> PriceTextLambda(
                product
            ).content
            // Both checks need numberOfUnits to be exactly 1, so a 3-month or 2-year period also
            // ends up as null.
            product.subscriptionDetails?.subscriptionPeriod?.run { unit == AdaptyPeriodUnit.MONTH && numberOfUnits == 1 } == true -> TextStyles.plainText(
                "${product.price.localizedString} / ${ResourceAccess.getString(AppGlobals.context(), R.string.generic_month)}"
            )
            else -> null
        }
    }

    override val restoring = MutableStateFlow(false)

    override val loading = MutableStateFlow(true)

    override val purchasing = MutableStateFlow(false)

    /**
     * This is a plain field, not a flow. It guards purchase() against running twice, and
     * PurchaseErrorHandler, PurchaseInfoHandler and HomeViewModel reset it.
     */
    var purchaseInProgress = false

    override fun onViewReady() {
        // Users in the experiment's test variant load a separate paywall id, and everyone else
        // gets the default one.
        val paywallId = if (PaywallExperiment.isTestVariant()) "paywall_test_1" else "paywall_default"
        Adapty.getPaywall(paywallId, callback = { result ->
            dispatchResult(result, PaywallLoader(this), PaywallErrorHandler(this))
        })
    }

    fun purchase(activity: Activity) {
        val product = selectedProduct.value
        // A tap while a purchase is running, or before the product has loaded, returns without
        // changing any flag.
        if (purchaseInProgress || product == null) return
        // The guard is set before the Adapty call, so a second tap that arrives before the
        // callback is ignored.
        purchaseInProgress = true
        purchasing.value = true
        Adapty.makePurchase(
            activity = activity,
            product = product,
            callback = AdaptyResultHandler(this, activity)
        )
    }

    fun restore() {
        // HomeViewModel receives error results as well as successes, and it reports errors through
        // showError.
        restoring.value = true
        // HomeViewModel clears the flag on success only; a failed restore clears it here.
        Adapty.restorePurchases { result -> if (result is AdaptyResult.Error) restoring.value = false; HomeViewModel(this).onResult(result) }
    }

    companion object {

        /**
         * The message is posted to the PlusActivity that handles the event. An error with no
         * localized message shows nothing.
         */
        fun showError(owner: PlusViewModel, error: AdaptyError) {
            postTypedEvent(PlusActivity::class, ActivityAction {
                val activity = it as PlusActivity
                error.localizedMessage?.let {
                    MessageBar(
                        0,
                        it,
                        palette = createTertiaryPalette(),
                        offset = 48,
                        insets = statusBarInsets(activity)
                    ).show(activity)
                }
            })
        }

        // Forwards a successful value or an error to the matching handler
        fun <T> dispatchResult(
            result: AdaptyResult<T>?,
            onSuccess: (model: T) -> Unit,
            onError: (error: AdaptyError) -> Unit
        ) {
            // A null result is ignored: neither callback runs, so any flags a caller set before
            // the request stay as they were.
            when (result) {
                is AdaptyResult.Success -> onSuccess(result.value)
                is AdaptyResult.Error -> onError(result.error)
                null -> Unit
            }
        }
    }
}

/** A fixed text in the form the price slot of [PlusUiState.content] takes. */
fun TextStyles.plainText(text: String): @Composable () -> TextContent = { toAnnotatedText(text) }

/** Whether the refreshed user features hold an active subscription. */
val UseCaseResponse.hasActiveSubscription get() = (content as UserFeaturesModel).hasActiveSubscription

/** The congratulation dialog's arguments: [primaryButtonText] is its only button. */
fun InfoRoute.Companion.Args(title: String, message: String, primaryButtonText: String, image: ComposeImage?, layout: ContentAlignment, theme: ButtonsAlignment, confetti: ParcelableSettings?) =
    InfoRoute.InfoBundle(title = title, icon = image, content = message, contentAlignment = layout, button1 = null, button2 = primaryButtonText, buttonsAlignment = theme, isCancelable = false, confetti = confetti)
