/*
 * An ExternalTokenRequest whose endpoint is "apple"; the external token goes to the base class
 * unchanged.
 */
package app.auth.tokens

import com.lorravo.multiplatform.api.apis.community_auth.requests.ExternalTokenRequest

internal class AppleTokenRequest(externalToken: String) : ExternalTokenRequest(externalToken) {
    override val endPoint: String get() = "apple"
}
