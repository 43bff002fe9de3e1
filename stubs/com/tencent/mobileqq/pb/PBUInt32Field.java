// Stand-in for the host app's PBUInt32Field: a protobuf uint32 field (0 when unset).
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class PBUInt32Field extends PBPrimitiveField<Integer> {

    public PBUInt32Field(int number) {
        super(number, 0);
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        this.value = value;
        hasFlag = true;
    }

    Integer readValue(CodedInputStream in) throws IOException {
        return in.readUInt32();
    }

    void writeValue(CodedOutputStream out, Integer value) throws IOException {
        out.writeUInt32(number, value);
    }
}
