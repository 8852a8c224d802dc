/*
 * Returns the receiver unchanged when its descriptor's c() is true, otherwise wraps it in j0_2.
 */
package app.flow2

import fb.b_2
import app.serialization.j0_2

public fun <T> b_2<T>.asLazyFlow(): b_2<T> =
    if (!this.descriptor.c()) j0_2(this) else this
