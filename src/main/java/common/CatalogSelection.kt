package common

import model.NavigatorItem

/** A catalog choice handed to AppNavigator.openCatalogSelection; see model.NavigatorItem. */
class CatalogSelection : NavigatorItem()
