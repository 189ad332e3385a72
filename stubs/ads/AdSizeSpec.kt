// Stand-in for Google Mobile Ads' ad size parcel (play-services-ads is not served): the sizes an ad slot accepts.
package ads

import android.content.Context
import sizes.AdDimensions

class AdSizeSpec(context: Context, vararg val sizes: AdDimensions)
