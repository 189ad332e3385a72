/*
 * Gives RechargeMeanHeaderScreen its header text model and its illustration image.
 */
package app.charge.recharge

import app.theme.ThemedImage

interface RechargeMeanHeaderStateHolder {
    val headerViewModel: RechargeMeanHeaderViewModel
    val session: ThemedImage
}
