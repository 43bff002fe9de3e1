// Stand-in for the host app's ToServiceMsg: a request to a host service, its command, its packet (wup buffer) and extras.
package com.tencent.qphone.base.remote;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ToServiceMsg implements Parcelable {

    public Bundle extraData = new Bundle();
    private final String serviceCmd;
    private final byte[] wupBuffer;

    // wupBuffer: the packet as the host sends it, a 4-byte length before the message
    public ToServiceMsg(String serviceCmd, byte[] wupBuffer) {
        this.serviceCmd = serviceCmd;
        this.wupBuffer = wupBuffer;
    }

    public String getServiceCmd() {
        return serviceCmd;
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
        out.writeString(serviceCmd);
        out.writeByteArray(wupBuffer);
        out.writeBundle(extraData);
    }

    public static final Creator<ToServiceMsg> CREATOR = new Creator<ToServiceMsg>() {
        @Override
        public ToServiceMsg createFromParcel(Parcel in) {
            ToServiceMsg msg = new ToServiceMsg(in.readString(), in.createByteArray());
            msg.extraData = in.readBundle(ToServiceMsg.class.getClassLoader());
            return msg;
        }

        @Override
        public ToServiceMsg[] newArray(int size) {
            return new ToServiceMsg[size];
        }
    };
}
