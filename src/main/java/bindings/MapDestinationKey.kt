/*
 * A registry key; as an object, it is one shared instance.
 */
package bindings

import registry.Key

object MapDestinationKey : Key()
