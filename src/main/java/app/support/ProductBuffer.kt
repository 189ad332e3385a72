/*
 * Multiplies the shape's dimensions, for example [2, 3, 4] gives 24, and allocates a float scratch
 * buffer of that size; an empty shape throws.
 */
package app.support

internal inline class ArrayProduct(val array: IntArray) {
    fun product(): Int {
        if (array.isEmpty()) {
            throw UnsupportedOperationException("Empty array can't be reduced.")
        }
        var accumulator = array[0]
        // For a one-element array, 1..0 is empty and the single value is returned.
        for (i in 1..array.size - 1) {
            accumulator *= array[i]
        }
        return accumulator
    }

}

internal class ProductBuffer(shape: IntArray) {
    var product: Int = ArrayProduct(shape).product()
    var scratch: FloatArray = FloatArray(product);

    var values: IntArray = shape;
}
