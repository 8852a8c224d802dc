package app.domain

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** An OkHttp callback that hands on the body of a successful answer as text, and null on a failure or an error status (nothing once the call is cancelled). */
class ResponseCallback(private val onResult: (String?) -> Unit) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) onResult(null)
    }

    override fun onResponse(call: Call, response: Response) = response.use {
        onResult(if (it.isSuccessful) it.body?.string() else null)
    }
}
