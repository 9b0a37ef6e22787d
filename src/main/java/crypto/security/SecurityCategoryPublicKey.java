/*
 * Public key parameter that accepts only security categories 5 and 6, each with one fixed key
 * length, and stores a copy of the bytes.
 */
package crypto.security;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import text.Strings;

import org.bouncycastle.util.Arrays;

public final class SecurityCategoryPublicKey
    extends AsymmetricKeyParameter
{
    public final byte[] keyBytes;
    public final int category;

    public SecurityCategoryPublicKey(int category, byte[] keyBytes)
    {
        // true marks the parameter as public in AsymmetricKeyParameter.
        super(true);

        int expectedSize;
        if (category == 5)
        {
            expectedSize = 5224;
        }
        else if (category == 6)
        {
            expectedSize = 12392;
        }
        else
        {
            throw new IllegalArgumentException(Strings.concat("unknown security category: ", category));
        }

        // For example, category 6 needs exactly 12392 bytes, so 12391 or 12393 throws; any
        // category other than 5 or 6 has already thrown above.
        if (keyBytes.length != expectedSize)
        {
            throw new IllegalArgumentException("invalid key size for security category");
        }

        this.category = category;
        this.keyBytes = Arrays.clone(keyBytes);
    }
}
