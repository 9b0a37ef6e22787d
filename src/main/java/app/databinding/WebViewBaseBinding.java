/*
 * Holds a single WebView for subclasses, with no observable slots.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {

  public final WebView webView;

  public WebViewBaseBinding(Object _bindingComponent, View _root,
      WebView webView) {
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }
}
