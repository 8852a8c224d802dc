/*
 * Element list subtype accepted by the registry's lowerBound and upperBound.
 */
package app.collections

interface MemberKeyList : ElementList
