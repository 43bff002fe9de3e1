// Stand-in for the host app's PBRepeatField: a repeated scalar protobuf field, coded by one scalar field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PBRepeatField<T> extends PBField<List<T>> {

    private final PBPrimitiveField<T> element;
    private final List<T> values = new ArrayList<T>();

    // element: a field of the element type with this field's number
    public PBRepeatField(PBPrimitiveField<T> element) {
        super(element.number);
        this.element = element;
    }

    public void add(T value) {
        values.add(value);
    }

    public List<T> get() {
        return values;
    }

    public boolean has() {
        return !values.isEmpty();
    }

    void readFrom(CodedInputStream in) throws IOException {
        values.add(element.readValue(in));
    }

    void writeTo(CodedOutputStream out) throws IOException {
        for (T value : values) {
            element.writeValue(out, value);
        }
    }

    void clear() {
        values.clear();
    }
}
