/*
 * All behaviour hangs on the untyped target field, and the constructor that ran decides what it
 * holds. Each method casts target to the type it needs. As a Retrofit Callback it resumes a
 * Continuation with the call's body or error. As an Observer it shows new text and restarts a
 * delayed post. getViewFloat reads a per-view table of float arrays.
 */
package app.domain

import android.view.View
import androidx.lifecycle.Observer
import app.composite.CompositeProvider
import app.core.ChangeAutoDrivewayStatus
import app.di.DependencyModule
import app.provider.LinkedProvider
import app.provider.ModuleProvider
import app.repository.ProfileRepositoryImpl
import app.scope.ScopedProvider
import app.source.SourceProvider
import java.util.HashMap
import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import t.m_2

/**
 * Передаёт результат [Call] в корутину [target]; также выводит текст сообщения и читает значения свойств View.
 */
class CallbackTextHelper : Callback<Any?>, Observer<Any?> {
    var target: Any? = null
    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Builds a chain of providers, each passed through j6.b_2.a, where every layer receives the
     * earlier ones. The outermost ScopedProvider becomes target.
     */
    constructor(module: DependencyModule) {
        val moduleProvider = ModuleProvider(module, 4)
        val statusProvider = j6.b_2.a(ChangeAutoDrivewayStatus(moduleProvider))
        val linkedProvider = j6.b_2.a(LinkedProvider(moduleProvider, statusProvider))
        val sourceProvider = j6.b_2.a(SourceProvider(moduleProvider))
        val compositeProvider = j6.b_2.a(CompositeProvider(linkedProvider, sourceProvider, moduleProvider))
        target = j6.b_2.a(ScopedProvider(compositeProvider))
    }

    /**
     * Index 5 gives an empty mutable set. Any other index takes the ProfileRepositoryImpl
     * singleton and throws if it has not been set yet.
     */
    constructor(index: Int) {
        when (index) {
            5 -> {
                target = mutableSetOf<Any?>()
            }

            else -> target = ProfileRepositoryImpl.instance
                ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
        }
    }

    constructor()

    /**
     * Transport errors such as I/O failures resume the coroutine with the same Throwable.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        ((target) as Continuation<Any?>).resumeWith(Result.failure(t))
    }

    /**
     * A non-2xx response resumes with HttpException. A 2xx response with a null body resumes with
     * KotlinNullPointerException, naming the interface method read from the request's Invocation
     * tag. Otherwise the body is passed on.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                val request = call.request()
                val method = request.tag(Invocation::class.java)!!.method()
                val e = KotlinNullPointerException(
                    "Response from " +
                            method.declaringClass.name +
                            '.' +
                            method.name +
                            " was null but response body type was declared as non-null"
                )
                ((target) as Continuation<Any?>).resumeWith(Result.failure(e))
            } else {
                ((target) as Continuation<Any?>).resumeWith(Result.success(body))
            }
        } else {
            ((target) as Continuation<Any?>).resumeWith(Result.failure(HttpException(response)))
        }
    }

    /**
     * Возвращает первое значение свойства [property] для [view] или [Float.NaN], если его нет.
     */
    fun getViewFloat(view: View, property: String): Float {
        // Target must map each view to its property arrays. A missing view, missing property, null
        // array or empty array all yield NaN; for example, [1.5f, 2f] yields 1.5f.
        val dataMap = target as HashMap<View, HashMap<String, FloatArray?>>
        if (!dataMap.containsKey(view)) {
            return Float.NaN
        }
        val propertiesMap: HashMap<String, FloatArray?> = dataMap[view] ?: return Float.NaN
        if (!propertiesMap.containsKey(property)) {
            return Float.NaN
        }
        val values: FloatArray? = propertiesMap[property]
        return if (values == null) {
            Float.NaN
        } else if (values.isNotEmpty()) {
            values[0]
        } else {
            Float.NaN
        }
    }

    /**
     * Removing b from a before posting it again restarts the timer, so b runs 2000 ms after the
     * latest text change rather than once per change.
     */
    override fun onChanged(text: Any?) {
        (target as m_2).apply {
            a.removeCallbacks(b)
            g?.text = text as CharSequence?
            a.postDelayed(b, 2000)
        }
    }
}
