// Stand-in for the host app's InvalidProtocolBufferMicroException: a protobuf message could not be parsed.
package com.tencent.mobileqq.pb;

import java.io.IOException;

public class InvalidProtocolBufferMicroException extends IOException {

    public InvalidProtocolBufferMicroException(String message) {
        super(message);
    }
}
