/*
 * Makes a span of text act as an email link. A click opens a chooser for a send intent addressed
 * to one recipient, adding the subject and body only when they are not empty. The link text is
 * drawn in the hdb_blue colour with no underline.
 */
package app.ui.nav;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import sg.gov.lanmerel.parking.R;

public final class EmailLinkSpan extends ClickableSpan
{
  public final String email;
  public final String subject;
  public final String body;
  public final Context context;

  public EmailLinkSpan(String paramString1, String paramString2, String paramString3, Context paramContext)
  {
    this.email = paramString1;
    this.subject = paramString2;
    this.body = paramString3;
    this.context = paramContext;
  }
  
  public void onClick(View paramView)
  {
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("plain/text");
    intent.putExtra("android.intent.extra.EMAIL", new String[] { this.email });
    String str = this.subject;
    // A null or empty subject is left out entirely rather than sent as an empty extra; the body
    // below follows the same rule.
    if ((str != null) && (str.length() != 0)) {
      intent.putExtra("android.intent.extra.SUBJECT", str);
    }
    str = this.body;
    if ((str != null) && (str.length() != 0)) {
      intent.putExtra("android.intent.extra.TEXT", str);
    }
    // The chooser is given an empty title, so the system decides what heading to show.
    Intent chooser = Intent.createChooser(intent, "");
    ContextCompat.startActivity(this.context, chooser, null);
  }

  public void updateDrawState(TextPaint paramTextPaint)
  {
    // The parent sets the default link colour and underline first, and the two lines after it then
    // override both.
    super.updateDrawState(paramTextPaint);
    paramTextPaint.setColor(ContextCompat.getColor(this.context, R.color.hdb_blue));
    paramTextPaint.setUnderlineText(false);
  }
}
