/*
 * Class list subtype queried by the registry's keyOf and checkTargetOf.
 */
package app.collections

interface NameList : ClassList
