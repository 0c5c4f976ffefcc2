/*
 * Reports to protobuf lite whether a wire number matches a known FetchErrorReason constant.
 */
package app.inappmessaging.mapping;

import com.google.firebase.inappmessaging.FetchErrorReason;
import com.google.protobuf.Internal;

public final class FetchErrorReasonVerifier implements Internal.EnumVerifier {

    /**
     * A single shared instance is enough because the verifier holds no state.
     */
    public static final FetchErrorReasonVerifier INSTANCE = new FetchErrorReasonVerifier();

    @Override
    public boolean isInRange(int number) {
        // Any number that forNumber cannot map counts as out of range.
        return FetchErrorReason.forNumber(number) != null;
    }

}
