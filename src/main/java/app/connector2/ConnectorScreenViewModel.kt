package app.connector2

import app.connectorlist.ConnectorListState
import app.core2.ResourceAccess

/**
 * One view model type covers resource access, Koin and the connector list state the screen
 * needs.
 */
interface ConnectorScreenViewModel : ResourceAccess, org.koin.core.component.KoinComponent, ConnectorListState {}
