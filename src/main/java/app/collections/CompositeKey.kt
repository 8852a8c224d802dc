/*
 * Subtype of ElementKey that declares no members of its own.
 */
package app.collections

interface CompositeKey : ElementKey
