package app.header3

import androidx.annotation.StringRes
import app.chargemap.image.ChargemapImage

/** HeaderDialogInfoContentVM under the names CancelDialog gives its image and title. */
fun HeaderDialogInfoContent(image: ChargemapImage, @StringRes text: Int) = HeaderDialogInfoContentVM(image, text)
