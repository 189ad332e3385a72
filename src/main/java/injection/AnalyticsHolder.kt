package injection

import app.domain.Analytics

/** The analytics the app reports to, set by App.onCreate. */
object AnalyticsHolder {
    var tracker: Analytics? = null
}
