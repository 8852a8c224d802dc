package app.domain

/** What the employee searches parking clients by; [query] is the API's name for it. */
enum class SearchType(val query: String) {
    NUMBER("numb"),
    PHONE("phone"),
    NAME("fio"),
    VIN("vin"),
}

/** ClientRepositoryImpl.request takes the search kind under this name. */
typealias ClientSearchRequest = SearchType
