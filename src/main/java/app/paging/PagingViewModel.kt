package app.paging

/** PagingController under the name the promotion list extends. */
typealias PagingViewModel<T, V> = PagingController<T, V>
