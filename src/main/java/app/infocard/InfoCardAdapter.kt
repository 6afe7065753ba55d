/*
 * Feeds a list of InfoCardView.ViewModel items into a RecyclerView, creating one InfoCardView per
 * holder and binding the model at each position. Clicks on the card or on its checkmark list
 * report the item's value, not its adapter position, through positionClickListener. Clicks on the
 * more-info button pass the bound model's extraInformation to infoClickListener, and only when it
 * is non-null. Assigning items triggers a full refresh.
 */
package app.infocard

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class InfoCardAdapter(
    infoCardItems: List<InfoCardView.ViewModel>,
) : RecyclerView.Adapter<InfoCardAdapter.InfoCardViewHolder>() {

    var items: List<InfoCardView.ViewModel> = infoCardItems
        set(value) {
            field = value
            // Without this notify call the list would keep showing the old rows; no diff is
            // computed, so every row is rebound.
            notifyDataSetChanged()
        }

    /**
     * The default no-op lambdas let clicks arrive before any listener is assigned.
     */
    var positionClickListener: (Int) -> Unit = {}

    var infoClickListener: (InfoView.ViewModel) -> Unit = {}

    class InfoCardViewHolder(private val parent: InfoCardAdapter, val infoCard: InfoCardView) : RecyclerView.ViewHolder(infoCard)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: InfoCardViewHolder, position: Int) {
        holder.infoCard.moreInfoButton.setOnClickListener { v ->
            onMoreInfoClick(holder, this, v)
        }

        // The position is captured when the row is bound; these listeners are set again on every
        // bind.
        holder.infoCard.infoCardCheckmarkList.setOnClickListener { v ->
            onCheckmarkClick(this, position, v)
        }

        holder.infoCard.setOnClickListener { v ->
            onCardClick(this, position, v)
        }

        holder.infoCard.data = items[position]
    }

    private fun onMoreInfoClick(
        holder: InfoCardViewHolder,
        adapter: InfoCardAdapter,
        view: View
    ) {
        // The model is read from the view at click time, so it reflects the last bind of this
        // holder.
        holder.infoCard.data.extraInformation?.let { adapter.infoClickListener(it) }
    }

    private fun onCheckmarkClick(
        adapter: InfoCardAdapter,
        position: Int,
        view: View
    ) {
        // The value field is reported, not the index: an item with value 7 at position 0 sends 7.
        adapter.positionClickListener(adapter.items[position].value)
    }

    private fun onCardClick(
        adapter: InfoCardAdapter,
        position: Int,
        view: View
    ) {
        adapter.positionClickListener(adapter.items[position].value)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InfoCardViewHolder {
        val context = parent.context
        val infoCardView = InfoCardView(context)
        return InfoCardViewHolder(this, infoCardView)
    }
}
