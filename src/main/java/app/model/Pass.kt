package app.model

import android.os.Parcelable

/** A user's charge pass: the current one, or one still on order. */
interface Pass : Parcelable {
    val issuer: PassIssuer

    /** Who issued the pass; stored by name in parcels. */
    enum class PassIssuer { Instaleo, Localease, Bymycar, BMWMini, Evecar, Vehiposte, Francecars, Eve, Edn, Jaguar, Bmw, MG, Roure, Aiways, Yooliz, Fleet, Cmso, Chargemap, Zeplug, Ccl, Bpce, Bpm, Bthyundai, Ebluedrive, Forza, Leasys, Mazda, Opteven, Slte, Seres, Sofinco, Vhp, Avis, Sixt, Autosud, Malakoffhumanis, VGRF, VGRF2, Bonnepioche, Allianz, Holson }
}
