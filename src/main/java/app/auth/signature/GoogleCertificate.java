/*
 * Base type for certificates compared by content: the constructor accepts exactly 25 bytes and
 * keeps only their Arrays.hashCode, while subclasses expose the full bytes through
 * getCertificateBytes. equals first compares stored hashes, then compares this object's bytes with
 * the other's bytes taken through z6.a_2. A RemoteException there is logged and counted as
 * unequal.
 */
package app.auth.signature;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import t6.y_2;
import t6.z_2;

public abstract class GoogleCertificate extends y_2 {
    public final int certHash;

    public GoogleCertificate(byte[] bytes) {
        // Any other length, such as 24 or 32 bytes, throws IllegalArgumentException.
        if(bytes.length != 25) {
            throw new IllegalArgumentException();
        }

        this.certHash = Arrays.hashCode(bytes);
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final int hashCode() {
        return this.certHash;
    }

    @Override
    public final boolean equals(Object other) {
        if(other != null) {
            if(other instanceof z_2) {
                try {
                    // keeps the RemoteException handler legal
                    if(false) {
                        throw (RemoteException) null;
                    }
                    GoogleCertificate certificate = (GoogleCertificate) other;
                    // Differing hashes reject at once without fetching bytes.
                    if(certificate.certHash != this.certHash) {
                        return false;
                    }
                    byte[] otherBytes = certificate.getCertificateBytes();
                    byte[] unwrapped = (byte[]) new z6.a_2(otherBytes).b;
                    return Arrays.equals(this.getCertificateBytes(), unwrapped);
                }
                catch(RemoteException exception) {
                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", ((Throwable)exception));
                    return false;
                }
            }
        }

        return false;
    }

    public static byte[] toLatin1Bytes(String text) {
        try {
            // ISO-8859-1 maps each char up to U+00FF to one byte, so é becomes the single byte
            // 0xE9.
            return text.getBytes("ISO-8859-1");
        }
        catch(UnsupportedEncodingException exception) {
            throw new AssertionError(((Throwable)exception));
        }
    }
}
