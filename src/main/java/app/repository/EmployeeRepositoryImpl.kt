package app.repository

/** The staff view models import the staff repository under this name. */
typealias EmployeeRepositoryImpl = repository.EmployeeRepositoryImpl
