/*
 * Implements the l_2 lifecycle callback with a single d override.
 */
package androidx.emoji2.text;

import androidx.lifecycle.l_2;

class EmojiCompatInitializer$1 implements l_2 {
    @Override
    public final void d() {
        throw null;
    }
}
