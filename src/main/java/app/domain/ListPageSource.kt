/*
 * Adapts one target object to the o0.j_2 interface and also holds settings-cache helpers, with
 * kind choosing how target is cast. In the list methods, kind 4 treats target as m0.D_2 and every
 * other kind as p0.N_2. isCacheExpired needs a SettingsRepository and readCachedSettings needs a
 * File, so the constructor that was used decides which methods can run.
 */
package app.domain

import android.util.Log
import app.data.ProfileRepositoryImpl
import app.data.SettingsRepository
import java.io.File
import java.io.FileInputStream
import java.util.Date
import org.json.JSONObject

class ListPageSource(
    val target: Any,
    val kind: Int,
) : o0.j_2 {
    override fun a(): Int = when (kind) {
        4 -> (target as m0.D_2).j().f()
        else -> (target as p0.N_2).m()
    }

    override fun b(): Int = when (kind) {
        4 -> n9.v_2.z0((target as m0.D_2).j().i())?.getIndex() ?: 0
        else -> n9.v_2.y0((target as p0.N_2).l().f()).getIndex()
    }

    override fun c(
        index: Int,
        scrollOffset: Int,
    ) {
        when (kind) {
            4 -> (target as m0.D_2).l(index, true, scrollOffset)
            else -> {
                val state = target as p0.N_2
                // Turns the pixel offset into a fraction of o(): an offset of 50 with o() at 200
                // gives 0.25.
                val offsetFraction: Float = scrollOffset.toFloat() / state.o()
                val animateScrollScope = state.c
                animateScrollScope.b.g(index)
                animateScrollScope.f.f(index)
                animateScrollScope.c.d(offsetFraction)
                animateScrollScope.e = null
                (state.y.getValue() as m1.i0_2?)?.i()
            }
        }
    }

    override fun d(): Int = when (kind) {
        4 -> (target as m0.D_2).i()
        else -> (target as p0.N_2).e
    }

    /**
     * Returns a() for targetIndex when that index is in the shown list, and otherwise an estimate.
     * Kind 4 returns 0 when its list is empty.
     */
    override fun e(targetIndex: Int): Float = when (kind) {
        4 -> {
            val pagerState = target as m0.D_2
            val layoutInfo = pagerState.j()
            if (layoutInfo.i().isEmpty()) {
                0.0f
            } else {
                val itemInfo = layoutInfo.i().firstOrNull { it.getIndex() == targetIndex }
                if (itemInfo == null) {
                    // Estima a distância pelo tamanho médio dos itens visíveis.
                    val items = layoutInfo.i()
                    // Uses integer averaging: sizes 100 and 121 give 221 / 2 = 110, plus g(). With
                    // targetIndex 5 and h() at 2, the result is 3 * (110 + g()) - i().
                    val averageSize = items.sumOf { it.getSize() } / items.size + layoutInfo.g()
                    ((targetIndex - pagerState.h()) * averageSize).toFloat() - pagerState.i()
                } else {
                    itemInfo.a().toFloat()
                }
            }
        }
        else -> {
            val state = target as p0.N_2
            val pages = state.l().f()
            val pageInfo = pages.firstOrNull { it.getIndex() == targetIndex }
            if (pageInfo == null) {
                val index = targetIndex.toFloat()
                val firstIndex = state.j()
                // Computes the same kind of estimate in floats: the index gap times n() plus the c
                // field of the o state value, minus k() times o().
                val indexDiff = index - firstIndex
                val pageSize = state.n() + (state.o.getValue() as p0.F_2).c
                indexDiff * pageSize - state.k() * state.o()
            } else {
                pageInfo.a().toFloat()
            }
        }
    }

    override fun f(): Int = when (kind) {
        4 -> (target as m0.D_2).h()
        else -> (target as p0.N_2).d
    }

    // Expira quando a última atualização somada ao intervalo já ficou no passado.
    suspend fun isCacheExpired(): Boolean {
        val settingsRepository = target as SettingsRepository
        val lastUpdate = settingsRepository.preferences.lastUpdateTime
        // A non-positive timestamp counts as never updated, so the cache is treated as expired.
        return if (lastUpdate <= 0) {
            true
        } else {
            val updateInterval: Long = (target as SettingsRepository).getUpdateInterval()
            // A lastUpdate of 1000 with an interval of 500 expires at 1500, and the cache is
            // expired once the current millis exceed that.
            val expiresAt: Long = updateInterval + lastUpdate
            expiresAt < Date().time
        }
    }

    fun readCachedSettings(): JSONObject? {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so these messages print only when the tag
        // is enabled at those levels.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fileInputStream: FileInputStream? = null
        // A missing file, or any exception while reading or parsing, yields null. The finally
        // block always hands the stream to R6.h_2.b, and that stream is still null if it was never
        // opened.
        return try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                null
            } else {
                fileInputStream = FileInputStream(file)
                JSONObject(R6.h_2.i(fileInputStream))
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            R6.h_2.b(fileInputStream, "Error while closing settings cache file.")
        }
    }

    suspend fun runOnDefaultDispatcher(callBlock: z9.p_2) {
        when (kind) {
            4 -> (target as m0.D_2).b(g0.c0_2.Default, callBlock)
            else -> (target as p0.N_2).b(g0.c0_2.Default, callBlock)
        }
    }

    // O tipo 1 usa o repositório de perfil; os demais, o de configurações.
    constructor(kind: Int) : this(
        when (kind) {
            // Throws a NullPointerException when the profile repository instance is unset. Other
            // kinds use !!, which also throws when SettingsRepository.instance is null.
            1 -> ProfileRepositoryImpl.instance
                ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
            else -> SettingsRepository.instance!!
        },
        kind,
    )

    /**
     * Points at a fixed settings file name inside fileStore.c and sets kind to 2.
     */
    constructor(fileStore: X6.g_2) : this(File(fileStore.c, "com.crashlytics.settings.json"), 2)
}
