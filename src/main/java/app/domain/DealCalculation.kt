package app.domain

/**
 * A deal calculation (the deal calculator's card): built by DealCalculatorRepositoryImpl from the
 * api/v1/calculate/zhok answer, read by OrderMapper and the approval and comment view models.
 */
data class DealCalculation(
    val id: String,
    val number: String,
    val date: String?,
    val status: DealStatus,
    val author: Person,
    val director: Person?,
    val location: String?,
    val auto: Auto,
    val jokRate: Double?,
    val currentMileage: Double?,
    val serviceState: Double?,
    val serviceCode: Int?,
    val blocks: List<Block>,
    val canEdit: Boolean,
) {
    /** [code] is the list's filter value, the same number the answer's status carries. */
    enum class DealStatus(val code: Int) { ON_APPROVING(1), APPROVED(2), REJECTED(3) }

    data class Person(val name: String, val icon: String?, val professionLabel: String?, val comment: String?)

    data class Auto(val model: String, val brand: String, val vin: String)

    data class Item(val label: String, val value: String, val color: String)

    data class Block(val items: List<Item>)
}
