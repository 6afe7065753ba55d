/*
 * Hosts the onboarding tour as a ViewPager of pages and hands every user event and result to an
 * OnboardingTourMVP presenter, which answers by calling back the View methods to toggle buttons
 * and navigate. onCreate builds the presenter from the application repository, analytics and an
 * intent login flag, then wires click listeners and the pager; both call into the presenter, so it
 * must exist first. Button clicks, page selections, onResume, the phone-number result and the
 * location-permission callback all flow to the presenter.
 */
package com.velvira.ANWBWegenwacht.modules.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.databinding.ActivityOnboardingTourBinding
import com.velvira.ANWBWegenwacht.modules.home.HomeActivity
import com.velvira.ANWBWegenwacht.modules.onboarding.helpers.ActionButtonStyle
import com.velvira.ANWBWegenwacht.modules.onboarding.helpers.OnboardingTourAdapter
import com.velvira.ANWBWegenwacht.modules.onboarding.helpers.OnboardingTourPage
import com.velvira.ANWBWegenwacht.modules.onboarding.phonenumber.PhoneNumberInputActivity
import com.velvira.ANWBWegenwacht.modules.userlocationpermission.requestUserLocationPermission

class OnboardingTourActivity : AppCompatActivity(), OnboardingTourMVP.View {
    /**
     * Inflated on first access, which is setContentView in onCreate on the main thread, so no
     * locking is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityOnboardingTourBinding.inflate(layoutInflater) }
    /**
     * Read from the application singleton at construction; the same instance is passed to the
     * presenter and used for login.
     */
    val repository = WWApplication.applicationManager.repository

    // Presenter
    private lateinit var presenter: OnboardingTourMVP.Presenter

    // Activity Result Launcher
    private var tourLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.resultCode
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val analytics = WWApplication.applicationManager.analytics
        // Defaults to false when the extra is absent.
        val isLoggedIn = intent.getBooleanExtra(IS_LOGGED_IN_KEY, false)

        presenter = OnboardingTourPresenter(this, repository, analytics, isLoggedIn)
        // onStart runs before pages is read for the pager below.
        presenter.onStart()

        setClickListeners()
        initTourViewPager(presenter.pages)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    // region MVP View Implementation
    override fun hideSkipButton() {
        binding.onboardingTourSkipButton.visibility = View.INVISIBLE
    }

    override fun navigateToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Login result returns through tourLauncher, which is registered as a field initializer
     * because registration must happen before the activity starts.
     */
    override fun navigateToLogin() = repository.logIn(this, tourLauncher)

    override fun navigateToNextPage() {
        val currentItem = binding.onboardingViewPager.currentItem
        // Null when no adapter is set, which sends the user home.
        val count = binding.onboardingViewPager.adapter?.count

        // With 4 pages, currentItem 2 advances to 3; currentItem 3 fails 3 < 3 and goes home
        // instead.
        if (count != null && currentItem < count - 1) {
            binding.onboardingViewPager.currentItem = currentItem + 1
        } else navigateToHome()
    }

    override fun navigateToPhoneNumberInput() {
        // Request code lets onActivityResult recognise this result.
        startActivityForResult(
            Intent(this, PhoneNumberInputActivity::class.java),
            PHONE_NUMBER_INPUT_ACTIVITY
        )
        // Plays the slide-up animation for the incoming screen while this one stays put.
        overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_stay)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter is told for any resultCode, including a cancel.
        if (requestCode == PHONE_NUMBER_INPUT_ACTIVITY) {
            presenter.onPhoneNumberResult()
        }
    }

    override fun requestLocationPermission() {
        // The presenter is notified through the callback passed to requestUserLocationPermission.
        requestUserLocationPermission {
            presenter.onLocationPermissionRequested()
        }
    }

    override fun setActionButtonStyle(style: ActionButtonStyle) {
        // Only one of the two buttons is visible at a time; both share the same text and click
        // handler, so switching style keeps behaviour.
        if (style == ActionButtonStyle.ACTION) {
            binding.onboardingTourNextButtonCta.visibility = View.VISIBLE
            binding.onboardingTourNextButton.visibility = View.GONE
        } else {
            binding.onboardingTourNextButtonCta.visibility = View.GONE
            binding.onboardingTourNextButton.visibility = View.VISIBLE
        }
    }

    override fun setActionButtonText(text: Int) {
        // Both buttons get the text so the hidden one is correct when the style flips.
        binding.onboardingTourNextButton.text = getString(text)
        binding.onboardingTourNextButtonCta.text = getString(text)
    }

    override fun setSkipButtonText(stringId: Int) {
        binding.onboardingTourSkipButton.text = getString(stringId)
    }

    override fun showSkipButton() {
        binding.onboardingTourSkipButton.visibility = View.VISIBLE
    }
    // endregion

    // region Private Methods
    private fun initTourViewPager(pages: List<OnboardingTourPage>) {
        binding.onboardingViewPager.adapter = OnboardingTourAdapter(this, pages)
        binding.onboardingViewPagerIndicator.setViewPager(binding.onboardingViewPager)
        binding.onboardingViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            // Maps the pager position to the same list the adapter was built from, so indexes
            // match.
            override fun onPageSelected(position: Int) {
                presenter.onPageSelected(pages[position])
            }
        })
        // The listener does not fire for the initial page, so it is reported here; getOrNull skips
        // an empty page list.
        pages.getOrNull(binding.onboardingViewPager.currentItem)?.let { presenter.onPageSelected(it) }
    }

    private fun setClickListeners() {
        binding.onboardingTourNextButton.setOnClickListener {
            presenter.onActionButtonClicked()
        }
        binding.onboardingTourNextButtonCta.setOnClickListener {
            presenter.onActionButtonClicked()
        }
        binding.onboardingTourSkipButton.setOnClickListener {
            presenter.onSkipButtonClicked()
        }
    }
    // endregion

    companion object {
        /**
         * Matched in onActivityResult to route the phone-number result.
         */
        const val PHONE_NUMBER_INPUT_ACTIVITY = 1
        /**
         * Intent extra read in onCreate to pass the login state to the presenter.
         */
        const val IS_LOGGED_IN_KEY = "IS_LOGGED_IN"
    }
}
