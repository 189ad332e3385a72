package chargefinish

import app.charging.model.TelreFenStoppedModel
import base.BaseViewModel

/** View model of the screen shown when a remote charge has stopped. */
class TelreFenFinishViewModel(val session: TelreFenStoppedModel) : BaseViewModel()
