package com.velvira.ANWBWegenwacht.modules.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import com.velvira.ANWBWegenwacht.R
import q3.d_2
import q3.f_2
import screens.AccountScreen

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
            F().addNavigator(d_2())
            F().addNavigator(f_2())

            // savedInstanceState is null on first creation, so null is passed then.
            restoreState(savedInstanceState?.getBundle(composeNavControllerKey))

            // The title is the My ANWB string only when the destination matches
            // AccountScreen.MyAnwb.route; any other destination gets an empty title.
            addOnDestinationChangedListener { _, destination, _ ->
                val titleResource = if (destination.N() == AccountScreen.MyAnwb.route) R.string.my_anwb else null
                (requireActivity() as AppCompatActivity).supportActionBar?.run {
                    val title = if (titleResource != null) getString(titleResource) else ""
                    A(title)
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
        // For home, the result of composeNavController.R() is returned and super is skipped.
        return if (item.itemId == android.R.id.home) composeNavController.R()
        else super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under composeNavControllerKey so onCreate can restore it.
        outState.putBundle(composeNavControllerKey, composeNavController.e0())
        super.onSaveInstanceState(outState)
    }
}
