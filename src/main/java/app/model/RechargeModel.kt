package app.model

import android.os.Parcelable

/** Модель покупки заряда */
sealed class RechargeModel : Parcelable
