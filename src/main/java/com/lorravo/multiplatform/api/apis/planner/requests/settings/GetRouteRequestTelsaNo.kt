/*
 * Sealed serializable base; kotlinx serializes its subtypes polymorphically with a type
 * discriminator.
 */
package com.lorravo.multiplatform.api.apis.planner.requests.settings

import kotlinx.serialization.Serializable

@Serializable
sealed class GetRouteRequestTelsaNo
