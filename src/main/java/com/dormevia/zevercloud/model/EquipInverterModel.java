/*
 * Inverter picker entry with a name, a code and an online flag, passed between components as a
 * Parcelable.
 */
package com.dormevia.zevercloud.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EquipInverterModel extends BaseModel implements Parcelable {

    private String name;
    private String code;
    /**
     * online is false after the no-arg constructor until setOnline changes it.
     */
    private boolean online;

    public static final Creator<EquipInverterModel> CREATOR = new Creator<EquipInverterModel>() {
        @Override
        public EquipInverterModel createFromParcel(Parcel in) {
            return new EquipInverterModel(in);
        }

        @Override
        public EquipInverterModel[] newArray(int size) {
            return new EquipInverterModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public EquipInverterModel() {
    }

    /**
     * Reads in the same order writeToParcel writes: name, code, then one byte for online. Changing
     * one side alone misreads every later value.
     */
    protected EquipInverterModel(Parcel in) {
        name = in.readString();
        code = in.readString();
        // online travels as a byte: true is written as 1 and false as 0, and any nonzero byte
        // reads back as true.
        online = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and null strings are written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeByte((byte) (online ? 1 : 0));
    }
}
