/*
 * Declares the review stars dialog route, built with the path-only Route constructor.
 */
package app.dialogs2

import navigation.Route

class ReviewStarsDialogRoute(path: String) : Route(path) {

    companion object {
        val route = ReviewStarsDialogRoute("/dialog/ReviewStars")
    }
}
