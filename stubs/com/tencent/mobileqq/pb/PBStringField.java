// Stand-in for the host app's PBStringField: a protobuf string field ("" when unset).
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class PBStringField extends PBPrimitiveField<String> {

    public PBStringField(int number) {
        super(number, "");
    }

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
        hasFlag = true;
    }

    String readValue(CodedInputStream in) throws IOException {
        return in.readString();
    }

    void writeValue(CodedOutputStream out, String value) throws IOException {
        out.writeString(number, value);
    }
}
