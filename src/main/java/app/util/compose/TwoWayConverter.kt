/*
 * Adapts a pair of conversion lambdas to the VectorConverter interface and returns each lambda
 * unchanged.
 */
package app.util.compose

class TwoWayConverter<T, V : AnimationVector>(
    private val convertTo: (T) -> V,
    private val convertFrom: (V) -> T
) : VectorConverter<T, V> {
    override fun getConvertTo(): (T) -> V = convertTo
    override fun getConvertFrom(): (V) -> T = convertFrom
}
