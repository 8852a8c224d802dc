/*
 * Element key subtype that the registry maps to a Declaration through declarationOf.
 */
package app.collections

interface VariableKey : ElementKey
