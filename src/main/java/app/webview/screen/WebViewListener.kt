package app.webview.screen

import app.planner.SheetController
import wb.WebViewEvents

/**
 * Joins web view events and sheet control into one callback type for the screen.
 */
interface WebViewListener : WebViewEvents, SheetController
