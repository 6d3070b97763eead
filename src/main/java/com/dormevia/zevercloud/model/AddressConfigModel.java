/*
 * Holds a five-part address (province, city, county, street and detail) for data binding, and
 * moves it between components as a Parcelable. The Parcel constructor and writeToParcel carry the
 * same five strings in the same order. Values read from a parcel are assigned straight to the
 * fields, so they raise no binding change.
 */
package com.dormevia.zevercloud.model;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Setters notify data binding property ids.
 */
public class AddressConfigModel extends BaseModel implements Parcelable {

    private String province;
    private String city;
    private String county;

    private String street;

    private String detail;

    /**
     * Parcelable needs this static CREATOR, which rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<AddressConfigModel> CREATOR = new Creator<AddressConfigModel>() {
        @Override
        public AddressConfigModel createFromParcel(Parcel in) {
            return new AddressConfigModel(in);
        }

        @Override
        public AddressConfigModel[] newArray(int size) {
            return new AddressConfigModel[size];
        }
    };

    @Bindable
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
        // The id passed here must be the one data binding generated for province; any other id
        // refreshes a different binding and leaves this one stale.
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
        notifyPropertyChanged(38);
    }

    @Bindable
    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
        notifyPropertyChanged(2);
    }

    /**
     * The no-arg constructor leaves all five fields null until their setters run.
     */
    public AddressConfigModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: province, city, county, street, detail.
     * Swapping two reads would silently swap those two fields.
     */
    protected AddressConfigModel(Parcel in) {
        province = in.readString();
        city = in.readString();
        county = in.readString();
        street = in.readString();
        detail = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(street);
        dest.writeString(detail);
    }
}
