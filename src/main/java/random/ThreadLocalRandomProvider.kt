/*
 * Supplies the current thread's ThreadLocalRandom, so each thread uses its own generator without
 * contention.
 */
package random

import E9.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomProvider : a_2() {

    public override fun b(): Random {
        return ThreadLocalRandom.current()
    }
}
