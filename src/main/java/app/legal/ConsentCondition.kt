package app.legal

import com.norvirio.android.R
import l10.a_2

/** A condition the user must accept before signing up; [label] names the document accepted. */
enum class ConsentCondition(val label: a_2) {
    CONDITION_GENERAL_USE(a_2(R.string.the_usage_conditions)),
    CONDITION_GDPR(a_2(R.string.generic_privacy_policy)),
}
