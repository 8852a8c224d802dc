package app.repository

/** The repositories' coroutine error handler, as AuthRepository names it: the first commit's [BarrierViewModel]. */
typealias CoroutineErrorLogger = BarrierViewModel
