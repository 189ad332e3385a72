package app.route

import navigation.Route

/** The interstitial ad dialog. */
object AdDialogRoute : Route("/dialog/Ad")
