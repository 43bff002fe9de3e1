// Stand-in for the host app's PBPrimitiveField: a protobuf field holding one scalar value.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public abstract class PBPrimitiveField<T> extends PBField<T> {

    T value;
    private final T defaultValue;

    PBPrimitiveField(int number, T defaultValue) {
        super(number);
        this.value = defaultValue;
        this.defaultValue = defaultValue;
    }

    abstract T readValue(CodedInputStream in) throws IOException;

    abstract void writeValue(CodedOutputStream out, T value) throws IOException;

    void readFrom(CodedInputStream in) throws IOException {
        value = readValue(in);
        hasFlag = true;
    }

    void writeTo(CodedOutputStream out) throws IOException {
        if (hasFlag) {
            writeValue(out, value);
        }
    }

    void clear() {
        value = defaultValue;
        hasFlag = false;
    }
}
