package com.lorravo.core.data.adapters

/** Bounds as {"north_east", "south_west"}. */
class BoundsUnderscoreAdapter : BoundsAdapter("north_east", "south_west")
