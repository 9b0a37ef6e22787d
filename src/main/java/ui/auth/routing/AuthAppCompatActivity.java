package ui.auth.routing;

/**
 * Hilt base of AuthActivity: the shared generated activity base, in its auth variant.
 */
public abstract class AuthAppCompatActivity extends GeneratedComponentActivity {
    public AuthAppCompatActivity() {
        super(0);
    }
}
