/*
 * Wraps a status string, a message string and a list of PersonBean into one Parcelable.
 * writeToParcel and the Parcel constructor handle the same three fields in the same order. Each
 * person is written and rebuilt through PersonBean's own writeToParcel and CREATOR, so its
 * SafeEvent and rectangle travel with it.
 */
package com.obradex.android.flightseat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SecuUsersInfo implements Parcelable {
    private String safeInterfaceStatus;
    private String safeInterfaceMessage;
    private List<PersonBean> person;

    /**
     * Leaves both strings and the person list null until the setters fill them.
     */
    public SecuUsersInfo() {

    }

    protected SecuUsersInfo(Parcel in) {
        safeInterfaceStatus = in.readString();
        safeInterfaceMessage = in.readString();
        // Must come after the two strings, as in writeToParcel; a null list written comes back as
        // null rather than empty.
        person = in.createTypedArrayList(PersonBean.CREATOR);
    }

    public String getSafeInterfaceStatus() {
        return safeInterfaceStatus;
    }

    public void setSafeInterfaceStatus(String safeInterfaceStatus) {
        this.safeInterfaceStatus = safeInterfaceStatus;
    }

    public String getSafeInterfaceMessage() {
        return safeInterfaceMessage;
    }

    public void setSafeInterfaceMessage(String safeInterfaceMessage) {
        this.safeInterfaceMessage = safeInterfaceMessage;
    }

    public List<PersonBean> getPerson() {
        return person;
    }

    public void setPerson(List<PersonBean> person) {
        // Stores the caller's list reference without copying, so later changes to that list show
        // up here.
        this.person = person;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(safeInterfaceStatus);
        dest.writeString(safeInterfaceMessage);
        // Writes the size, or -1 for null, and then each PersonBean in list order.
        dest.writeTypedList(person);
    }

    public static final Creator<SecuUsersInfo> CREATOR = new Creator<SecuUsersInfo>() {
        @Override
        public SecuUsersInfo createFromParcel(Parcel in) {
            return new SecuUsersInfo(in);
        }

        @Override
        public SecuUsersInfo[] newArray(int size) {
            return new SecuUsersInfo[size];
        }
    };

}
