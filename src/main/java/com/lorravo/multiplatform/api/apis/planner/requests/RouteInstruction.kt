/*
 * Sealed base for route instructions, with the subtype's serial name stored under kind.
 */
package com.lorravo.multiplatform.api.apis.planner.requests

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("kind")
sealed class RouteInstruction
