/*
 * Sends an HttpRequestBuilder2 for the source, then builds the pass purchase URL on the locale
 * subdomain and opens it through the URL wrapper. Its query joins UTM tags, push-campaign tags and
 * session parameters.
 */
package browser

import android.content.Context
import app.analytics.events.HttpRequestBuilder2
import app.analytics2.InsiderTracker
import app.result.AppConfig
import app.session.UserSession
import app.util.helpers.openUrl
import com.lorravo.multiplatform.storage.models.PushInfoModel
import common.StringDefaults
import kotlinx.serialization.json.Json
import web.localeSubdomain

fun Context.openPurchasePage(
	source: HttpRequestBuilder2.Source,
) {
	HttpRequestBuilder2(source)
		.send()

	val storage = InsiderTracker.openedPushBundle
	// Push tags start with "&" to append to the query: journey j1 with campaign c9 gives
	// "&utm_content=j1&utm_term=c9", no journey gives "&utm_content=c9".
	val pushInfo = storage.getString("openedPushInfo")
		?.let { Json.decodeFromString(PushInfoModel.serializer(), it) } as PushInfoModel?
	val pushUtm = pushInfo?.let { pushInfo ->
		val pushCampaignId = pushInfo.campaignId
		"&" + (pushInfo.journeyId?.let { journeyId ->
			"utm_content=$journeyId&utm_term=$pushCampaignId"
		} ?: "utm_content=$pushCampaignId")
	} ?: StringDefaults.fallback
	val urlWrapper = AppConfig.urlWrapper
	val versionTag = UserSession.versionTag
	val user = UserSession.getUser()
	val key = user?.key
	val utm = "utm_medium=android_app&utm_campaign=cmpass&utm_source=${source.name}$pushUtm"
	val subdomain = localeSubdomain()
	// autologin and key are added only when non-null.
	val url = "https://${subdomain}.voltway.example/pass/purchase/step1?$utm${versionTag?.let { "&autologin=$it" }.orEmpty()}${key?.let { key -> "&key=$key" }.orEmpty()}"
	openUrl(this, urlWrapper.invoke(url))
}
