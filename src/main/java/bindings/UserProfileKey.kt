package bindings

import registry.Key

object UserProfileKey : Key()
