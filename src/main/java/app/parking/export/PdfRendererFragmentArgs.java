/*
 * Carries the sessions string array passed to the PDF screen through a navigation Bundle, and
 * gives the arguments value equality and hashing based on the array's contents.
 */
package app.parking.export;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Arrays;

import common.CommonUtils;

public final class PdfRendererFragmentArgs
  implements NavArgs
{
  public final String[] sessions;
  
  public PdfRendererFragmentArgs(String[] paramArrayOfString)
  {
    this.sessions = paramArrayOfString;
  }
  
  public static final PdfRendererFragmentArgs fromBundle(Bundle paramBundle)
  {
    // The class loader is set before anything is read from the bundle, so that unparcelling can
    // resolve classes.
    paramBundle.setClassLoader(PdfRendererFragmentArgs.class.getClassLoader());
    String[] arr = null;
    // A missing key yields null sessions rather than an error, and so does a key stored with a
    // null value.
    if (paramBundle.containsKey("sessions")) {
      arr = paramBundle.getStringArray("sessions");
    }
    return new PdfRendererFragmentArgs(arr);
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof PdfRendererFragmentArgs)) {
      return false;
    }
    PdfRendererFragmentArgs other = (PdfRendererFragmentArgs)paramObject;
    return CommonUtils.areEqual(this.sessions, other.sessions);
  }
  
  public int hashCode()
  {
    String[] arrayOfString = this.sessions;
    int i;
    if (arrayOfString != null) {
      // Arrays.hashCode hashes the elements rather than the array identity, so two arrays with the
      // same strings in the same order hash alike; a null array hashes to 0.
      i = Arrays.hashCode(arrayOfString);
    } else {
      i = 0;
    }
    return i;
  }
  
  public String toString()
  {
    return "PdfRendererFragmentArgs(sessions=" + Arrays.toString(this.sessions) + ')';
  }
}
