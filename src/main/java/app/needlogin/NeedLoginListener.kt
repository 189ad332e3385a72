/*
 * Joins the review-action and sheet-control listener interfaces into one type.
 */
package app.needlogin

import app.planner.SheetController
import app.review.ui.ReviewActionListener

interface NeedLoginListener : ReviewActionListener, SheetController
