/*
 * A registry key; being an object, every use shares one instance.
 */
package bindings

import registry.Key

object ChargeExportKey : Key()
