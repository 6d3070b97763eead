/*
 * View model for one plant, holding descriptive strings, a status int and three counts. It feeds
 * data binding and is passed between components as a Parcelable. Most setters store the value and
 * then raise a change for that property, while the Parcel constructor assigns fields directly and
 * raises nothing. writeToParcel and the Parcel constructor must stay in lockstep, field for field
 * and type for type.
 */
package com.dormevia.zevercloud.model;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Setters notify data binding property ids.
 */
public class PlantModel extends BaseModel implements Parcelable {

    /**
     * All string fields start as null, and nothing here supplies defaults.
     */
    private String plantName;
    private String plantCode;
    private String plantAddress;
    private String plantType;
    private String plantCapacity;
    private String installDate;
    private String startDate;
    private String ownerName;
    private String ownerPhone;
    private String ownerAddress;
    /**
     * Coordinates are kept as strings, not numbers, and no parsing or range check happens in this
     * class.
     */
    private String latitude;
    private String longitude;
    private String dailyYield;
    private String monthlyYield;
    private String totalYield;

    /**
     * status is a raw int with no range check; this class gives its values no meaning.
     */
    private int status;
    private String plantImage;
    private String plantRemark;
    private String weatherCity;
    private String coverImage;
    private String contactName;
    private String contactPhone;

    /**
     * The three counts are plain ints, with no check against negatives or against each other.
     */
    private int onlineCount;
    private int offlineCount;
    private int alarmCount;

    /**
     * Parcelable needs this static CREATOR. createFromParcel goes through the protected
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<PlantModel> CREATOR = new Creator<PlantModel>() {
        @Override
        public PlantModel createFromParcel(Parcel in) {
            return new PlantModel(in);
        }

        @Override
        public PlantModel[] newArray(int size) {
            return new PlantModel[size];
        }
    };

    @Bindable
    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
        // The id passed to notifyPropertyChanged must be the one generated for getPlantName; a
        // mismatch refreshes some other binding and leaves this one stale.
        notifyPropertyChanged(21);
    }

    @Bindable
    public String getPlantCode() {
        return plantCode;
    }

    public void setPlantCode(String plantCode) {
        this.plantCode = plantCode;
        notifyPropertyChanged(30);
    }

    @Bindable
    public String getPlantAddress() {
        return plantAddress;
    }

    public void setPlantAddress(String plantAddress) {
        this.plantAddress = plantAddress;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getPlantType() {
        return plantType;
    }

    public void setPlantType(String plantType) {
        this.plantType = plantType;
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getPlantCapacity() {
        return plantCapacity;
    }

    public void setPlantCapacity(String plantCapacity) {
        this.plantCapacity = plantCapacity;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
        notifyPropertyChanged(15);
    }

    @Bindable
    public String getOwnerAddress() {
        return ownerAddress;
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
        notifyPropertyChanged(28);
    }

    @Bindable
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        notifyPropertyChanged(26);
    }

    @Bindable
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        notifyPropertyChanged(34);
    }

    @Bindable
    public String getDailyYield() {
        return dailyYield;
    }

    public void setDailyYield(String dailyYield) {
        this.dailyYield = dailyYield;
        notifyPropertyChanged(35);
    }

    @Bindable
    public String getMonthlyYield() {
        return monthlyYield;
    }

    public void setMonthlyYield(String monthlyYield) {
        this.monthlyYield = monthlyYield;
        notifyPropertyChanged(22);
    }

    @Bindable
    public String getTotalYield() {
        return totalYield;
    }

    public void setTotalYield(String totalYield) {
        this.totalYield = totalYield;
        notifyPropertyChanged(23);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(41);
    }

    @Bindable
    public String getPlantImage() {
        return plantImage;
    }

    public void setPlantImage(String plantImage) {
        this.plantImage = plantImage;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getPlantRemark() {
        return plantRemark;
    }

    public void setPlantRemark(String plantRemark) {
        this.plantRemark = plantRemark;
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getWeatherCity() {
        return weatherCity;
    }

    /**
     * Unlike its neighbours, this setter raises no change, so a bound view keeps showing the old
     * city until something else refreshes it.
     */
    public void setWeatherCity(String weatherCity) {
        this.weatherCity = weatherCity;
    }

    @Bindable
    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
        notifyPropertyChanged(43);
    }

    @Bindable
    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
        notifyPropertyChanged(6);
    }

    @Bindable
    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
        notifyPropertyChanged(46);
    }

    @Bindable
    public int getOnlineCount() {
        return onlineCount;
    }

    /**
     * onlineCount notifies on change, but offlineCount and alarmCount below do not, so views bound
     * to those two see new values only on a wider refresh.
     */
    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
        notifyPropertyChanged(39);
    }

    @Bindable
    public int getOfflineCount() {
        return offlineCount;
    }

    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
    }

    @Bindable
    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    /**
     * Leaves every field at its default, strings null and ints 0; the mapper fills it through the
     * setters.
     */
    public PlantModel() {
    }

    /**
     * Reads 25 values in the exact order writeToParcel writes them: fifteen strings, the status
     * int, six strings, then three ints. Changing one side alone shifts every later field. If the
     * plantType read were dropped, for example, plantCapacity would receive the text written for
     * plantType.
     */
    protected PlantModel(Parcel in) {
        plantName = in.readString();
        plantCode = in.readString();
        plantAddress = in.readString();
        plantType = in.readString();
        plantCapacity = in.readString();
        installDate = in.readString();
        startDate = in.readString();
        ownerName = in.readString();
        ownerPhone = in.readString();
        ownerAddress = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        dailyYield = in.readString();
        monthlyYield = in.readString();
        totalYield = in.readString();
        // status sits between strings, so its readInt must stay right after totalYield; reading a
        // string here would misread the rest of the parcel.
        status = in.readInt();
        plantImage = in.readString();
        plantRemark = in.readString();
        weatherCity = in.readString();
        coverImage = in.readString();
        contactName = in.readString();
        contactPhone = in.readString();
        // The three counts come last, read in the order online, offline, alarm, just as they were
        // written.
        onlineCount = in.readInt();
        offlineCount = in.readInt();
        alarmCount = in.readInt();
    }

    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and every field is written unconditionally; writeString and readString
     * carry null strings through as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plantName);
        dest.writeString(plantCode);
        dest.writeString(plantAddress);
        dest.writeString(plantType);
        dest.writeString(plantCapacity);
        dest.writeString(installDate);
        dest.writeString(startDate);
        dest.writeString(ownerName);
        dest.writeString(ownerPhone);
        dest.writeString(ownerAddress);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(dailyYield);
        dest.writeString(monthlyYield);
        dest.writeString(totalYield);
        // status is written as an int right after the fifteenth string, and this position must
        // match the readInt in the Parcel constructor.
        dest.writeInt(status);
        dest.writeString(plantImage);
        dest.writeString(plantRemark);
        dest.writeString(weatherCity);
        dest.writeString(coverImage);
        dest.writeString(contactName);
        dest.writeString(contactPhone);
        dest.writeInt(onlineCount);
        dest.writeInt(offlineCount);
        dest.writeInt(alarmCount);
    }

}
