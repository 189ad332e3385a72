/*
 * Exposes PoolDetailsFragment's constructor as a function value, so each call builds a new
 * instance.
 */
package navigation.sheets

import app.poolDetail.PoolDetailsFragment

val ModelFactory = ::PoolDetailsFragment
