package security.lms;

import helpers.CoroutineUtils;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import keyencoding.KeyInfoFactory;
import keyfactory.LmsKeyInfoConverter;
import keyinfo.PublicKeyInfo;
import lmsparams.LmsKeyParameters;

/**
 * Public LMS key that wraps the parsed parameters. Equality and hash are both based on the encoded
 * parameter bytes.
 */
public final class LmsPublicKey
  implements PublicKey, Key
{
  public transient LmsKeyParameters key;

  public LmsPublicKey(PublicKeyInfo obj)
    throws IOException
  {
    this.key = (LmsKeyParameters)LmsKeyInfoConverter.createKey(obj);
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
        // Two keys are equal when their encodings match byte for byte. If either one fails to
        // encode, they count as unequal.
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
      byte[] encoded = KeyInfoFactory.createKeyInfo(this.key).getEncoded();
      return encoded;
    }
    catch (IOException e) {}
    // Returns null when the key info cannot be encoded.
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
      int i = CoroutineUtils.hashBytes(this.key.getEncoded());
      return i;
    }
    catch (IOException localIOException) {}
    // Every key that fails to encode hashes to -1.
    return -1;
  }
}
