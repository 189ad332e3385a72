package app.connector3

import app.connector.identifier.ConnectorUiViewModel

/**
 * Sorts connectors so that the enabled ones come first.
 */
internal class ConnectorPriorityComparator : Comparator<ConnectorUiViewModel>{
    /**
     * Enabled connectors sort before disabled ones.
     */
    override fun compare(first: ConnectorUiViewModel, second: ConnectorUiViewModel): Int {
        return compareValues(second.isEnabled, first.isEnabled)
    }
}
