package network

/** A request in flight that a later one cancels (the e-document card's colleague search): Retrofit's call. */
typealias ValueHolder<T> = retrofit2.Call<T>
