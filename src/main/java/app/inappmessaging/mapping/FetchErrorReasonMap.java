/*
 * Resolves a protobuf wire number to its FetchErrorReason constant for lite enum parsing,
 * delegating to FetchErrorReason.forNumber.
 */
package app.inappmessaging.mapping;

import com.google.firebase.inappmessaging.FetchErrorReason;
import com.google.protobuf.Internal;

public final class FetchErrorReasonMap implements Internal.EnumLiteMap {

    @Override
    public Internal.EnumLite findValueByNumber(int number) {
        return FetchErrorReason.forNumber(number);
    }

}
