package catalog

/**
 * Either side may be null; FilterRow then lets the other fill the row.
 */
data class CatalogFilterRowModel<T, V>(val left: DropDown?, val right: DropDown?)

/** A row of the settings screen: one or two dropdowns. */
typealias FilterRowModel = CatalogFilterRowModel<Any, Any>
