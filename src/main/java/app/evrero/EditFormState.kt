package app.evrero

import app.contribution.TranslationItemListener
import velnovo.PhotoListener

/** The edit screen's state as EditScreen reads it: EditScreenPresenter's load status, step, stepper and toolbar. */
typealias EditFormState = ResponseSignal

/** The stepper of the edit screen, under the name the stations header reads. */
typealias SectionsState = StepperHolder

fun ResponseSignal.entry() = statusFlow()
fun ResponseSignal.selectedTab() = stepFlow()
fun ResponseSignal.sections() = stepperState()
fun ResponseSignal.header() = toolbarFlow()

/** The edit screen's callbacks: the stepper, the toolbar's quit, the sheets the pages open and each step's listener. */
interface EditFormViewModel : TranslationItemListener, PhotoListener {
    fun selectItem(index: Int)
    fun quit()
    fun onShown()
    fun onHidden()
}
