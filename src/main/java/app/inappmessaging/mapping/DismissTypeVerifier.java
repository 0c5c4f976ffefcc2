/*
 * Reports to protobuf lite whether a wire number matches a known DismissType constant.
 */
package app.inappmessaging.mapping;

import com.google.firebase.inappmessaging.DismissType;
import com.google.protobuf.Internal;

public final class DismissTypeVerifier implements Internal.EnumVerifier {

    /**
     * A single shared instance is enough because the verifier holds no state.
     */
    public static final DismissTypeVerifier INSTANCE = new DismissTypeVerifier();

    @Override
    public boolean isInRange(int number) {
        return DismissType.forNumber(number) != null;
    }

}
