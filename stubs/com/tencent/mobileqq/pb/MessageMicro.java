// Stand-in for the host app's MessageMicro: base of the protobuf messages, coded in the protobuf wire format
// (protobuf-java's CodedInputStream/CodedOutputStream). A message's fields are its public PBField fields, each
// with its field number; a message that is a field of another one is present when set, parsed or any field of
// it is present.
package com.tencent.mobileqq.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

public abstract class MessageMicro<T extends MessageMicro<T>> extends PBField<T> {

    public MessageMicro() {
        super(0);
    }

    // declares a message field: gives the message its field number
    protected static <M extends MessageMicro<M>> M field(int number, M message) {
        message.number = number;
        return message;
    }

    public T get() {
        return self();
    }

    public void set(T value) {
        byte[] bytes = value.toByteArray();
        clear();
        try {
            mergeFrom(bytes);
        } catch (InvalidProtocolBufferMicroException e) {
            throw new IllegalStateException(e);
        }
        hasFlag = true;
    }

    public boolean has() {
        if (hasFlag) {
            return true;
        }
        for (PBField<?> field : fields().values()) {
            if (field.has()) {
                return true;
            }
        }
        return false;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            for (PBField<?> field : fields().values()) {
                field.writeTo(out);
            }
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public T mergeFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return mergeFrom(data, 0, data.length);
    }

    public T mergeFrom(byte[] data, int offset, int length) throws InvalidProtocolBufferMicroException {
        Map<Integer, PBField<?>> fields = fields();
        CodedInputStream in = CodedInputStream.newInstance(data, offset, length);
        try {
            int tag;
            while ((tag = in.readTag()) != 0) {
                PBField<?> field = fields.get(WireFormat.getTagFieldNumber(tag));
                if (field == null) {
                    in.skipField(tag);
                } else {
                    field.readFrom(in);
                }
            }
        } catch (IOException e) {
            throw new InvalidProtocolBufferMicroException(e.getMessage());
        }
        return self();
    }

    void readFrom(CodedInputStream in) throws IOException {
        mergeFrom(in.readByteArray());
        hasFlag = true;
    }

    void writeTo(CodedOutputStream out) throws IOException {
        if (has()) {
            out.writeByteArray(number, toByteArray());
        }
    }

    void clear() {
        for (PBField<?> field : fields().values()) {
            field.clear();
        }
        hasFlag = false;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    // the message's fields by field number
    private Map<Integer, PBField<?>> fields() {
        Map<Integer, PBField<?>> fields = new TreeMap<Integer, PBField<?>>();
        try {
            for (Field field : getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && PBField.class.isAssignableFrom(field.getType())) {
                    PBField<?> value = (PBField<?>) field.get(this);
                    fields.put(value.number, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }
}
