package app.account.ui

import app.model.SocialType

/**
 * Opens the link of the social network at [index] in the social grid.
 */
class SocialLinkAction(
   private val listener: LinkListener,
   private val index: Int,
) : () -> Unit {
   /**
    * Indices follow the order of the social grid list in OtherStayContent.
    */
   override operator fun invoke() {
      // Any index outside 0 to 5 falls back to the blog link.
      val url = when (index) {
         0 -> "https://www.facebook.com/examplebrand"
         1 -> "https://x.com/examplebrand"
         2 -> "https://www.instagram.com/examplebrand"
         3 -> SocialType.BLOG.url
         4 -> "https://www.linkedin.com/company/examplebrand"
         5 -> "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"
         else -> SocialType.BLOG.url
      }
      // Opening the link is left to the listener.
      listener.openLink(url)
   }
}
