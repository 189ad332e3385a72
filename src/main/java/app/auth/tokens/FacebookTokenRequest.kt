/*
 * An ExternalTokenRequest whose endpoint is "facebook"; the external token goes to the base class
 * unchanged.
 */
package app.auth.tokens

import com.lorravo.multiplatform.api.apis.community_auth.requests.ExternalTokenRequest

internal class FacebookTokenRequest(externalToken: String) : ExternalTokenRequest(externalToken) {
    override val endPoint: String get() = "facebook"
}
