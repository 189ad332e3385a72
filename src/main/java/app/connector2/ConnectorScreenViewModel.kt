package app.connector2

import app.connectorlist.ConnectorListState
import app.core2.ResourceAccess

/**
 * One view model type covers resource access, m50.a_2 and the connector list state the screen
 * needs.
 */
interface ConnectorScreenViewModel : ResourceAccess, m50.a_2, ConnectorListState {}
