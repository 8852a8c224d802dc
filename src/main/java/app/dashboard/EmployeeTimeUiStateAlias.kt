package app.dashboard

/** The workday's files name its state so. */
typealias EmployeeTimeUiState = EmployeeTimeUIState
