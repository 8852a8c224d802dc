/*
 * Declares a wide query surface over element lists, class lists, name lists, keys, items and key
 * parameters. It extends PairMatcher, so any implementation must also compare two class lists. The
 * functions fall into boolean tests on lists and keys, and conversions to resolved types,
 * wrappers, holders, type sources, type forms and type values. The rest give counted and indexed
 * access, with itemAt beside itemCount and parameterAt beside parameterCount.
 */
package app.collections

import app.declarations.Declaration
import app.naming.QualifiedName
import app.typecheck.CheckResult
import app.typecheck.CheckTarget
import app.belvotix.NamedTypeRef
import app.belvotix.ResolvedType
import app.belvotix.TypeForm
import app.belvotix.TypeHolder
import app.belvotix.TypeSource
import app.belvotix.TypeValue
import app.belvotix.TypeWrapper

interface ClassRegistry : PairMatcher {
    fun argumentCount(list: ElementList): Int
    fun isParameterOfKey(parameter: KeyParameter, key: ElementKey): Boolean
    fun toResolvedType(list: ElementList): ResolvedType
    fun toTypeWrapper(list: ElementList): TypeWrapper
    fun isClassListMarked(list: ClassList): Boolean
    fun typeSourceOf(list: ElementList): TypeSource
    fun elementsOfKey(key: ElementKey): Collection<ElementList>
    fun resolveClassList(list: ClassList): ResolvedType
    fun isItemFixed(item: Item): Boolean
    fun resolveTypeList(list: TypeList): ResolvedType
    fun isClassListSingle(list: ClassList): Boolean
    fun isElementListMarked(list: ElementList): Boolean
    fun declarationOf(key: VariableKey): Declaration
    fun itemAt(items: ItemList, index: Int): Item
    fun lowerResolvedType(list: ElementList): ResolvedType
    fun namedTypeRef(name: QualifiedName): NamedTypeRef
    fun bindKey(list: ClassList, key: ElementKey)
    /**
     * Takes an untyped ArrayList, so the element types being merged are not checked at compile
     * time.
     */
    fun mergeTypeValues(values: ArrayList<*>): TypeValue
    fun itemCount(items: ItemList): Int
    fun typeHolderOf(list: ClassList): TypeHolder
    fun checkResultOf(list: ClassList): CheckResult
    fun typeValueOf(list: ElementList): TypeValue
    fun classListTypeSource(list: ClassList): TypeSource
    fun normalize(list: ElementList): ElementList
    /**
     * Gives the NameList view of a class list that keyOf, checkTargetOf, isNameListMarked and the
     * other NameList queries accept.
     */
    fun asNameList(list: ClassList): NameList
    fun isClassListStub(list: ClassList): Boolean
    fun checkTargetOf(list: NameList): CheckTarget
    fun keysEqual(first: ElementKey, second: ElementKey): Boolean
    fun classListItemAt(list: ClassList, index: Int): Item
    fun isKeyFinal(key: ElementKey): Boolean
    fun parameterAt(key: ElementKey, index: Int): KeyParameter
    fun upperResolvedType(list: ElementList): ResolvedType
    fun withoutMarks(list: ClassList): ClassList
    fun isClassListPrimitive(list: ClassList): Boolean
    fun isKeyLocal(key: ElementKey): Boolean
    fun isClassListLiteral(list: ClassList): Boolean
    /**
     * The bounds take only a MemberKeyList, while lowerResolvedType and upperResolvedType accept
     * any ElementList.
     */
    fun lowerBound(list: MemberKeyList): ResolvedType
    fun isKeyNested(key: ElementKey): Boolean
    fun isElementListError(list: ElementList): Boolean
    fun isElementListPlain(list: ElementList): Boolean
    fun isClassListPlain(list: ClassList): Boolean
    fun relatedElements(list: ClassList): Collection<ElementList>
    fun isKeyOpen(key: ElementKey): Boolean
    fun parameterCount(key: ElementKey): Int
    fun isKeyShared(key: ElementKey): Boolean
    fun isElementListNullable(list: ElementList): Boolean
    fun isNameListMarked(list: NameList): Boolean
    fun keyOf(list: NameList): NameListKey
    fun typeFormOf(list: ElementList): TypeForm
    fun elementItemAt(list: ElementList, index: Int): Item
    fun nameListTypeValue(list: NameList): TypeValue
    fun parameterMode(parameter: KeyParameter): ItemMode
    fun isClassListNested(list: ClassList): Boolean
    /**
     * Returns a resolved type, unlike withoutMarks, which keeps the result a ClassList.
     */
    fun withFlag(list: ClassList, flag: Boolean): ResolvedType
    fun isKeyStable(key: ElementKey): Boolean
    fun itemModeOf(item: Item): ItemMode
    fun itemTypeValue(item: Item): TypeValue
    fun isClassListSpecial(list: ClassList): Boolean
    fun isKeyTyped(key: ElementKey): Boolean
    fun upperBound(list: MemberKeyList): ResolvedType
    fun isNameListFlagged(list: NameList): Boolean
    fun itemsOf(list: ClassList): ItemList
}
