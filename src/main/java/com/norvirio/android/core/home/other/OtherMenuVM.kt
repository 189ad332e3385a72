/*
 * Supplies the items and social buttons of the secondary menu and turns menu clicks into events.
 * Each menu entry carries either a key or a URL as its second argument, and onMenuItemClick
 * dispatches on that string. Known keys open a dialog or the rating flow; anything else is posted
 * as a URL to open. Both lists are built once when the view model is created, and onInit passes
 * the view model to the rating manager's checkRating.
 */
package com.norvirio.android.core.home.other

import com.lorravo.androcket_extensions.ifNullOrElse
import com.lorravo.androcket_extensions.matchLanguage
import com.lorravo.androcket_extensions.string
import com.lorravo.androcket_framework.FragmentEvent
import com.lorravo.androcket_framework.RocketVM
import com.norvirio.android.R
import com.norvirio.android.config.supportedLanguages
import com.norvirio.android.core.dialogs.ContactDialog
import com.norvirio.android.device.AuthUserLiveData
import com.norvirio.android.device.RatingManager
import com.norvirio.android.domain.entities.menu.MenuItem
import com.norvirio.android.utils.SocialLinks
import org.koin.standalone.inject
import java.util.Locale

class OtherMenuVM : RocketVM() {

    private val authUserLiveData: AuthUserLiveData by inject()

    private val ratingManager: RatingManager by inject()

    /**
     * The login or logout entry depends on the user present at construction, so a later sign-in
     * does not change this list. The three site links use the default locale, matched against the
     * supported languages, as their subdomain.
     */
    val menuItems = listOfNotNull(
            authUserLiveData.user.ifNullOrElse(
                    { MenuItem(string(R.string.bottombar_login), "login") },
                    { MenuItem(string(R.string.bottombar_logout), "logout") }),
            MenuItem(string(R.string.bottombar_about), "https://${Locale.getDefault().matchLanguage(*supportedLanguages().toTypedArray())}.evstations.example/about"),
            MenuItem(string(R.string.bottombar_cgv), "https://${Locale.getDefault().matchLanguage(*supportedLanguages().toTypedArray())}.evstations.example/about/cgv"),
            MenuItem(string(R.string.bottombar_cgu), "https://${Locale.getDefault().matchLanguage(*supportedLanguages().toTypedArray())}.evstations.example/about/cgu"),
            MenuItem(string(R.string.bottombar_contact), "contact")
    )

    /**
     * Instagram passes null for its fifth argument and adds a gradient drawable; the blog entry
     * sets its trailing fields by name.
     */
    val socialButtons = listOf(SocialButton("Facebook",
            R.drawable.ic_facebook_f,
            SocialLinks.facebookUrl(),
            R.color.com_facebook_button_background_color_pressed,
            R.color.com_facebook_blue),
            SocialButton("Twitter",
                    R.drawable.ic_twitter_logo,
                    SocialLinks.twitterUrl(),
                    R.color.kitTwitterDark,
                    R.color.kitTwitter),
            SocialButton("Instagram",
                    R.drawable.ic_instagram_logo,
                    SocialLinks.instagramUrl(),
                    R.color.md_white_1000,
                    null,
                    R.drawable.gradient_instagram),
            SocialButton("Blog Evstations",
                    R.mipmap.icon_launcher_round,
                    SocialLinks.blogUrl(),
                    R.color.borders,
                    R.color.md_white_1000,
                    radius = R.color.borders,
                    buttonbarPressed = null,
                    textPressed = R.color.greyL))

    fun onMenuItemClick(url: String) {
        // Matching is case-insensitive, but the fallback posts url unchanged, and the login and
        // logout keys also reach this fallback.
        when (url.toLowerCase()) {
            "contact" -> events.post(FragmentEvent(ContactDialog()))
            "rate" -> ratingManager.rate(this)
            else -> events.post(OpenUrlEvent(url))
        }
    }

    override fun onInit() {
        ratingManager.checkRating(this)
    }

}
