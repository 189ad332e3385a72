package app.cytatra

import androidx.annotation.StringRes
import com.norvirio.android.R

/** Whether parking at a pool is paid, free or not known, as the information step offers it; [value] is its label. */
enum class Pricing(@StringRes val value: Int) {
    Paid(R.string.generic_notfree),
    Free(R.string.generic_free),
    Unknown(R.string.generic_dont_know)
}

/** The parking choice, under the name the information step's screen reads. */
typealias Parking = Pricing
