/*
 * Renders the subscription sheet as a scrollable column holding the offer's brand illustration, a
 * body chosen by the current subscription status, an optional helper text and a know-more button,
 * with a popup alongside. Values come from NetworkSubscriptionScreenState and are read through
 * .value, while every user action leaves through the SubscriptionListener. Popup visibility lives
 * in the screen state's popupState: the no-subscription order action and the enabled-status helper
 * text both set it to visible. The popup's content is picked by status again, offering
 * cancellation for an enabled subscription and ordering when there is none; other statuses leave
 * it empty.
 */
package app.subscription.network

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.compose.image.UrlIllustration
import app.feedback.card.PrimaryButton
import app.format.formatInstant
import app.subscriptions.Active as EnabledSubscriptionStatusModel
import app.subscriptions.Cancelled as ToBeExpiredSubscriptionStatusModel
import app.subscriptions.InitialPaymentPending as PendingSubscriptionStatusModel
import app.subscriptions.InitialPaymentProcessing as ProcessingSubscriptionStatusModel
import app.subscriptions.Unknown as UnknownSubscriptionStatusModel
import theme.LocalColorScheme
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.ui.ImageWithOverlay
import app.ui.SheetSurface
import app.ui.components2.PanelScreen
import app.ui.components3.ButtonState
import app.ui.rememberScope
import app.tasks.isLargeScreen
import subscriptioncomponents.CancelSubscriptionPopup
import subscriptioncomponents.OrderPassPopup
import subscriptioncomponents.SubscriptionHelperText
import com.norvirio.android.R
import subscriptionstatus.NoSubscriptionContent
import subscriptionstatus.StatusEnabledContent
import app.subscription.offer.PendingStatus
import app.subscription.offer.ProcessingStatus
import app.subscription.offer.ToBeExpiredStatus
import app.subscription.offer.UnknownStatus

/**
 * The status is matched in three separate when blocks, each listing the five status models plus
 * null, so a new status type needs a branch in all three.
 */
@Composable
fun SubscriptionScreen(
    listener: SubscriptionListener,
    viewModel: NetworkSubscriptionScreenState
) {
    val offerModel = rememberScope(viewModel.offerModelState)
    val entry = rememberScope(viewModel.subscriptionState)
    // The derived state is keyed on the entry holder, so readers of status only react when the
    // status itself changes; a null entry yields a null status, which selects the no-subscription
    // branches everywhere below.
    val status = remember(entry) { derivedStateOf { entry.value?.status } }
    // isDialogShown is only passed to the cancellation popup, which also gets the pricing's
    // recurringDelay as its period, falling back to recurringFrequency when that is null.
    val isDialogShown = rememberScope(viewModel.isDialogShown)
    // This flag only decides whether ordering from the no-subscription body opens the popup first
    // or orders straight away.
    val isSwitchVisible = rememberScope(viewModel.isSwitchVisible)
    // The same popupState object is handed to PanelScreen as its popup state and is set visible
    // from the body and helper-text callbacks, so all of them share one visibility flag.
    val popupState = viewModel.popupState

    SheetSurface {
        PanelScreen(
            title = offerModel.value.name,
            containerColor = LocalColorScheme.current.form.default.background,
            leadingIcon = { ComposeBackContent(listener) },
            content = {
                Column(
                    modifier = Modifier
                        .background(color = LocalColorScheme.current.form.default.background)
                        .run {
                            // On large screens the column spans the full width; otherwise it fills
                            // the available width up to a 500 dp cap, for example 360 dp on a 360
                            // dp wide screen.
                            if (isLargeScreen()) {
                                this.fillMaxWidth()
                            } else {
                                widthIn(max = 500.dp).fillMaxWidth(fraction = 1f)
                            }
                        }
                        .verticalScroll(rememberScrollState())
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 48.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The illustration is loaded from the offer's brand icon URL, and the
                    // status-specific body is passed in as its content.
                    ImageWithOverlay(
                        image = UrlIllustration(offerModel.value.brandIconUrl, null),
                        content = {
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(bottom = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // Binding the status to s smart-casts it, so the enabled and
                                // to-be-expired branches read endDate directly and pass it on as a
                                // unix-millis double.
                                when (val s = status.value) {
                                    is EnabledSubscriptionStatusModel -> StatusEnabledContent(
                                        s.endDate.unixMillisDouble,
                                        listener,
                                        offerModel.value,
                                    )

                                    is ToBeExpiredSubscriptionStatusModel -> ToBeExpiredStatus(
                                        s.endDate.unixMillisDouble,
                                        listener,
                                        offerModel.value,
                                    )

                                    is PendingSubscriptionStatusModel -> PendingStatus(
                                        listener,
                                        offerModel.value,
                                    )

                                    is ProcessingSubscriptionStatusModel -> ProcessingStatus(
                                        listener,
                                        offerModel.value,
                                    )

                                    is UnknownSubscriptionStatusModel -> UnknownStatus(
                                        listener,
                                        offerModel.value,
                                    )

                                    // When the switch flag is on, ordering sets the popup visible,
                                    // and because the status is null the popup shows
                                    // OrderPassPopup, whose order button calls orderPass;
                                    // otherwise orderPass is called at once.
                                    null -> NoSubscriptionContent(
                                        {
                                            if (isSwitchVisible.value) {
                                                popupState.isVisible.value = true
                                            } else {
                                                listener.orderPass()
                                            }
                                        },
                                        { listener.onRetryClick() },
                                        { listener.onCloseClick() },
                                        viewModel,
                                        offerModel.value,
                                    )
                                }
                            }
                        }
                    )
                    // Here status.value is matched without binding, which is why the enabled
                    // branch casts it explicitly. A processing status shows alert-coloured text
                    // that does nothing on click. An enabled status shows the formatted end date,
                    // and clicking it opens the popup, which then shows CancelSubscriptionPopup.
                    when (status.value) {
                        is ProcessingSubscriptionStatusModel -> SubscriptionHelperText(
                            color = LocalColorScheme.current.text.alert,
                            onClick = {},
                        )

                        is EnabledSubscriptionStatusModel -> SubscriptionHelperText(
                            color = LocalColorScheme.current.label.muted,
                            text = stringResource(
                                R.string.cancel_subscription_helper,
                                formatInstant((status.value as EnabledSubscriptionStatusModel).endDate.unixMillisDouble)
                            ),
                            onClick = { popupState.isVisible.value = true },
                        )

                        is UnknownSubscriptionStatusModel,
                        is ToBeExpiredSubscriptionStatusModel,
                        is PendingSubscriptionStatusModel,
                        null -> Unit
                    }
                    // The know-more button is shown for every status.
                    PrimaryButton(
                        modifier = Modifier.wrapContentWidth(),
                        state = ButtonState(
                            text = stringResource(R.string.generic_know_more),
                            icon = ComposeImageResourceColored(R.drawable.design_ic_question_circle) {
                                LocalColorScheme.current.button.tint
                            }
                        ),
                        onClick = listener::onKnowMoreClick,
                    )
                }
            },
            popUpState = popupState,
            popUpContent = {
                when (status.value) {
                    is EnabledSubscriptionStatusModel -> CancelSubscriptionPopup(
                        period = offerModel.value.offerDetailModel.pricing.recurringDelay
                            ?: offerModel.value.offerDetailModel.pricing.recurringFrequency,
                        daysRemaining = (status.value as EnabledSubscriptionStatusModel).endDate.unixMillisDouble,
                        isDialogShown = isDialogShown.value,
                        onResiliationClick = listener::onResiliationClick,
                        onDismiss = popupState::closePopup,
                    )

                    is UnknownSubscriptionStatusModel,
                    is PendingSubscriptionStatusModel,
                    is ProcessingSubscriptionStatusModel,
                    is ToBeExpiredSubscriptionStatusModel -> Unit

                    // With no subscription the popup offers ordering, and dismissing it closes the
                    // popup through the shared popupState.
                    null -> OrderPassPopup(
                        onOrderClick = listener::orderPass,
                        onDismiss = popupState::closePopup,
                    )
                }
            },
        )
    }
}
