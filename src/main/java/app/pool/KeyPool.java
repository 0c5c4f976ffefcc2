package app.pool;

public final class KeyPool extends androidx.emoji2.text.g_2 {

    public KeyPool(int type) {
        kind = type;
    }

    public final int kind;

    // Creates a new key of this pool's kind.
    public Poolable b() {
        // Kind 0 creates size/type keys; any other kind creates size/config keys.
        switch (kind) {
            case 0:
                return new SizeTypeKey(this);
            default:
                return new SizeConfigKey(this);
        }
    }
}
