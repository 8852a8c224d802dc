package app.repository

import app.model.Employee

/**
 * Subclassing fixes List<Employee> as the type argument of the supertype.
 */
class ListTypeToken : C7.a_2<List<Employee>>()
