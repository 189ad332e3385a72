package app.pass.menu

import app.charging.model.TelreFenModel

/** Orders remote charges by creation date, the oldest first. */
class ChargePool : Comparator<TelreFenModel> {
    override fun compare(a: TelreFenModel, b: TelreFenModel) = a.dateCreated.compareTo(b.dateCreated)
}
