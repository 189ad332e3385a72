/*
 * An AnalyticsEvent subclass that wraps a fragment reference, which may be null.
 */
package app.dialogs

import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvent

class FragmentHolder(
    val fragment: Fragment?,
) : AnalyticsEvent()
