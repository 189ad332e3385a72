// Stand-in for Google Mobile Ads' AdSize (play-services-ads is not served); FLEXIBLE is its FLUID size.
package sizes

class AdDimensions(val width: Int, val height: Int) {
    companion object { val FLEXIBLE = AdDimensions(-3, -4) }
}
