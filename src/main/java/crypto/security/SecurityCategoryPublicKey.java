package crypto.security;

import keys.AsymmetricKey;

import text.Strings;

import util.CoroutineUtils;

public final class SecurityCategoryPublicKey
    extends AsymmetricKey
{
    public final byte[] keyBytes;
    public final int category;

    public SecurityCategoryPublicKey(int category, byte[] keyBytes)
    {
        super(true);

        int expectedSize;
        // Only categories 5 and 6 are accepted. Each demands an exact key length, 5224 or 12392
        // bytes, and anything else throws IllegalArgumentException.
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

        if (keyBytes.length != expectedSize)
        {
            throw new IllegalArgumentException("invalid key size for security category");
        }

        this.category = category;
        this.keyBytes = CoroutineUtils.cloneBytes(keyBytes);
    }
}
