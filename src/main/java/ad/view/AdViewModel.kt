/*
 * Ad view model that holds a native ad object with its id.
 */
package ad.view

import nativeads.NativeAd

internal class AdViewModel(
    override val id:String,
    val ad: NativeAd
):AdViewModel2()
