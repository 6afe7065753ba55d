package com.velvira.ANWBWegenwacht.modules.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.myaccount.AccountDestination
import app.myaccount.drawMyAccountNavHost
import app.theme.AppTheme
import com.velvira.ANWBWegenwacht.R

class AccountFragment : Fragment() {

    companion object {
        /**
         * Bundle key under which the navigation controller state is saved and restored.
         */
        const val composeNavControllerKey = "composeNavController"
    }

    private lateinit var composeNavController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true)

        composeNavController = NavHostController(requireContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())

            // savedInstanceState is null on first creation, so null is passed then.
            restoreState(savedInstanceState?.getBundle(composeNavControllerKey))

            // The title is the My ANWB string only when the destination matches
            // AccountDestination.AccountMainDestination.route; any other destination gets an empty title.
            addOnDestinationChangedListener { _, destination, _ ->
                val titleResource = if (destination.route == AccountDestination.AccountMainDestination.route) R.string.my_anwb else null
                (requireActivity() as AppCompatActivity).supportActionBar?.run {
                    val title = if (titleResource != null) getString(titleResource) else ""
                    setTitle(title)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                WegenwachtMyAnwbPage(composeNavController)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For home, the result of composeNavController.navigateUp() is returned and super is skipped.
        return if (item.itemId == android.R.id.home) composeNavController.navigateUp()
        else super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under composeNavControllerKey so onCreate can restore it.
        outState.putBundle(composeNavControllerKey, composeNavController.saveState())
        super.onSaveInstanceState(outState)
    }
}

@Composable
fun WegenwachtMyAnwbPage(
    navController: NavHostController
) {
    // Light theme is forced; the app adds no content of its own to the pages, no destinations and
    // no screen names, and the Activity's toolbar stands in for the page's top bar.
    AppTheme(darkTheme = false) {
        drawMyAccountNavHost(
            loggedInContent = {},
            notLoggedInContent = {},
            notLoggedInHeaderContent = {},
            appSpecificProductsAndServices = {},
            appSpecificSettings = {},
            appSpecificHelpAndFeedback = {},
            navController = navController,
            appNavGraph = {},
            trackableDestinationMapper = { null },
            showTopBar = false
        )
    }
}
