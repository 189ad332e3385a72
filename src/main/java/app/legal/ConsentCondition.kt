package app.legal

import com.norvirio.android.R
import app.result.StringResource

/** A condition the user must accept before signing up; [label] names the document accepted. */
enum class ConsentCondition(val label: StringResource) {
    CONDITION_GENERAL_USE(StringResource(R.string.the_usage_conditions)),
    CONDITION_GDPR(StringResource(R.string.generic_privacy_policy)),
}
