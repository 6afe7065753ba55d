/*
 * Shows a list of library license names, and opens a license page in a browser when a name is
 * tapped. Names and URLs live in one SortedMap, so the list appears in key order. onCreate sets
 * the content view, configures the RecyclerView and fills the adapter with a header cell plus one
 * ItemCell per key. A tap passes the name back to onClick, which looks up its URL and hands it to
 * BrowserUtils. The toolbar is configured later, in onPostCreate.
 */
package com.velvira.ANWBWegenwacht.modules.about.licenses

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import browser.BrowserUtils
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.databinding.ActivityLicenseOverviewBinding
import com.velvira.ANWBWegenwacht.modules.about.licenses.adapter.BasicRecyclerAdapter
import com.velvira.ANWBWegenwacht.modules.about.licenses.adapter.ViewItem
import com.velvira.ANWBWegenwacht.modules.about.licenses.adapter.cells.HeaderCell
import com.velvira.ANWBWegenwacht.modules.about.licenses.adapter.cells.ItemCell
import java.util.SortedMap

@SuppressWarnings("magicnumber")
class LicenseOverviewActivity : AppCompatActivity() {

    /**
     * Lazy without synchronisation, so this must be touched only from the main thread; its first
     * access is in onCreate, which is where inflation happens.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLicenseOverviewBinding.inflate(layoutInflater)
    }

    private val basicAdapter by lazy { BasicRecyclerAdapter() }

    /**
     * Keys serve both as display text and as the lookup key in onClick, so renaming one changes
     * both. String ordering is case-sensitive, so uppercase initials sort before lowercase ones.
     */
    private val licenses: SortedMap<String, String> = sortedMapOf(
        "Apache Commons Lang" to "https://github.com/apache/commons-lang/blob/master/LICENSE.txt",
        "ElriFen" to "https://www.elrifen.com/elrifen-terms-and-conditions/",
        "Butterknife" to "https://github.com/JakeWharton/butterknife/blob/master/LICENSE.txt",
        "CircleIndicator" to "https://github.com/ongakuer/CircleIndicator/blob/master/LICENSE",
        "Facebook Conceal" to "https://github.com/facebook/conceal/blob/master/LICENSE",
        "Fastlane Screengrab" to "https://github.com/fastlane/fastlane/blob/master/LICENSE",
        "Firebase" to "https://github.com/firebase/firebase-android-sdk/blob/master/LICENSE",
        "Firebase Crashlytics" to "https://firebase.google.com/terms/crashlytics",
        "Gson" to "https://github.com/google/gson/blob/master/LICENSE",
        "Guava" to "https://github.com/google/guava",
        "Joda-Time" to "https://github.com/JodaOrg/joda-time/blob/master/LICENSE.txt",
        "Mockito" to "https://github.com/mockito/mockito/blob/release/2.x/LICENSE",
        "Notificare" to "https://notificare.com/terms/",
        "Joda Time" to "https://github.com/JodaOrg/joda-time/blob/master/LICENSE.txt",
        "OkHttp" to "https://github.com/square/okhttp/blob/master/LICENSE.txt",
        "Retrofit" to "https://github.com/square/retrofit/blob/master/LICENSE.txt",
        "RxAndroid" to "https://github.com/ReactiveX/RxAndroid/blob/2.x/LICENSE",
        "RxJava" to "https://github.com/ReactiveX/RxJava/blob/2.x/LICENSE",
        "RxRelay" to "https://github.com/JakeWharton/RxRelay/blob/master/LICENSE.txt"
    )

    private fun initLicensesListView() {
        val layoutManager = LinearLayoutManager(this)
        val itemDecorator = DividerItemDecoration(this, layoutManager.orientation)
        // If the drawable cannot be found, the decoration keeps its default divider.
        ContextCompat.getDrawable(this, R.drawable.divider_light_blue)?.let(itemDecorator::setDrawable)
        binding.licensesRv.run {
            // Tells the RecyclerView that adapter changes do not alter its own size, which lets it
            // skip relayout.
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            addItemDecoration(itemDecorator)
            adapter = basicAdapter
        }
    }

    /**
     * The header is added first, so position 0 is the header and each license sits one position
     * later; 19 keys give 20 view items.
     */
    private fun setDataToListView(list: SortedMap<String, String>, onClick: (String) -> Unit) {
        val mListItems = mutableListOf<ViewItem>()
        mListItems.add(HeaderCell())
        mListItems.addAll(list.keys.map { license -> ItemCell(license, onClick) })
        basicAdapter.replaceItems(mListItems)
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_icon)
        }
        binding.toolbar.run {
            title = getString(R.string.licenses_page_title)
            // Toolbar navigation behaves like the system back action.
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * A name missing from the map is ignored rather than opening an empty URL.
     */
    private val onClick: (String) -> Unit = { licenseName ->
        licenses[licenseName]?.let {
            BrowserUtils.openUrl(this, it)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initLicensesListView()
        setDataToListView(licenses, onClick)
    }

    /**
     * Runs after onCreate has set the content view, so the binding's toolbar already exists when
     * it is installed as the action bar.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setUpToolbar()
    }
}
