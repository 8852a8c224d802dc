/*
 * Where the splash flow sends the fragment next; ReturnToMain can also switch promotions off.
 */
package ui.splash

sealed interface Destination
{
	object Authorization : Destination

	object Main : Destination

	object Exit : Destination

	data class ReturnToMain(val showPromotions: Boolean = true) : Destination
}
