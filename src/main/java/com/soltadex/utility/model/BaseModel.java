package com.soltadex.utility.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * BaseModel is the base of all model in application
 * It has id property to map with DatabaseTable rowId.
 */
public class BaseModel implements Parcelable, IModel {
    public BaseModel() {
    }

    /**
     * Reads only the row id, so it must stay in step with writeToParcel; a subclass that writes
     * more fields must read them after calling this.
     */
    public BaseModel(Parcel in) {
        dbTableRowId = in.readInt();
    }

    // id to map with database table
    private int dbTableRowId;

    public int getDbTableRowId() {
        return dbTableRowId;
    }

    public void setDbTableRowId(int dbTableRowId) {
        this.dbTableRowId = dbTableRowId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dbTableRowId);
    }

    /**
     * Rebuilds only a plain BaseModel, so a parcelled subclass needs its own CREATOR or its extra
     * fields are lost.
     */
    public static Creator<BaseModel> CREATOR = new Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel in) {
            return new BaseModel(in);
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };
}
