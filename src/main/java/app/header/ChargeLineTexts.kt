package app.header

import feature.charges.detail.ChargeLineDetailModel

// The charge row's texts under the property names the charge row composables read.
internal val ChargeLineDetailModel.subtitle: String? get() = getSubtitle()
internal val ChargeLineDetailModel.consumptionText: String get() = getConsumptionText()
