/*
 * A registry key object: one shared instance wherever it is used.
 */
package bindings

import registry.Key

object ChargeListKey : Key()
