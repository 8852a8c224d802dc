/*
 * Subclassing Gson's TypeToken keeps List<Employee> available for generic deserialization.
 */
package app.repository

import app.model.Employee

class ListTypeToken : com.google.gson.reflect.TypeToken<List<Employee>>()
