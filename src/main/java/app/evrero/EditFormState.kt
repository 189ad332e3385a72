package app.evrero

import app.contribution.TranslationItemListener
import app.cytatra.CytaTraActions
import app.ixlero.EvreRoActions
import app.quataRel.QuataRelListener
import velnovo.PhotoListener

/** The edit screen's state as EditScreen reads it: EditScreenPresenter's load status, step, stepper and toolbar. */
typealias EditFormState = ResponseSignal

/** The stepper of the edit screen, under the name the stations header reads. */
typealias SectionsState = StepperHolder

fun ResponseSignal.entry() = statusFlow()
fun ResponseSignal.selectedTab() = stepFlow()
fun ResponseSignal.sections() = stepperState()
fun ResponseSignal.header() = toolbarFlow()

/**
 * The edit screen's callbacks: the stepper, the toolbar's quit, each step's listener, and the bottom row's
 * buttons: [onShown] is its left one (quit on the first step, else the previous step), [onHidden] its right
 * one (the next step, or the save on the last).
 */
interface EditFormViewModel : TranslationItemListener, PhotoListener, EvreRoActions, CytaTraActions, QuataRelListener {
    fun selectItem(index: Int)
    fun quit()
    fun onShown()
    fun onHidden()
}
