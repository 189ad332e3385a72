/*
 * Stateless singleton marking the pool list variant of LeftFragmentState; it carries no data.
 */
package app.favorites

internal data object PoolListLeftFragmentViewModel : LeftFragmentState
