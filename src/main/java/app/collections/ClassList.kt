/*
 * Subtype of ElementList that declares no members of its own.
 */
package app.collections

interface ClassList : ElementList
