/*
 * Serializable connector record whose fields are keyed type, current_type, icon and power. Its
 * serial name differs from the class name, and toString prints using that serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("RouteChargeInformationConnectorEntity")
data class RouteConnectorEntity(
    @SerialName(value = "type")
    val type: String,
    @SerialName(value = "current_type")
    val currentType: String,
    @SerialName(value = "icon")
    val iconUrl: String,
    @SerialName(value = "power")
    val power: Double

) {

    /**
     * iconUrl is labelled iconURL in this output.
     */
    override fun toString(): String = "RouteChargeInformationConnectorEntity(" +
            "type=$type, " +
            "currentType=$currentType, " +
            "iconURL=$iconUrl, " +
            "power=$power)"
}
