/*
 * Tab targets carry an icon and a title, while cabinet targets always use one fixed title.
 */
package app.ui3

sealed class NavigationTarget(val title: String) {
    class TabTarget(val icon: Int, title: String) : NavigationTarget(title)
    class CabinetTarget(val cabinetName: String?) : NavigationTarget("Кабинет")
}
