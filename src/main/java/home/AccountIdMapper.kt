/*
 * Maps the user's avatar URL to a UrlIllustration, giving null when the user or URL is null.
 */
package home

import app.compose.image.UrlIllustration
import app.model.AuthenticatedUserModel

object AccountIdMapper : (AuthenticatedUserModel?) -> UrlIllustration? {
    override fun invoke(user: AuthenticatedUserModel?): UrlIllustration? {
        return user?.avatarURL?.let { UrlIllustration(it, null) }
    }
}
