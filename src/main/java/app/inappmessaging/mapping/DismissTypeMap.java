/*
 * Resolves a protobuf wire number to its DismissType constant for lite enum parsing, delegating to
 * DismissType.forNumber.
 */
package app.inappmessaging.mapping;

import com.google.firebase.inappmessaging.DismissType;
import com.google.protobuf.Internal;

public final class DismissTypeMap implements Internal.EnumLiteMap {

    @Override
    public Internal.EnumLite findValueByNumber(int number) {
        return DismissType.forNumber(number);
    }

}
