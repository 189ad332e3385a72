package app.model

import app.result.ImageFormat


/**
 * A charging pool as the map, the lists and the details sheet show it: the preview from a search
 * or the full details once loaded.
 */
interface Chapter : Point, RouteLocation {
    val id: Long
    val slug: String
    override val location: LocationModel
    val name: String
    val address: AddressModel
    val isFree: Boolean
    val isAlwaysOpen: Boolean
    val shouldCheckPrices: Boolean
    val isPassCompatible: Boolean
    val isTeslaNetwork: Boolean
    val statistic: Statistic?
    val promotion: PromotionModel?
    val iconUrl: String
    val networkId: Long?

    /** A copy whose connector of [state]'s evse takes that real-time state. */
    fun withLiveState(state: EvseAvailabilityModel): Chapter

    /** The sizes an icon is shown in: the map pin and the square of lists. */
    enum class ImageSize { Map, Square }

    /** The icon file name, without extension. */
    fun iconName(): String = iconUrl.substringBeforeLast('.')

    fun iconUrl(size: ImageSize, format: ImageFormat = ImageFormat.SVG): String = iconName().addImageFormatExtension(format)
}
