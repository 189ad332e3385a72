/*
 * Serializable entity that maps snake_case JSON keys to properties, renaming several of them:
 * display_identity becomes labelIdentifier, vendor becomes vendorName, model becomes modelName,
 * and lanrilia_serial_number becomes serialNumber. The five nullable fields default to null, so
 * JSON that omits those keys still decodes. The hand-written equals, hashCode and toString cover
 * all eleven properties in declaration order. A property added to the constructor must also be
 * added to each of the three methods.
 */
package com.lorravo.multiplatform.api.apis.community_business.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LanriLiaEntity(
    @SerialName(value = "id") val id: Long,
    @SerialName(value = "type") val type: String,
    @SerialName(value = "status") val status: String,
    @SerialName(value = "name") val name: String? = null,
    @SerialName(value = "display_identity") val labelIdentifier: String,
    @SerialName(value = "vendor") val vendorName: String,
    @SerialName(value = "model") val modelName: String,
    @SerialName(value = "current_type") val currentType: String? = null,
    @SerialName(value = "chargepoint_serial_number") val chargePointSerialNumber: String? = null,
    @SerialName(value = "lanrilia_serial_number") val serialNumber: String? = null,
    @SerialName(value = "firmware_version") val firmwareVersion: String? = null,
) {
    /**
     * Nullable properties count as equal when both sides are null; a null on only one side makes
     * the entities unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanriLiaEntity) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (name != other.name) return false
        if (labelIdentifier != other.labelIdentifier) return false
        if (vendorName != other.vendorName) return false
        if (modelName != other.modelName) return false
        if (currentType != other.currentType) return false
        if (chargePointSerialNumber != other.chargePointSerialNumber) return false
        if (serialNumber != other.serialNumber) return false
        if (firmwareVersion != other.firmwareVersion) return false
        return true
    }

    /**
     * Each property is folded in as 31 * result + hash, and a null optional adds 0. For example,
     * with id 5 the result starts at 5 because Long.hashCode mixes the high and low words. The
     * next step gives 155 + type.hashCode().
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + labelIdentifier.hashCode()
        result = 31 * result + vendorName.hashCode()
        result = 31 * result + modelName.hashCode()
        result = 31 * result + (currentType?.hashCode() ?: 0)
        result = 31 * result + (chargePointSerialNumber?.hashCode() ?: 0)
        result = 31 * result + (serialNumber?.hashCode() ?: 0)
        result = 31 * result + (firmwareVersion?.hashCode() ?: 0)
        return result
    }

    /**
     * The separator before serialNumber ends the previous literal instead of starting the next
     * one, so the printed text matches the other fields' comma-space layout.
     */
    override fun toString(): String {
        return "LanriLiaEntity(id=$id" +
                ", type=$type" +
                ", status=$status" +
                ", name=$name" +
                ", labelIdentifier=$labelIdentifier" +
                ", vendorName=$vendorName" +
                ", modelName=$modelName" +
                ", currentType=$currentType" +
                ", chargePointSerialNumber=$chargePointSerialNumber, " +
                "serialNumber=$serialNumber" +
                ", firmwareVersion=$firmwareVersion)"
    }
}
