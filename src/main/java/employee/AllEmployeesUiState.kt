package employee

/** The list's files name its state so. */
internal typealias AllEmployeesUiState = AllEmployeesUIState
