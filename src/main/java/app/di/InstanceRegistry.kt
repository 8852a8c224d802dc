/*
 * Holds instances under string keys in a concurrent map, and definitions under int keys.
 */
package app.di

import java.util.concurrent.ConcurrentHashMap

class InstanceRegistry(val _koin: Qb.a_2) {

   val instances = ConcurrentHashMap<String, Any>()
   val definitions = HashMap<Int, Tb.d_2<*>>()
}
