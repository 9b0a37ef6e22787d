/*
 * Reacts to observed values in one of three ways, chosen by the mode passed at construction, and
 * acts on the fragment's shared binding, pageBitmaps list and pdfAdapter. Mode 0 takes a Boolean
 * that shows or hides the progress bar. Mode 1 takes PDF bytes, copies them into a file in the
 * app's files directory, renders every page into a bitmap, and hands the bitmaps to the adapter.
 * Any other mode shows a generic error dialog through navigation. Throwables are rethrown
 * unchanged through sneakyThrow, because onChanged cannot declare checked exceptions.
 */
package app.parking.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlin.io.CloseableKt;

import okio.Buffer;
import okio.Okio;
import okio.Sink;

import sg.gov.lanmerel.parking.R;
import sg.gov.lanmerel.parking.ui.generic.HdbDialogFragment;
import sg.gov.lanmerel.parking.ui.main.history.parkingSessions.exportSessions.PdfRendererFragment;

public final class PdfRenderObserver
  implements Observer
{
  /**
   * Fixed for the life of the observer, so a separate instance is needed for each kind of value
   * observed.
   */
  public final int mode;
  public final PdfRendererFragment fragment;
  
  public PdfRenderObserver(PdfRendererFragment paramPdfRendererFragment, int paramInt)
  {
    this.mode = paramInt;
    this.fragment = paramPdfRendererFragment;
  }
  
  public final void onChanged(Object paramObject)
  {
    try
    {
      PdfRendererFragment fragment = this.fragment;
      switch (this.mode)
      {
      case 0:
      {
        // Loading state: show or hide the progress bar
        Boolean visible = (Boolean)paramObject;
        // The values 0 and 8 are View.VISIBLE and View.GONE.
        fragment.binding.progressBar.setVisibility(visible.booleanValue() ? 0 : 8);
        return;
      }
      case 1:
      {
        // PDF data: write it to a file, then render every page to a bitmap
        Buffer source = new Buffer().write((byte[])paramObject);
        fragment.binding.progressBar.setVisibility(0);
        Context context = fragment.getContext();
        // With no context the parent is null, and File then treats the name as a path on its own,
        // relative to the process working directory.
        File outputFile = new File(context != null ? context.getFilesDir() : null, PdfRendererFragment.PDF_FILE_NAME);
        outputFile.createNewFile();
        // Passing false truncates the file, so bytes from an earlier PDF never remain after the
        // new content.
        FileOutputStream outputStream = new FileOutputStream(outputFile, false);
        Sink sink = Okio.sink(outputStream);
        try
        {
          Buffer chunk = new Buffer();
          while (true)
          {
            // Each pass moves at most 8192 bytes, and read returns -1 once the source is drained;
            // for example, 20000 bytes are copied as 8192, 8192 and 3616.
            long count = source.read(chunk, 8192L);
            if (count == -1L) {
              break;
            }
            sink.write(chunk, count);
            sink.flush();
          }
          sink.close();
        }
        catch (Throwable e)
        {
          // closeFinally closes the sink and attaches any failure from that close to e as a
          // suppressed exception, so e is the one rethrown.
          CloseableKt.closeFinally(sink, e);
          throw e;
        }
        CloseableKt.closeFinally(sink, null);

        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY, which is enough because PdfRenderer
        // only reads the file.
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(outputFile, 268435456);
        int densityDpi = fragment.getResources().getDisplayMetrics().densityDpi;
        PdfRenderer renderer = null;
        PdfRenderer.Page page = null;
        try
        {
          renderer = new PdfRenderer(descriptor);
          int pageCount = renderer.getPageCount();
          ArrayList pages = fragment.pageBitmaps;
          // A new PDF replaces the pages of an earlier one.
          pages.clear();
          // Each page gets a new bitmap, and integer division drops the fraction; at densityDpi
          // 440 the bitmap is 440*210/72 = 1283 by 440*297/72 = 1815 pixels.
          for (int i = 0; i < pageCount; i++)
          {
            // A4 proportions (210 x 297) scaled by the screen density
            Bitmap bitmap = Bitmap.createBitmap(densityDpi * 210 / 72, densityDpi * 297 / 72, Bitmap.Config.ARGB_8888);
            page = renderer.openPage(i);
            // With a null clip and a null transform, the page is scaled to fill the whole bitmap;
            // mode 1 is RENDER_MODE_FOR_DISPLAY.
            page.render(bitmap, null, null, 1);
            pages.add(bitmap);
            // PdfRenderer allows only one open page at a time, so each page is closed before the
            // next one opens, and page is nulled so the catch does not close it a second time.
            page.close();
            page = null;
          }
          PdfPageAdapter pdfPageAdapter = fragment.pdfAdapter;
          // The adapter is given the same list object the fragment holds, so later changes to
          // pageBitmaps also change what the adapter shows.
          pdfPageAdapter.pages = pages;
          pdfPageAdapter.notifyDataSetChanged();
          fragment.pdfAdapter.notifyItemRangeChanged(0, pages.size());
          renderer.close();
          renderer = null;
          descriptor.close();
          // On success the file remains until the process exits, whereas the catch deletes it at
          // once.
          outputFile.deleteOnExit();
        }
        catch (Exception exception)
        {
          // Rendering failures are logged and swallowed, leaving whatever pages were added before
          // the failure. Failures while writing the file are not caught here; they leave through
          // the outer catch before the progress bar is hidden.
          exception.printStackTrace();
          if (page != null) {
            page.close();
          }
          if (renderer != null) {
            renderer.close();
          }
          descriptor.close();
          outputFile.delete();
        }
        fragment.binding.progressBar.setVisibility(8);
        return;
      }
      default:
      {
        // Error: show the generic error dialog
        Bundle bundle = HdbDialogFragment.buildBundle(fragment.getResources(), fragment.getString(R.string.error_generic_title), fragment.getString(R.string.error_pdf_handling_body));
        // Opens the dialog destination, passing the title and body bundle built above.
        NavHostFragment.findNavController(fragment).navigate(R.id.dest_dialog, bundle);
        return;
      }
      }
    }
    catch (Throwable thrown)
    {
      // sneakyThrow never returns; the throw keyword only tells the compiler that this path ends.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions unchanged without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the original throwable object is thrown as it is,
    // whether checked or not.
    throw (T)thrown;
  }
}
