/*
 * Carries a router's signal level and SSID, passes them between components as a Parcelable, and
 * prints them through toString.
 */
package com.dormevia.zevercloud.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RouterModel extends BaseModel implements Parcelable {

    private int routerLevel;
    private String routerSSID;

    public static final Creator<RouterModel> CREATOR = new Creator<RouterModel>() {
        @Override
        public RouterModel createFromParcel(Parcel in) {
            return new RouterModel(in);
        }

        @Override
        public RouterModel[] newArray(int size) {
            return new RouterModel[size];
        }
    };

    public int getRouterLevel() {
        return routerLevel;
    }

    /**
     * Setters here raise no binding change, even though the class extends BaseModel.
     */
    public void setRouterLevel(int routerLevel) {
        this.routerLevel = routerLevel;
    }

    public String getRouterSSID() {
        return routerSSID;
    }

    public void setRouterSSID(String routerSSID) {
        this.routerSSID = routerSSID;
    }

    public RouterModel() {
    }

    /**
     * Reads routerLevel as an int, then routerSSID as a string, the same order writeToParcel uses;
     * any other order would misread the parcel.
     */
    protected RouterModel(Parcel in) {
        routerLevel = in.readInt();
        routerSSID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(routerLevel);
        dest.writeString(routerSSID);
    }

    @Override
    public String toString() {
        // For level 3 and SSID home, this gives RouterModel{routerLevel=3, routerSSID='home'}; a
        // null SSID prints as 'null' inside the quotes.
        return "RouterModel{" +
                "routerLevel=" + routerLevel +
                ", routerSSID='" + routerSSID + '\'' +
                '}';
    }
}
