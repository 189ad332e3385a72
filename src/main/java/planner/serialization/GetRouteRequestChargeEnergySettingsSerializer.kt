/*
 * Writes a GetRouteRequestChargeEnergySettings as a structure with one required Int element named
 * energy. Only encoding is provided, with no deserializer. The descriptor is built once from
 * EnergyDescriptorBuilder. serialize opens a structure with that same descriptor, writes element
 * 0, then closes it.
 */
package planner.serialization

import com.lorravo.multiplatform.api.apis.planner.requests.settings.GetRouteRequestChargeEnergySettings
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

object GetRouteRequestChargeEnergySettingsSerializer : SerializationStrategy<GetRouteRequestChargeEnergySettings> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "GetRouteRequestChargeEnergySettings",
        builderAction = EnergyDescriptorBuilder
    )

    override fun serialize(encoder: Encoder, value: GetRouteRequestChargeEnergySettings) {
        with(encoder.beginStructure(descriptor)) {
            // Index 0 is the first element that EnergyDescriptorBuilder adds, so this index must
            // change if elements are added or reordered there.
            encodeIntElement(descriptor, 0, value.energy)
            endStructure(descriptor)
        }
    }

    object EnergyDescriptorBuilder : (ClassSerialDescriptorBuilder) -> Unit {
        override fun invoke(builder: ClassSerialDescriptorBuilder) = with(builder) {
            element(
                elementName = "energy",
                descriptor = serializer<Int>().descriptor,
                annotations = emptyList(),
                isOptional = false
            )
        }
    }

}
