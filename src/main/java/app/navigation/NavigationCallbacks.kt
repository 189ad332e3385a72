package app.navigation

import app.web.WebContentListener

/**
 * The navigation side of a screen's presenter (`FeedbackPresenter`): it also receives what a page
 * it shows reports (`WebContentView`).
 */
interface NavigationCallbacks : WebContentListener
