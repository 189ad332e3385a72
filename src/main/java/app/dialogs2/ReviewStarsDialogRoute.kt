package app.dialogs2

import routes.SimpleRoute

/**
 * Plain route with no request code, arguments or listener.
 */
class ReviewStarsDialogRoute(path: String) : SimpleRoute(path) {

    companion object {
        val route = ReviewStarsDialogRoute("/dialog/ReviewStars")
    }
}
