package com.lorravo.multiplatform.api.apis.community_charges.entities

import kotlinx.serialization.Serializable

/**
 * The "pool" object of a public charge; none of its keys is read.
 */
@Serializable
class UserChargeDetailsPoolEntity
