/*
 * Wraps Bouncy Castle LMS public key parameters as a standard Java PublicKey. The key is decoded
 * from a SubjectPublicKeyInfo structure, and getEncoded turns it back into X.509 form. Equality
 * and hashing both use the raw encoding of the parameters.
 */
package security.lms;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.lms.LMSKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

public final class LmsPublicKey
  implements PublicKey, Key
{
  /**
   * Being transient, the field is skipped by Java serialization.
   */
  public transient LMSKeyParameters key;

  public LmsPublicKey(SubjectPublicKeyInfo obj)
    throws IOException
  {
    // The cast throws ClassCastException when the structure decodes to a key that is not an LMS
    // key.
    this.key = (LMSKeyParameters)PublicKeyFactory.createKey(obj);
  }

  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    boolean bool;
    if ((obj instanceof LmsPublicKey)) {
      try
      {
        // Compares the parameter encodings rather than the X.509 wrapper; if either encoding
        // fails, the keys count as unequal.
        bool = Arrays.equals(this.key.getEncoded(), ((LmsPublicKey)obj).key.getEncoded());
        return bool;
      }
      catch (IOException e)
      {
        return false;
      }
    }
    return false;
  }
  
  public String getAlgorithm()
  {
    return "LMS";
  }
  
  public byte[] getEncoded()
  {
    try
    {
      byte[] encoded = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.key).getEncoded();
      return encoded;
    }
    catch (IOException e) {}
    // Returns null when encoding fails.
    return null;
  }
  
  public String getFormat()
  {
    return "X.509";
  }
  
  public int hashCode()
  {
    try
    {
      // Keys with the same encoding get the same hash, matching equals; -1 is returned when
      // encoding fails.
      int i = org.bouncycastle.util.Arrays.hashCode(this.key.getEncoded());
      return i;
    }
    catch (IOException localIOException) {}
    return -1;
  }
}
