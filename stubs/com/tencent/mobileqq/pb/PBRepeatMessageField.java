// Stand-in for the host app's PBRepeatMessageField: a repeated protobuf message field.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PBRepeatMessageField<T extends MessageMicro<T>> extends PBField<List<T>> {

    private final Class<T> type;
    private final List<T> values = new ArrayList<T>();

    public PBRepeatMessageField(int number, Class<T> type) {
        super(number);
        this.type = type;
    }

    public void add(T value) {
        values.add(value);
    }

    public T get(int index) {
        return values.get(index);
    }

    public List<T> get() {
        return values;
    }

    public int size() {
        return values.size();
    }

    public boolean has() {
        return !values.isEmpty();
    }

    void readFrom(CodedInputStream in) throws IOException {
        T value;
        try {
            value = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        values.add(value.mergeFrom(in.readByteArray()));
    }

    void writeTo(CodedOutputStream out) throws IOException {
        for (T value : values) {
            out.writeByteArray(number, value.toByteArray());
        }
    }

    void clear() {
        values.clear();
    }
}
