/*
 * Click callbacks for the two footer buttons, on top of sheet and carousel behavior.
 */
package app.footer

import app.planner.SheetController
import carousel.CarouselListener

interface FooterListener : SheetController, CarouselListener {
    fun firstAction()
    fun secondAction()
}
