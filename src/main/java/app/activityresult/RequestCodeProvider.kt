/*
 * Hands out random request codes as a function object; DEFAULT is one shared instance.
 */
package app.activityresult

import kotlin.random.Random

class RequestCodeProvider : () -> Int {

    override fun invoke(): Int {
        var requestCode: Int = Random.nextInt(0x7fff0000)
        // Keep codes at or above 0x10000
        requestCode += 0x10000
        // The result falls between 0x10000 and 0x7fffffff, so it is always positive and never
        // overflows Int.
        return requestCode
    }

    companion object {
        @JvmField
        val DEFAULT = RequestCodeProvider()
    }
}
