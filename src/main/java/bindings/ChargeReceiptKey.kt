/*
 * Registry key as a singleton object, so identity is always shared.
 */
package bindings

import registry.Key

object ChargeReceiptKey : Key()
