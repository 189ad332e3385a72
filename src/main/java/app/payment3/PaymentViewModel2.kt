/*
 * Exposes the session user's payment mean as a set of display flows for a payment screen. Every
 * flow is derived from paymentMeans, which tracks the paymentMean field of UserSession.userLazy.
 * Any write to that session user, such as those in checkPaymentState or PaymentMeanSelectHandler,
 * therefore updates the title, subtitle, info rows, action label and icon together. Expiry texts
 * come only from a SavedCardModel, while other kinds of payment mean fill only the info rows.
 */
package app.payment3

import app.compose.image.ComposeImageResourceColored
import app.dialogs.HelpCenterViewModel
import com.norvirio.android.R
import util.pad
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import text.localizedString as resolveString
import text.FormatText

internal class PaymentViewModel2(private val host: app.usecases.UserServiceHolder) : HelpCenterViewModel(), app.payment3.PaymentViewModel, app.dialogs.DialogState {
  /**
   * Starts as visible, and nothing in this class sets it to false.
   */
  public override val visibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

  /**
   * Built once at construction from the session versionTag and the default locale's language. It
   * is null when no tag is set, and later changes to the tag are not picked up.
   */
  public val paymentConfig: app.web.PaymentConfig? = run { 
        val tmpConfig = app.session.UserSession.versionTag
        if (tmpConfig != null) {
            val tmpUrl = "https://pay.service.example/payment?access_token=$tmpConfig&lang=${java.util.Locale.getDefault().language}"
            app.web.PaymentConfig(url = tmpUrl)
        } else {
            null
        }
    }

  /**
   * Root flow holding the user's current payment mean, or null when there is no user or no saved
   * payment mean.
   */
  private val paymentMeans: StateFlow<app.model.IdentifiedModel?> = app.drawing.mapState(app.session.UserSession.userLazy, coroutineScope, app.payment3.PaymentStateFieldGetter)

  private val isCardExpired: StateFlow<Boolean?> = app.drawing.mapState(paymentMeans, coroutineScope, app.payment3.IsCardExpiredMapper)

  /**
   * Help shows only for an expired saved card, and is null for other kinds of payment mean or
   * none.
   */
  public override val showHelp: StateFlow<Boolean?>
      get() = isCardExpired

  public override val title: StateFlow<String?> = app.drawing.mapState(paymentMeans, coroutineScope) { val tmpPayment = it as? app.model.SavedCardModel
        tmpPayment?.run {
            // Expiring-this-month is tested first, so a card that matches both checks gets the
            // will-expire text.
            when {
                isExpiringThisMonth() -> getStringRes(R.string.user_credit_card_will_expire)
                isExpired() -> getStringRes(R.string.user_credit_card_is_expired)
                else -> null
            }
        }
            }

  /**
   * Uses the same branch order as title, so it gives the action text that matches the title.
   */
  public override val subtitle: StateFlow<String?> = app.drawing.mapState(paymentMeans, coroutineScope) { val tmpPayment = it as? app.model.SavedCardModel
        tmpPayment?.run {
            when {
                isExpiringThisMonth() -> getStringRes(R.string.user_credit_card_will_expire_action)
                isExpired() -> getStringRes(R.string.user_credit_card_is_expired_action)
                else -> null
            }
        }
            }

  /**
   * Gives the card brand, the SEPA single-use type, or a fixed label for bank payment means, and
   * null for anything else.
   */
  public override val firstInfo: StateFlow<Pair<String, String>?> = app.drawing.mapState(paymentMeans, coroutineScope) {
                when (it) {
                    is app.model.SavedCardModel -> getStringRes(R.string.user_credit_card_type) to it.brand
                    is app.model.SepaDebitPaymentMean -> getStringRes(R.string.generic_type) to it.singleUsePaymentType
                    is app.model.BankPaymentMean -> getStringRes(R.string.generic_type) to getStringRes(R.string.gocardless)
                    else -> null
                }
            }

  /**
   * Masks everything except the stored digits. For SEPA a space goes after the first of the four
   * digits, so 1234 ends as ***1 234.
   */
  public override val secondInfo: StateFlow<Pair<String, String>?> = app.drawing.mapState(paymentMeans, coroutineScope) {
                when (it) {
                    is app.model.SavedCardModel -> getStringRes(R.string.user_credit_card_number) to "**** **** **** ${it.lastFour}"
                    is app.model.SepaDebitPaymentMean -> getStringRes(R.string.generic_iban) to "**** **** **** **** **** ***${StringBuilder(it.lastFourIbanDigits).insert(1, " ")}"
                    is app.model.BankPaymentMean -> getStringRes(R.string.generic_iban) to "**** **** **** **** **** **** *${it.lastTwoDigits}"
                    else -> null
                }
            }

  /**
   * Gives the card expiry, or the bank name for SEPA and bank payment means.
   */
  public override val thirdInfo: StateFlow<Pair<String, String>?> = app.drawing.mapState(paymentMeans, coroutineScope) {
                when (it) {
                    // month/year, the year is kept in the upper 16 bits of the packed expiration
                    is app.model.SavedCardModel -> resolveString(ctx, R.string.user_credit_card_expiration_date) to "${it.expiration.monthValue.pad(true)}/${it.expiration.year}"
                    is app.model.SepaDebitPaymentMean -> resolveString(ctx, R.string.generic_institution) to it.bankName
                    is app.model.BankPaymentMean -> resolveString(ctx, R.string.generic_institution) to it.bankName
                    else -> null
                }
            }

  /**
   * The label here and the icon below switch between add and edit depending on whether a payment
   * mean exists.
   */
  public override val summary: StateFlow<FormatText> = app.drawing.mapState(paymentMeans, coroutineScope, app.payment3.PaymentActionMapper)

  public override val items: StateFlow<ComposeImageResourceColored> = app.drawing.mapState(paymentMeans, coroutineScope, app.payment3.PaymentIconMapper)

  public override val isAnimationEnabled: Boolean
      get() = false

  private fun getStringRes(resId: Int): String = ctx.getString(resId)

  /** Reads the user's payment mean again (after the payment page reported success) into the session user. */
  public fun checkPaymentState() {
    // Runs in the view model's scope and uses only the first value emitted by observeVehicles.
    coroutineScope.launch {
      val token = host.config.observeVehicles().first()
      // Only a success writes to the session. A failure leaves the user unchanged, and a null user
      // stays null.
      host.service.getStation(token.token.value).onSuccess { mean ->
        app.session.UserSession.userLazy.value = app.session.UserSession.userLazy.value?.copy(paymentMean = mean)
      }
    }
  }
}
