/*
 * Shows the details of one charge in a Compose dialog. The charge comes from the route arguments
 * and is handed to a ChargeStatusViewModel. On each composition, the view model's charge is turned
 * into one of three header item types, chosen by the model's class. Regular charges show times,
 * duration, energy and price built from the model. Suspicious variants replace every figure with
 * dashes and add an alert badge and a suspension note. The activity is also the
 * ChargeDetailsScreen passed to the content, so its callbacks handle back, submit and refresh, and
 * it registers the charge detail modules and sends a screen view event during setup.
 */
package com.lorravo.feature.pass.charges.detail.controller

import address.RatingMapper
import app.alert.SuspiciousChargesAlert
import android.os.Bundle
import android.webkit.WebResourceRequest
import app.math.Decimals
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.di3.BaseComposeDialog
import app.charge.details.ChargeDetailsHeaderItem
import app.charge.details.ChargeDetailsImageHeaderViewModel
import app.charge.details.ChargeDetailsMapHeaderViewModel
import app.charge.details.ChargeDetailsPriceItem
import app.charge.details.ChargeDetailsScreen
import app.charge.details.ChargeDetailsSubtitleItem
import app.charge.details.ChargeStatusViewModel
import app.charge.ConnectedCableChargeDetailsModel as ConnectedCableChargeModel
import app.charge.ConnectedCableSuspiciousChargeModel
import app.charge.DomesticChargeDetailsModel
import app.charge.DomesticSuspiciousChargeModel
import app.charge.PrivateChargeDetailsModel
import app.charge.PrivateSuspiciousChargeModel
import app.charge.PublicChargeDetailsModel
import app.charge.PublicSuspiciousChargeModel
import com.norvirio.android.R
import app.ui.KeyValueViewModel
import app.chargedetails.ChargeDetailScreen
import app.chargedetails.StaticMapViewModel
import utils.ScreenUtils
import app.analytics.events.ScreenViewEvent
import app.payment.injectChargeDetailsModules
import app.format.DurationStyle
import app.format.formatDuration
import app.labels.ChargingLabels
import app.charge.LocationType
import app.result.toLocalizedString
import app.route.SupportRoute
import java.util.Locale
import app.compose.image.ResourceIllustration
import navigation.Navigation
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.dialogs.Presenter
import price.PowerFormatter
import routes.ChargeDetailsRoute
import app.session.UserSession
import charge.status.ChargeStatusLabels
import text.FormatText
import text.StringText
import app.timezone.OffsetFormatter
import app.core2.TransitionAnim
import web.ChargeRequest
import java.text.DecimalFormat
import java.util.Currency

/**
 * A dialog-style activity that both hosts the Compose content and serves as the
 * ChargeDetailsScreen that the content reports to, so every interface callback below must be
 * implemented here, even when it does nothing.
 */
internal class ChargeDetailActivity : BaseComposeDialog(), ChargeDetailsScreen {
    /**
     * Decoded from the ChargeDetailsRoute arguments. Only the charge is read from them, and it
     * becomes the view model's constructor parameter.
     */
    private val arguments by routeArgs<ChargeDetailsRoute.Args>(ChargeDetailsRoute)

    /**
     * Resolved through Koin on first access, with the route's charge passed as the injection
     * parameter. Both the content and presenter() read this same instance, so the displayed charge
     * and the presenter state stay in one object.
     */
    private val viewModel by viewModel<ChargeStatusViewModel> {
        parametersOf(arguments.charge)
    }

    /**
     * lazyOf wraps an already-available value, so what is stored is the lambda itself rather than
     * a computed result. Its body runs on every composition, which is why LocalContext.current and
     * stringResource can be called inside it and why the charge is re-read each time.
     */
    private val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        with(viewModel) {
            // Picks the header item by the charge model's runtime class across eight branches.
            // Public models use ChargeDetailsSubtitleItem, private ones ChargeDetailsPriceItem,
            // and domestic and connected-cable ones ChargeDetailsHeaderItem. A public charge
            // without a position gets a null header instead of a map.
            val headerViewModel = when(val model = charge) {
                is PublicChargeDetailsModel -> ChargeDetailsSubtitleItem(
                    header = model.position?.let { location ->
                        ChargeDetailsMapHeaderViewModel(
                            StaticMapViewModel(location, model.poolIconURL),
                        )
                    },
                    badge = null,
                    image =  KeyValueViewModel(
                        key = FormatText(R.string.user_charge_used_pass),
                        value = StringText(model.passSerial),
                        divider = false,
                    ),
                    title = model.locationName,
                    start = OffsetFormatter.formatOffset(model.timezone, model.start.unixMillis),
                    end = OffsetFormatter.formatOffset(model.timezone, model.end.unixMillis),
                    duration = formatDuration(model.duration.millis, LocalContext.current, DurationStyle.FULL, includeSeconds = false),
                    energy = "${Decimals.roundHalfUp(model.energy, 2)} kWh",
                    extra = null,
                    price = PowerFormatter.formatPrice(model.amount, withCurrency = true),
                    subtitle = RatingMapper.format(model.address),
                    // Pool prices are only requested when the charge has an amount and a session token exists
                    detail = model.amount?.let {
                        // The nested lets mean any null amount or null versionTag leaves detail
                        // null. Otherwise the request targets the charge's uid, passes the device
                        // locale's language as a query parameter, and sends versionTag as the
                        // Authorization header value.
                        UserSession.versionTag?.let {
                        ChargeRequest(
                                "https://pool-prices.example/v3/charges/${model.uid}?locale=${Locale.getDefault().language}",
                                    mapOf(
                                    "Authorization" to it,
                                )
                            )
                        }
                    }
                )
                is PublicSuspiciousChargeModel -> ChargeDetailsSubtitleItem(
                    header = model.position?.let { location ->
                        ChargeDetailsMapHeaderViewModel(StaticMapViewModel(location, model.poolIconURL))
                    },
                    badge = SuspiciousChargesAlert(LocalContext.current, R.string.suspicious_charges_service_message_text),
                    title = model.locationName,
                    image = KeyValueViewModel(
                        key = FormatText(R.string.user_charge_used_pass),
                        value = StringText(model.passSerial),
                        divider = false,
                    ),
                    start = "--",
                    end = "--",
                    duration = "-- min",
                    energy = "-- kWh",
                    extra = stringResource(R.string.suspicious_charges_invoice_suspended),
                    price = "-- €",
                    subtitle = RatingMapper.format(model.address),
                    detail = null
                )
                is PrivateChargeDetailsModel -> ChargeDetailsPriceItem(
                header = ChargeDetailsImageHeaderViewModel(
                    image = ResourceIllustration(R.drawable.design_illustration_charging_vehicle),
                ),
                badge = null,
                title = model.locationName,
                image = KeyValueViewModel(
                    key = FormatText(R.string.user_charge_used_pass),
                    value = StringText(model.passSerial),
                    divider = false,
                ),
                start = OffsetFormatter.formatOffset(model.timezone, model.start.unixMillis),
                end = OffsetFormatter.formatOffset(model.timezone, model.end.unixMillis),
                duration = formatDuration(model.duration.millis, LocalContext.current, DurationStyle.FULL, includeSeconds = false),
                energy = "${Decimals.roundHalfUp(model.energy, 2)} kWh",
                extra = null,
                price = model.amount?.let {
                    // When the private charge has no amount, the price falls back to the localized
                    // "not charged" string rather than dashes, unlike the suspicious and
                    // connected-cable branches.
                    PowerFormatter.formatPrice(it, withCurrency = true)
                } ?: stringResource(R.string.charge_not_charged),
                tag = model.amount?.let {
                    // The tag is built only when an amount exists. The currency symbol comes from
                    // java.util.Currency, whose symbol depends on the device's default locale.
                    val currency = Currency.getInstance(it.currency)
                    val currencySymbol = currency.symbol
                    // The per-kWh rate is the amount value divided by the charge's energy, rounded
                    // to two decimals before formatting.
                    val rate = Decimals.roundHalfUp(it.value / model.energy, 2)
                    // The "0.#" pattern prints at most one fraction digit and drops a trailing
                    // zero. DecimalFormat rounds half-even by default, so a rate of 0.25 shows as
                    // "0.2" and a rate of 1.0 shows as "1", giving tags such as "0.2€/kWh".
                    val format = DecimalFormat( "0.#" )
                    "${format.format(rate)}$currencySymbol/kWh"
                },
            )
            is PrivateSuspiciousChargeModel -> ChargeDetailsPriceItem(
                header = ChargeDetailsImageHeaderViewModel(
                    image = ResourceIllustration(R.drawable.design_illustration_charging_vehicle),
                ),
                badge = SuspiciousChargesAlert(LocalContext.current, R.string.suspicious_charges_service_message_text),
                title = model.locationName,
                image = KeyValueViewModel(
                    key = FormatText(R.string.user_charge_used_pass),
                    value = StringText(model.passSerial),
                    divider = false,
                ),
                start = "--",
                end = "--",
                duration = "-- min",
                energy = "-- kWh",
                extra = stringResource(R.string.suspicious_charges_invoice_suspended),
                price = "-- €",
                tag = null
            )
            is DomesticChargeDetailsModel -> ChargeDetailsHeaderItem(
                header = ChargeDetailsImageHeaderViewModel(
                    image = ResourceIllustration(R.drawable.design_illustration_charging_vehicle),
                ),
                badge = null,
                title = model.locationName,
                items = ChargeStatusLabels.chargeStatusLabel(model.refundStatus),
                image = KeyValueViewModel(
                    key = FormatText(R.string.user_charge_used_pass),
                    value = StringText(model.passSerial),
                    divider = false
                ),
                start = OffsetFormatter.formatOffset(model.timezone, model.start.unixMillis),
                end = OffsetFormatter.formatOffset(model.timezone, model.end.unixMillis),
                duration = formatDuration(model.duration.millis, LocalContext.current, DurationStyle.FULL, includeSeconds = false),
                energy = "${Decimals.roundHalfUp(model.energy, 2)} kWh",
                extra = null,
                price = PowerFormatter.formatPrice(model.amount, withCurrency = true),
            )
            is DomesticSuspiciousChargeModel -> ChargeDetailsHeaderItem(
                header = ChargeDetailsImageHeaderViewModel(
                    image = ResourceIllustration(R.drawable.design_illustration_charging_vehicle),
                ),
                badge = SuspiciousChargesAlert(LocalContext.current, R.string.suspicious_domestic_charges_service_message_text),
                title = model.locationName,
                image = KeyValueViewModel(
                    key = FormatText(R.string.user_charge_used_pass),
                    value = StringText(model.passSerial),
                    divider = false
                ),
                start = "--",
                end = "--",
                duration = "-- min",
                energy = "-- kWh",
                extra = stringResource(R.string.suspicious_domestic_charges_reimbursement_suspended),
                price = "-- €",
                items = null,
            )
            is ConnectedCableChargeModel -> ChargeDetailsHeaderItem(
                header = model.position?.let {
                    // A known position gives a map header with no pool icon URL. Without a
                    // position, the header falls back to the connected-cable illustration, so this
                    // branch always has a header. The suspicious connected-cable branch always
                    // uses the illustration.
                    ChargeDetailsMapHeaderViewModel(
                        map = StaticMapViewModel(it, null),
                    )
                } ?: ChargeDetailsImageHeaderViewModel(
                    image = ResourceIllustration(R.drawable.design_illustration_connected_cable),
                ),
                badge = null,
                title = model.locationName,
                items = ChargeStatusLabels.chargeStatusLabel(model.refundStatus),
                image = KeyValueViewModel(
                    key = FormatText(R.string.charge_place),
                    value = StringText(
                        // IMPROVE: transform to resource
                        (if (model.locationType == LocationType.HOME) ChargingLabels.lanriLiaLocationHome else ChargingLabels.lanriLiaLocationAway).toLocalizedString()
                    ),
                    divider = false
                ),
                start = OffsetFormatter.formatOffset(model.timezone, model.start.unixMillis),
                end = OffsetFormatter.formatOffset(model.timezone, model.end.unixMillis),
                duration = formatDuration(model.duration.millis, LocalContext.current, DurationStyle.FULL, includeSeconds = false),
                energy = "${Decimals.roundHalfUp(model.energy, 2)} kWh",
                extra = null,
                price = model.amount?.let {
                    // A missing amount here shows the dash placeholder instead of the "not
                    // charged" text used for private charges.
                    PowerFormatter.formatPrice(it, withCurrency = true)
                } ?: "-- €"
            )
            is ConnectedCableSuspiciousChargeModel -> ChargeDetailsHeaderItem(
                header = ChargeDetailsImageHeaderViewModel(
                    image = ResourceIllustration(R.drawable.design_illustration_connected_cable),
                ),
                badge = SuspiciousChargesAlert(LocalContext.current, R.string.suspicious_domestic_charges_service_message_text),
                image = KeyValueViewModel(
                    key = FormatText(R.string.charge_place),
                    value = StringText(
                        // IMPROVE: transform to resource
                        (if (model.locationType == LocationType.HOME) ChargingLabels.lanriLiaLocationHome else ChargingLabels.lanriLiaLocationAway).toLocalizedString()
                    ),
                    divider = false
                ),
                title = model.locationName,
                start = "--",
                end = "--",
                duration = "-- min",
                energy = "-- kWh",
                extra = stringResource(R.string.suspicious_domestic_charges_reimbursement_suspended),
                price = "-- €",
                items = null,
            )
        }
        // Renders the chosen header item and passes this activity as the screen callback target,
        // so user actions in the content land in the overrides below.
        ChargeDetailScreen.ChargeDetailContent(headerViewModel, this@ChargeDetailActivity)
        }
    }

    /**
     * Returns the same stored lambda on every read.
     */
    override val contentComposable: @Composable () -> Unit get() = content

    /**
     * The slide-forward parallax animation is passed through TransitionAnim.orDefault rather than
     * used directly.
     */
    override val transitions: TransitionAnim
        get() = TransitionAnim.orDefault(TransitionAnim.slideForwardParallax)

    /**
     * The view model doubles as the presenter for the base dialog, so reading it here also
     * triggers the Koin resolution.
     */
    override fun presenter(): Presenter = viewModel

    /**
     * The dialog opens full screen when ScreenUtils reports a tablet and in its non-full-screen
     * form otherwise.
     */
    override fun isFullScreen(): Boolean = ScreenUtils.isTablet()

    /**
     * The view model delegate resolves on first access, so the charge detail modules registered
     * here must be in place before presenter() or the content first reads viewModel.
     */
    override fun initViews() {
        injectChargeDetailsModules()
    }

    /**
     * This refresh callback does not reload the charge. It navigates to the support route with
     * fixed arguments: a null first value, 4L, and false as the final navigate flag.
     */
    override fun refresh() {
        Navigation.from(this).navigate(
            SupportRoute.SUPPORT_ROUTE,
            SupportRoute.SupportArgs(
                null,
                4L,
            ),
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent after the base setup on every onCreate. An activity recreated, for example after a
        // configuration change, reports the screen view again.
        ScreenViewEvent(ScreenViewEvent.Screen.USER_CHARGE_DETAILS).send()
    }

    /**
     * Web resource requests coming from the screen are ignored.
     */
    override fun onWebResourceRequest(request: WebResourceRequest) {}

    /**
     * Search text changes from the screen are ignored.
     */
    override fun onSearchTextChanged(text: String?) {}

    /**
     * Returning false means this activity never takes over a link.
     */
    override fun shouldOverrideUrl(link: String?): Boolean = false

    /**
     * Hiding the sheet needs no handling here.
     */
    override fun onSheetHidden() { }

    /**
     * Dismissing the bottom sheet leaves the activity open, because nothing happens in this
     * callback.
     */
    override fun onBottomSheetDismiss() { }

    /**
     * Back closes the activity directly instead of passing through any navigation stack.
     */
    override fun onBack() = finish()

    /**
     * Submitting also just closes the activity; nothing is sent or saved here first.
     */
    override fun onSubmitted() = finish()
}
