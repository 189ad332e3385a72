/*
 * Writes a GetRouteRequestChargeDurationSettings as a structure with one required Long element
 * named duration. Only encoding is provided, with no deserializer. The descriptor is built once
 * from DurationDescriptorBuilder. serialize opens a structure with that same descriptor, writes
 * element 0, then closes it.
 */
package planner.serialization

import com.lorravo.multiplatform.api.apis.planner.requests.settings.GetRouteRequestChargeDurationSettings
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

object GetRouteRequestChargeDurationSettingsSerializer : SerializationStrategy<GetRouteRequestChargeDurationSettings> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "GetRouteRequestChargeDurationSettings",
        builderAction = DurationDescriptorBuilder
    )

    override fun serialize(encoder: Encoder, value: GetRouteRequestChargeDurationSettings) {
        with(encoder.beginStructure(descriptor)) {
            // Index 0 is the first element that DurationDescriptorBuilder adds, so this index must
            // change if elements are added or reordered there.
            encodeLongElement(descriptor, 0, value.duration)
            endStructure(descriptor)
        }
    }

    object DurationDescriptorBuilder : (ClassSerialDescriptorBuilder) -> Unit {
        override fun invoke(builder: ClassSerialDescriptorBuilder) = with(builder) {
            element(
                elementName = "duration",
                descriptor = serializer<Long>().descriptor,
                annotations = emptyList(),
                isOptional = false
            )
        }
    }

}
