/*
 * Stateless singleton marking the favorites variant of LeftFragmentState; it carries no data.
 */
package app.favorites

internal data object FavoritesLeftFragmentViewModel : LeftFragmentState
