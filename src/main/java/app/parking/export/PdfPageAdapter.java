/*
 * Shows a list of page bitmaps in a RecyclerView, one row per bitmap, each row inflated from the
 * item_pdf layout and held by PdfPageViewHolder. Callers replace the list by assigning pages and
 * then notifying the adapter.
 */
package app.parking.export;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import sg.gov.lanmerel.parking.R;

public final class PdfPageAdapter
  extends RecyclerView.Adapter
{
  /**
   * Starts empty, so the view shows zero rows until a caller assigns a list of Bitmap objects.
   */
  public List pages = Collections.emptyList();

  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    PdfPageViewHolder holder = (PdfPageViewHolder)paramViewHolder;
    Bitmap bitmap = (Bitmap)this.pages.get(paramInt);
    holder.imageView.setImageBitmap(bitmap);
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    return new PdfPageViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_pdf, paramViewGroup, false));
  }

  public int getItemCount()
  {
    return this.pages.size();
  }
}
