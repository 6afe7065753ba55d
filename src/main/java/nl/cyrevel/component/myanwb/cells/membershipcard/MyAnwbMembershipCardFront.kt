/*
 * Shows the front of a membership card as a LinearLayout filled from one inflated layout. Each
 * property wraps a child view that is looked up by id on every get and set. The views hold all the
 * state, so the class keeps no fields of its own. The setters for the number, the membership type
 * image and the bike sticker change or hide things as they write. A getter therefore returns what
 * is on screen, not necessarily what was passed in.
 */
package nl.cyrevel.component.myanwb.cells.membershipcard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import common.core.util.text.formatting.MembershipNumberFormatter
import java.util.Calendar
import nl.cyrevel.libs.R

class MyAnwbMembershipCardFront @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

  init {
    // Attaching the layout to this view has to come first, because every property finds its child
    // view by id and would find nothing before this.
    LayoutInflater.from(context).inflate(R.layout.my_anwb_membership_card_front, this)
  }

  enum class MembershipKind {
    HOOFDLID,
    JONGERENPAS,
    PARTNERLID,
    PARTNERPAS,
    EXPLORER,
    GEEN_LID
  }

  enum class CardLevel {
    BLAUW,
    BRONS,
    ZILVER,
    GOUD,
    PLATINA
  }

  var name: CharSequence
    get() = findViewById<TextView>(R.id.my_anwb_membership_card_name).text
    set(value) {
      findViewById<TextView>(R.id.my_anwb_membership_card_name).text = value
    }

  var membershipNumber: CharSequence
    get() = findViewById<TextView>(R.id.my_anwb_membership_card_number).text
    set(value) {
      // The getter returns this formatted text, so reading the number back may not equal the raw
      // value that was set.
      findViewById<TextView>(R.id.my_anwb_membership_card_number).text = MembershipNumberFormatter.format(value)
    }

  var expirationDate: CharSequence?
    get() = findViewById<TextView>(R.id.my_anwb_membership_card_valid_date).text
    set(value) {
      findViewById<TextView>(R.id.my_anwb_membership_card_valid_date).text = value
    }

  var memberSinceYear: CharSequence
    get() = findViewById<TextView>(R.id.my_anwb_membership_card_member_since).text
    set(value) {
      findViewById<TextView>(R.id.my_anwb_membership_card_member_since).text = value
    }

  var cardType: Drawable
    get() = findViewById<ImageView>(R.id.my_anwb_membership_card_card_type).drawable
    set(cardType) {
      findViewById<ImageView>(R.id.my_anwb_membership_card_card_type).setImageDrawable(cardType)
    }

  var membershipType: Drawable?
    get() = findViewById<ImageView>(R.id.my_anwb_membership_card_type).drawable
    set(membershipType) {
      // A null drawable only hides the image with GONE, so it takes no space. The old drawable
      // stays in the view, and the getter still returns it while it is hidden.
      if (membershipType != null) {
        findViewById<ImageView>(R.id.my_anwb_membership_card_type).setImageDrawable(membershipType)
        findViewById<ImageView>(R.id.my_anwb_membership_card_type).visibility = View.VISIBLE
      }
      else {
        findViewById<ImageView>(R.id.my_anwb_membership_card_type).visibility = View.GONE
      }
    }

  var showBikeSticker: Boolean
    get() = findViewById<ImageView>(R.id.my_anwb_pass_sticker).visibility == View.VISIBLE
    set(visible) {
      // The sticker image's visibility is the only state here, and the getter reports true only
      // when it is VISIBLE.
      if (visible) {
        findViewById<ImageView>(R.id.my_anwb_pass_sticker).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.my_anwb_bike_pass))
        // The sticker text is the current year from the device clock in the default time zone. It
        // is fixed when this setter runs and does not change later, for example at a year change.
        findViewById<TextView>(R.id.my_anwb_pass_sticker_text).text = Calendar.getInstance().get(Calendar.YEAR).toString()
        findViewById<ImageView>(R.id.my_anwb_pass_sticker).visibility = View.VISIBLE
      }
      else {
        // Hiding clears the text but leaves the text view's own visibility untouched.
        findViewById<ImageView>(R.id.my_anwb_pass_sticker).visibility = View.GONE
        findViewById<TextView>(R.id.my_anwb_pass_sticker_text).text = ""
      }
    }
}
