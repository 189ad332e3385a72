package app.navigation.destinations

import app.expensereport.screen.SearchMapFragment

/** Provides the home Map tab: a new search map screen on every call. */
object SearchMapProvider : Function0<SearchMapFragment> {
    override fun invoke(): SearchMapFragment = SearchMapFragment()
}
