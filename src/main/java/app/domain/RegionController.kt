/*
 * Holds one of several unrelated helpers, picked by the constructor, in the untyped delegate and
 * state fields. Each method casts these fields back, so a method works only on an instance built
 * by its matching constructor. The function constructor feeds the cache behind a(). The mode
 * constructor builds either a map for readOnlyMap or the stores for getRegion. The request and
 * callback constructor serves onFailure and onSuccess.
 */
package app.domain

import app.auth.isAuthorized
import app.core.DeviceIdProvider
import app.repository.AuthRepository
import app.repository.RegionSelectionStore
import app.repository.SessionRepository
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

class RegionController : K.c_2<Void>, jb.o0_2 {
    private val delegate: Any
    private var state: Any? = null

    constructor(deviceIdProvider: DeviceIdProvider) {
        delegate = deviceIdProvider
        state = ""
    }

    // 2: map holder, 3: int buffer with builder, anything else: region lookup
    constructor(mode: Int) {
        // Mode 2 leaves state null, and readOnlyMap treats that as its not-yet-built marker.
        when (mode) {
            2 -> delegate = HashMap<Any?, Any?>()
            3 -> {
                delegate = IntArray(4)
                state = StringBuilder()
            }
            else -> {
                delegate = RegionSelectionStore.instance ?: RegionSelectionStore().also {
                    RegionSelectionStore.instance = it
                }
                // Construction throws here if the session repository has no static instance.
                state = SessionRepository.instance ?: throw NullPointerException(
                    "The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
            }
        }
    }

    constructor(compute: (KClass<Any>, List<KType>) -> fb.b_2?) {
        delegate = compute
        state = jb.t_2<Any?>()
    }

    constructor(request: G.I_2, callback: C1.c_2) {
        state = request
        delegate = callback
    }

    override fun a(key: KClass<Any>, types: ArrayList<KType>): Result<fb.b_2?> {
        val reference = (state as jb.t_2<*>).get(key.java) as jb.e0_2
        val cacheEntry = (reference.a.get() ?: reference.a(jb.s_2(0))) as jb.n0_2
        val wrappedTypes = types.map { app.serialization.Q_2(it) }
        val serializers = cacheEntry.a as ConcurrentHashMap<List<app.serialization.Q_2>, Result<fb.b_2?>>
        // Failures are cached as well, because the stored value is the Result itself. On a
        // ConcurrentHashMap, getOrPut may run the computation more than once under contention, but
        // only one value is kept.
        return serializers.getOrPut(wrappedTypes) {
            runCatching { (delegate as (KClass<Any>, List<KType>) -> fb.b_2?).invoke(key, types) }
        }
    }

    // The profile-dependent region is used only for an existing, authorized session
    suspend fun getRegion(roundTo: Boolean): String? {
        // Without an auth repository instance, the session is not refreshed and state() gives the
        // answer directly.
        if (AuthRepository.instance != null) {
            val activeSession = (state as SessionRepository).refreshAuthState(false)
            if (isAuthorized(activeSession)) {
                return (delegate as RegionRepository).toggle(roundTo)
            }
        }
        return (delegate as RegionRepository).state()
    }

    @Synchronized
    fun readOnlyMap(): Map<*, *> {
        // The first call takes a snapshot of the map, so later changes to the backing HashMap
        // never show up. @Synchronized stops concurrent first calls from building two snapshots.
        if (state == null) {
            state = Collections.unmodifiableMap(HashMap(delegate as HashMap<Any?, Any?>))
        }
        return state as Map<*, *>
    }

    override fun onFailure(t: Throwable) {
        // When this flag is set, the failure is dropped without reaching the pipeline or the
        // completion call below.
        if (((delegate as C1.c_2).a as G.A_2).g) {
            return
        }
        val request = state as G.I_2
        if (t is E.J_2) {
            val pipeline = request.c
            I.n_2.a()
            pipeline.f.i.accept(t)
        } else {
            val pipeline = request.c
            // A throwable of any other type is wrapped with a message, so accept always receives
            // the same type.
            val error = E.J_2("Failed to submit capture request", t)
            I.n_2.a()
            pipeline.f.i.accept(error)
        }
        // Both failure paths and onSuccess end with this same call on request.b.
        request.b.a()
    }

    override fun onSuccess(result: Void?) {
        (state as G.I_2).b.a()
    }
}
