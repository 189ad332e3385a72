/*
 * A registry key object, one shared instance for every lookup.
 */
package bindings

import registry.Key

object ConnectorTypesKey : Key()
