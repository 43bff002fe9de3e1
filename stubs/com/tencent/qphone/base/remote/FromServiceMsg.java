// Stand-in for the host app's FromServiceMsg: a host service's answer, its result code (1000 = success) and packet.
package com.tencent.qphone.base.remote;

import android.os.Parcel;
import android.os.Parcelable;

public class FromServiceMsg implements Parcelable {

    private final int resultCode;
    private final byte[] wupBuffer;

    // wupBuffer: the answer message itself, without a length before it
    public FromServiceMsg(int resultCode, byte[] wupBuffer) {
        this.resultCode = resultCode;
        this.wupBuffer = wupBuffer;
    }

    public int getResultCode() {
        return resultCode;
    }

    public byte[] getWupBuffer() {
        return wupBuffer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(resultCode);
        out.writeByteArray(wupBuffer);
    }

    public static final Creator<FromServiceMsg> CREATOR = new Creator<FromServiceMsg>() {
        @Override
        public FromServiceMsg createFromParcel(Parcel in) {
            return new FromServiceMsg(in.readInt(), in.createByteArray());
        }

        @Override
        public FromServiceMsg[] newArray(int size) {
            return new FromServiceMsg[size];
        }
    };
}
