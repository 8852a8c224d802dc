/*
 * Class list subtype that the registry resolves through resolveTypeList.
 */
package app.collections

interface TypeList : ClassList
