package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseRecyclerBinding;

/**
 * The name PdfRendererFragment gives fragment_pdf_renderer's binding; RecyclerLoadingBinding
 * builds it.
 */
public abstract class FragmentPdfRendererBinding extends BaseRecyclerBinding {
    public FragmentPdfRendererBinding(Object bindingComponent, View root, ProgressBar progressBar,
        RecyclerView recyclerView) {
        super(bindingComponent, root, progressBar, recyclerView);
    }

    public static FragmentPdfRendererBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
