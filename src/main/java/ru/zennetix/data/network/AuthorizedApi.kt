package ru.zennetix.data.network

/** The main JSON API's Retrofit service goes by these names too; all are BackendApi. */
typealias AuthorizedApi = BackendApi
typealias ZennetixApi = BackendApi
