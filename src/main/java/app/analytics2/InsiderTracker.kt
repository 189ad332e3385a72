/*
 * Forwards user identity, profile fields and custom attributes to the Insider SDK and handles its
 * push callbacks. setLogging(true) initialises Insider and registers a callback that passes
 * message strings to getDeeplink and records opened pushes. It then opts the user into push and
 * grants GDPR consent. Opened-push details go into the companion's openedPushBundle, which is
 * shared by every instance.
 */
package app.analytics2

import analytics.AnalyticsEvent

import app.analytics.AnalyticsCallback
import app.analytics.events.OpenAppEvent
import app.analytics.events.OpenPushEvent
import app.core2.AppGlobals
import app.result.SettingsDefaults
import app.storage.MemoryStorage
import com.lorravo.multiplatform.storage.models.PushInfoModel
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderGender
import com.useinsider.insider.InsiderIdentifiers
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject
import settings.EmailItem
import settings.FirstNameItem
import settings.GenderItem
import settings.IdentityEvent
import settings.KeyedValue
import settings.LastNameItem

class InsiderTracker(
  private val getDeeplink: (String) -> Unit,
  private val enabled: Boolean
) : AnalyticsTracker {

  private val insiderLazy = lazy { Insider.Instance }
  private val insider get() = insiderLazy.value

  /**
   * With false nothing happens: the SDK is not stopped and the callback stays registered.
   */
  override fun setLogging(enabled: Boolean) {
    if (enabled) {
      insiderLazy.value.init(AppGlobals.application, "YOUR_INSIDER_PARTNER_NAME")
      val callback = object : AnalyticsCallback {
        override fun onMessage(message: String) {
          getDeeplink.invoke(message)
        }

        override fun onJson(json: JSONObject) {
        }

        // Both ids must be numeric strings, since toLong throws otherwise; a null journeyId is
        // stored as null. The push is sent as an OpenPushEvent and saved as JSON under
        // openedPushInfo.
        override fun onResult(
          campaignId: String,
          journeyId: String?
        ) {
          OpenPushEvent(campaignId.toLong()).send()
          val model = PushInfoModel(campaignId = campaignId.toLong(), journeyId = journeyId?.toLong())
          openedPushBundle.putString("openedPushInfo", Json.encodeToString(model))
        }

      }
      Insider.Instance.registerInsiderCallback(InsiderCallbackAdapter(callback))
      insider.currentUser.setPushOptin(true)
      insider.setGDPRConsent(true)
    }
  }

  override fun setUserProperty(property: AnalyticsEvent) {
    when (property) {
      is EmailItem -> {
        // An email logs the user in with that address and turns push opt-in back on.
        insider.currentUser.login(
          InsiderIdentifiers()
            .addEmail(property.email)
        )
        insider.currentUser.setPushOptin(true);
      }

      is FirstNameItem -> {
        insider.currentUser.setName(property.firstName)
      }

      is LastNameItem -> {
        insider.currentUser.setSurname(property.lastName);

      }

      is GenderItem -> {
        insider.currentUser
          .setGender(
            when (property.gender.value) {
              1L -> InsiderGender.MALE;
              2L -> InsiderGender.FEMALE;
              else -> InsiderGender.OTHER

            }
          )
      }

      is IdentityEvent -> {
        // A user id login also sets push opt-in and the default locale.
        insider.currentUser
          .login(
            InsiderIdentifiers()
              .addUserID(property.id.toString())
          )
        insider.currentUser.setPushOptin(true);
        insider.currentUser.setLocale(SettingsDefaults.locale())
      }

      is KeyedValue -> {
        val rawValue = property.rawValue
        // Order matters: Double is matched before Number so fractions survive. Other numbers, such
        // as a Float 2.9 or a Long, pass through toInt, so 2.9 gives 2, and Longs outside Int
        // range wrap. Values of any other type are ignored.
        when (rawValue) {
          is String -> {
            insider.currentUser
              .setCustomAttributeWithString(
                property.key,
                rawValue
              )
          }

          is Boolean -> {
            insider.currentUser
              .setCustomAttributeWithBoolean(
                property.key,
                rawValue
              )
          }

          is Double -> {
            insider.currentUser
              .setCustomAttributeWithDouble(
                property.key,
                rawValue
              )
          }

          is Number -> {
            insider.currentUser
              .setCustomAttributeWithInt(
                property.key,
                rawValue.toInt()
              )
          }

          is Array<*> -> {
            // Each element becomes its toString, so a null element is stored as the text null.
            insider.currentUser
              .setCustomAttributeWithArray(
                property.key,
                rawValue.map { it.toString() }
                  .toTypedArray()
              )
          }
        }
      }

    }
  }

  override fun isEnabled(): Boolean {
    return enabled
  }

  override fun applyLogging(enable: Boolean) {
  }

  override fun logEvent(analytic: AnalyticsEvent) {
    if (analytic is OpenAppEvent) {
      insider.tagEvent("applicationstarted")
        .build()
    }
  }

  override fun reset() {
    insider.currentUser.logout()
  }

  override fun stop() {
  }

  companion object {
    val openedPushBundle = MemoryStorage()
  }
}
