package app.inventory4

// Поиск инвентаризации
data class SearchInventory(
    val text: String
)
