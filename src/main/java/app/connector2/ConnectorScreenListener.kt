/*
 * Joins sheet control and connector-list callbacks into one listener type for the screen.
 */
package app.connector2

import app.connectorlist.ConnectorListListener
import app.planner.SheetController

interface ConnectorScreenListener : SheetController, ConnectorListListener {}
