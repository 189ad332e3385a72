package planner

import registry.Key

object RouteProviderKey : Key()
