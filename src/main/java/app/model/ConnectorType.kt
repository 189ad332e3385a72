package app.model

import app.result.ImageFormat

/**
 * Plug type of a connector: [id] is the API's id, [slug] names its icon. Parcels and caches carry
 * a type by its constant name.
 */
enum class ConnectorType(val id: Long, val slug: String) {
    ComboType2(16, "combo_type_2"),
    Unknown(0, "unknown");

    /** The icon file name of this type in [format]. */
    fun getName(format: ImageFormat): String = "$slug.${format.name.lowercase()}"

    /** The label of this type. */
    val code get() = if (this == ComboType2) app.labels.ChargingLabels.comboType2 else app.labels.ChargingLabels.genericUnknown
    val label get() = code
}
