/*
 * Supplies the tour's pager with one inflated view per page, filled from that page's icon, title
 * and description resource ids. Each page's root view is both added to the container and returned
 * as its key, which isViewFromObject and destroyItem depend on.
 */
package com.velvira.ANWBWegenwacht.modules.onboarding.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewpager.widget.PagerAdapter
import com.velvira.ANWBWegenwacht.databinding.OnboardingTourItemBinding

class OnboardingTourAdapter(val context: Context, private val pages: List<OnboardingTourPage>) :
    PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so the explicit addView below adds it exactly once.
        val binding = OnboardingTourItemBinding.inflate(inflater, container, false)

        binding.onboardingTourItemIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                pages[position].icon
            )
        )
        binding.onboardingTourItemTitle.text = context.getString(pages[position].title)
        binding.onboardingTourItemDesc.text = context.getString(pages[position].description)

        container.addView(binding.root)

        return binding.root
    }

    /**
     * The cast holds because instantiateItem returns the root View itself as the key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
