/*
 * Ties each plug type to three fixed values: the API's numeric id, a slug from which getName
 * builds the icon file name, and a label resource that label simply returns. The enum does no
 * lookup of its own. Changing an id alters what API values match a constant, and changing a slug
 * alters the icon file asked for. Because parcels and caches carry the constant name, renaming a
 * constant stops stored values from reading back.
 */
package app.model

import app.labels.ChargingLabels
import app.result.ImageFormat

/**
 * Plug type of a connector: [id] is the API's id, [slug] names its icon, [code] is its label. Parcels and caches carry
 * a type by its constant name.
 */
enum class ConnectorType(val id: Long, val slug: String, val code: app.result.StringResource) {
    /**
     * Declaration order follows id order, so ordinal plus one equals the id for every constant
     * except Unknown, whose ordinal is 37 and id is 0.
     */
    DomesticTypeF(1, "domestic_type_f", ChargingLabels.domesticTypeF),
    DomesticTypeG(2, "domestic_type_g", ChargingLabels.domesticTypeG),
    DomesticTypeI(3, "domestic_type_i", ChargingLabels.domesticTypeI),
    DomesticTypeJ(4, "domestic_type_j", ChargingLabels.domesticTypeJ),
    DomesticTypeK(5, "domestic_type_k", ChargingLabels.domesticTypeK),
    DomesticTypeL(6, "domestic_type_l", ChargingLabels.domesticTypeL),
    /**
     * getName(ImageFormat.SVG) gives "mennekes_type_2.svg". It joins the slug, a dot and the
     * format's constant name in lower case.
     */
    MennekesType2(7, "mennekes_type_2", ChargingLabels.mennekesType2),
    Type3c(8, "type_3c", ChargingLabels.type3c),
    Type1(9, "type_1", ChargingLabels.type1),
    CeeB(10, "cee_b", ChargingLabels.ceeB),
    CeeR(11, "cee_r", ChargingLabels.ceeR),
    Chademo(12, "chademo", ChargingLabels.chademo),
    Type3a(13, "type_3a", ChargingLabels.type3a),
    Nema520(14, "nema_5_20", ChargingLabels.nema520),
    TeslaRoadster(15, "tesla_roadster", ChargingLabels.teslaRoadster),
    ComboType2(16, "combo_type_2", ChargingLabels.comboType2),
    Marechal(17, "marechal", ChargingLabels.marechal),
    T23(18, "t23", ChargingLabels.t23),
    T15(19, "t15", ChargingLabels.t15),
    T25(20, "t25", ChargingLabels.t25),
    TeslaType2(21, "tesla_type_2", ChargingLabels.teslaType2),
    DomesticTypeA(22, "domestic_type_a", ChargingLabels.domesticTypeA),
    DomesticTypeB(23, "domestic_type_b", ChargingLabels.domesticTypeB),
    DomesticTypeC(24, "domestic_type_c", ChargingLabels.domesticTypeC),
    DomesticTypeD(25, "domestic_type_d", ChargingLabels.domesticTypeD),
    DomesticTypeH(26, "domestic_type_h", ChargingLabels.domesticTypeH),
    DomesticTypeM(27, "domestic_type_m", ChargingLabels.domesticTypeM),
    Avcon(28, "avcon", ChargingLabels.avcon),
    LargePaddleInductive(29, "large_paddle_inductive", ChargingLabels.largePaddleInductive),
    SmallPaddleInductive(30, "small_paddle_inductive", ChargingLabels.smallPaddleInductive),
    ComboType1(31, "combo_type_1", ChargingLabels.comboType1),
    ChinaGbPart2(32, "china_gb_part_2", ChargingLabels.chinaGbPart2),
    ChinaGbPart3(33, "china_gb_part_3", ChargingLabels.chinaGbPart3),
    Iec309Dc(34, "iec_309_dc", ChargingLabels.iec309Dc),
    /**
     * This is a separate type from MennekesType2, with its own id 35, slug and label, so it gets
     * its own icon file.
     */
    MennekesType2CableAttached(35, "mennekes_type_2_cable_attached", ChargingLabels.mennekesType2CableAttached),
    TeslaSuperchargerEu(36, "tesla_supercharger_eu", ChargingLabels.teslaSuperchargerEu),
    ComboCcsTesla(37, "combo_ccs_tesla", ChargingLabels.comboCcsTesla),
    /**
     * This is the fallback type. Its id 0 and slug "unknown" give the icon file "unknown.svg" for
     * SVG, and its label is the generic unknown label that AccessLevel and Duration also use.
     */
    Unknown(0, "unknown", ChargingLabels.genericUnknown);

    /** The icon file name of this type in [format]. */
    fun getName(format: ImageFormat): String = "$slug.${format.name.lowercase()}"

    /** The label of this type. */
    val label get() = code
}
