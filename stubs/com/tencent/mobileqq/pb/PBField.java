// Stand-in for the host app's PBField: one field of a protobuf message, with its field number and presence.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public abstract class PBField<T> {

    int number;
    boolean hasFlag;

    PBField(int number) {
        this.number = number;
    }

    public boolean has() {
        return hasFlag;
    }

    public void setHasFlag(boolean hasFlag) {
        this.hasFlag = hasFlag;
    }

    // reads one occurrence of the field (its tag already read)
    abstract void readFrom(CodedInputStream in) throws IOException;

    // writes the field with its tag when present
    abstract void writeTo(CodedOutputStream out) throws IOException;

    abstract void clear();
}
