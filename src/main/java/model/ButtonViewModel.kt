package model

import image.ResourceImage

/** A button's label and the icon before it. */
class ButtonViewModel(val text: String, val icon: ResourceImage? = null)
