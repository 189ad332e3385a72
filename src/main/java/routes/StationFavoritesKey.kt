/*
 * A registry key: `Registry` stores whatever it is bound to under this object's class.
 */
package routes

import registry.Key

object StationFavoritesKey : Key()
