/*
 * A registry key; every reference points to this single object.
 */
package bindings

import registry.Key

object ChargeSessionKey : Key()
