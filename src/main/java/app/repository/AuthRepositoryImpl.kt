package app.repository

/** The login repository goes by this name in the use cases and screens. */
internal typealias AuthRepositoryImpl = AuthRepository
