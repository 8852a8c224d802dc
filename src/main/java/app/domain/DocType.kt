package app.domain

/** The kind of document to pay: a service work order or a parking contract. */
enum class DocType { SERVICE, PARKING }

/** Other names the payment code gives the same kind. */
typealias ServiceType = DocType
typealias DocumentType = DocType
