package app.connector3

import app.connector.identifier.ConnectorUiViewModel
import com.google.android.gms.internal.ads.q30_2

/**
 * Sorts connectors so that the enabled ones come first.
 */
internal class ConnectorPriorityComparator : Comparator<ConnectorUiViewModel>{
    /**
     * Enabled connectors sort before disabled ones.
     */
    override fun compare(first: ConnectorUiViewModel, second: ConnectorUiViewModel): Int {
        return q30_2.m(second.isEnabled, first.isEnabled)
    }
}
