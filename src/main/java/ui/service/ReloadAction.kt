/*
 * Invoking this pops the top destination off the bound controller's back stack.
 */
package ui.service

import androidx.navigation.NavHostController

internal class ReloadAction(
    private val boundReceiver: NavHostController

) : () -> Unit by boundReceiver::popBackStack
