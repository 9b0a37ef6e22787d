/*
 * One-argument function that returns the stored value for any numeric argument; a non-number
 * argument fails the cast.
 */
package compose

class ConstantLambda(val kind: Int, val value: Any?) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        (index as Number).toInt()
        return value
    }
}
