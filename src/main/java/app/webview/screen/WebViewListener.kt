/*
 * Joins the web view callbacks and sheet control into the single listener the screen needs.
 */
package app.webview.screen

import app.planner.SheetController

interface WebViewListener : webview.WebViewListener, SheetController
