/*
 * Shows each entry of vehicleNumbers as one row: onCreateViewHolder inflates item_vehicle_review,
 * the ViewHolder finds its number text once, and onBindViewHolder fills it from the entry at that
 * position.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sg.gov.lanmerel.parking.R

/**
 * The vehicle numbers on the review screen, one row (item_vehicle_review) each.
 */
class VehicleListAdapter(private val vehicleNumbers: List<*>) : RecyclerView.Adapter<VehicleListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val numberText = view.findViewById<TextView>(R.id.textview_vehicle_number)!!
    }

    /**
     * False for attachToRoot, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle_review, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each entry must be a String; any other value fails this cast.
        holder.numberText.text = vehicleNumbers[position] as String
    }

    override fun getItemCount(): Int = vehicleNumbers.size
}
