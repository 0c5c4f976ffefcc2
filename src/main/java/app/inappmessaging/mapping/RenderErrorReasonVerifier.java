/*
 * Reports to protobuf lite whether a wire number matches a known RenderErrorReason constant.
 */
package app.inappmessaging.mapping;

import com.google.firebase.inappmessaging.RenderErrorReason;
import com.google.protobuf.Internal;

public final class RenderErrorReasonVerifier implements Internal.EnumVerifier {

    /**
     * A single shared instance is enough because the verifier holds no state.
     */
    public static final RenderErrorReasonVerifier INSTANCE = new RenderErrorReasonVerifier();

    @Override
    public boolean isInRange(int number) {
        // Any number that forNumber cannot map counts as out of range.
        return RenderErrorReason.forNumber(number) != null;
    }

}
