/*
 * Resolves a protobuf wire number to its RenderErrorReason constant for lite enum parsing,
 * delegating to RenderErrorReason.forNumber.
 */
package app.inappmessaging.mapping;

import com.google.firebase.inappmessaging.RenderErrorReason;
import com.google.protobuf.Internal;

public final class RenderErrorReasonMap implements Internal.EnumLiteMap {

    @Override
    public Internal.EnumLite findValueByNumber(int number) {
        return RenderErrorReason.forNumber(number);
    }

}
