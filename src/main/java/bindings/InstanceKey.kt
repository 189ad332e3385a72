/*
 * Registry key declared as an object, so there is one instance.
 */
package bindings

import registry.Key

object InstanceKey : Key()
