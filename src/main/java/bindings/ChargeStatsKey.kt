/*
 * Singleton registry key; all uses share the same instance.
 */
package bindings

import registry.Key

object ChargeStatsKey : Key()
