/*
 * Holds one PDF page row, looking up its image view once at creation so that binding only has to
 * set the bitmap.
 */
package app.parking.export;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import sg.gov.lanmerel.parking.R;

public final class PdfPageViewHolder
  extends RecyclerView.ViewHolder
{
  public final ImageView imageView;
  
  public PdfPageViewHolder(View paramView)
  {
    super(paramView);
    this.imageView = ((ImageView)paramView.findViewById(R.id.imageview_pdf));
  }
}
