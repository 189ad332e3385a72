/*
 * Maps an issuer code string to a Pass.PassIssuer value; the pass mapping uses it for both the
 * order's issuer and the pass entity's issuer.
 */
package app.mapping

import app.model.Pass

/**
 * Codes are matched exactly and case-sensitively, so lower-case or unlisted text, e.g. "bmw" or
 * "XYZ", falls to the else branch and yields Chargemap. That is the same value the explicit CMP
 * code gives, so callers cannot tell an unknown issuer from Chargemap.
 */
fun String.toProvider() = when (this) {
    "INSTALEO" -> Pass.PassIssuer.Instaleo
    "LOCALEASE" -> Pass.PassIssuer.Localease
    "BYMYCAR" -> Pass.PassIssuer.Bymycar
    "BMW_MINI" -> Pass.PassIssuer.BMWMini
    "EVECAR" -> Pass.PassIssuer.Evecar
    "VEHIPOSTE" -> Pass.PassIssuer.Vehiposte
    "FRANCECARS" -> Pass.PassIssuer.Francecars
    "EVE" -> Pass.PassIssuer.Eve
    "EDN" -> Pass.PassIssuer.Edn
    "JAG" -> Pass.PassIssuer.Jaguar
    "BMW" -> Pass.PassIssuer.Bmw
    "MG" -> Pass.PassIssuer.MG
    "ROURE" -> Pass.PassIssuer.Roure
    "AIWAYS" -> Pass.PassIssuer.Aiways
    "YOOLIZ" -> Pass.PassIssuer.Yooliz
    "FLEET" -> Pass.PassIssuer.Fleet
    "CMSO" -> Pass.PassIssuer.Cmso
    "CMP" -> Pass.PassIssuer.Chargemap
    "ZEPLUG" -> Pass.PassIssuer.Zeplug
    "CCL" -> Pass.PassIssuer.Ccl
    "BPCE" -> Pass.PassIssuer.Bpce
    "BPM" -> Pass.PassIssuer.Bpm
    "BTHYUNDAI" -> Pass.PassIssuer.Bthyundai
    "EBLUEDRIVE" -> Pass.PassIssuer.Ebluedrive
    "FORZA" -> Pass.PassIssuer.Forza
    "LEASYS" -> Pass.PassIssuer.Leasys
    "MAZDA" -> Pass.PassIssuer.Mazda
    "OPTEVEN" -> Pass.PassIssuer.Opteven
    "SLTE" -> Pass.PassIssuer.Slte
    "SERES" -> Pass.PassIssuer.Seres
    "SOFINCO" -> Pass.PassIssuer.Sofinco
    "VHP" -> Pass.PassIssuer.Vhp
    "AVIS" -> Pass.PassIssuer.Avis
    "SIXT" -> Pass.PassIssuer.Sixt
    "AUTOSUD" -> Pass.PassIssuer.Autosud
    "MALAKOFF_HUMANIS" -> Pass.PassIssuer.Malakoffhumanis
    "VGRF" -> Pass.PassIssuer.VGRF
    "VGRF2" -> Pass.PassIssuer.VGRF2
    "BONNEPIOCHE" -> Pass.PassIssuer.Bonnepioche
    "ALLIANZ" -> Pass.PassIssuer.Allianz
    "HOLSON" -> Pass.PassIssuer.Holson
    else -> Pass.PassIssuer.Chargemap
}
