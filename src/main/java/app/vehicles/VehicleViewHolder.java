/*
 * Holds the five views of one item_vehicle_management row, looked up once when the holder is
 * created so that every bind in VehicleListAdapter reuses them without searching the view tree
 * again.
 */
package app.vehicles;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sg.gov.lanmerel.parking.R;

/**
 * 리사이클러 뷰의 각 아이템을 UI에 렌더링하는 데 필요한 모든 View 객체를 소유한다.
 */
public final class VehicleViewHolder
    extends RecyclerView.ViewHolder
{

    public final TextView numberText;

    public final ImageButton deleteButton;

    public final TextView statusText;

    public final TextView logoText;

    public final TextView activeSessionText;

    /**
     * 개체를 생성합니다.
     *
     * @param view view
     */
    public VehicleViewHolder(View view) {
        super(view);
        // Each cast assumes the layout declares that id with that widget type; a missing id leaves
        // the field null, and a different widget type throws ClassCastException here.
        this.numberText = (TextView) view.findViewById(R.id.text_vehicle_number);
        this.logoText = (TextView) view.findViewById(R.id.textview_vehicle_item_logo);
        this.activeSessionText = (TextView) view.findViewById(R.id.text_vehicle_active_parking_session);
        this.statusText = (TextView) view.findViewById(R.id.text_vehicle_registration_status);
        this.deleteButton = (ImageButton) view.findViewById(R.id.imagebutton_delete_vehicle);
    }
}
