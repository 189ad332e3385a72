/*
 * Declares one singleton registry Key with no members of its own.
 */
package planner

import registry.Key

object PlannerProviderKey : Key()
