/*
 * Carries one passenger's identity, ticket, seat, baggage and grouping strings, plus public layout
 * fields: grid row and column, a type code, a color string, a drawing rectangle and an attached
 * SafeEvent. Setters and getters only store and return values and do no checking. For Parcelable,
 * writeToParcel writes the fields in one fixed order and the Parcel constructor reads them back in
 * exactly that order. That order is not the declaration order, so both lists must be changed
 * together.
 */
package com.obradex.android.flightseat;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class PersonBean implements Parcelable {
    private String fullname;
    private String gender;
    private String birthdate;
    private String numberbody;
    private String tier;
    private String nationality;
    private String ethnicgroup; // 民族
    private String ticketnumber; //票号
    private String seatnumber; // 座位号
    private String registrationtype;
    private String registrationnumber; // 登记号码
    private String ssrsubcategory;
    private String national; // 国籍
    /**
     * Grid position and drawing state are public and are read and written directly, without
     * accessors.
     */
    public int row;
    public int column;
    /**
     * Stays -1 until assigned; only the no-arg constructor keeps this default, because a parcelled
     * copy takes whatever value was written.
     */
    public int type = -1;
    /**
     * Starts as an empty string, but a parcelled copy can hold null if null was written.
     */
    public String color = "";
    public RectF mRectF;
    /**
     * Public even though getSafeEvent and setSafeEvent also exist, so it can be changed by either
     * route.
     */
    public SafeEvent safeEvent;
    private String personType;
    private String compartment;
    private String clazz;
    private String baggage;
    private String weight;
    private String group;
    private String hcbdjgdm;

    /**
     * Leaves every string field null, row and column at 0, type at -1 and color empty.
     */
    public PersonBean() {

    }

    /**
     * Each read must match the write at the same position in writeToParcel; reading a string where
     * an int was written shifts every later field and corrupts the object.
     */
    protected PersonBean(Parcel in) {
        fullname = in.readString();
        gender = in.readString();
        birthdate = in.readString();
        numberbody = in.readString();
        tier = in.readString();
        nationality = in.readString();
        ethnicgroup = in.readString();
        ticketnumber = in.readString();
        seatnumber = in.readString();
        registrationtype = in.readString();
        registrationnumber = in.readString();
        ssrsubcategory = in.readString();
        national = in.readString();
        // hcbdjgdm and group come right after national rather than in declaration order, matching
        // writeToParcel.
        hcbdjgdm = in.readString();
        group = in.readString();
        row = in.readInt();
        column = in.readInt();
        type = in.readInt();
        color = in.readString();
        // Uses RectF's class loader to build the rectangle; a null written by writeParcelable
        // comes back as null.
        mRectF = in.readParcelable(RectF.class.getClassLoader());
        // Rebuilds the SafeEvent, including its detail list, through SafeEvent's own CREATOR.
        safeEvent = in.readParcelable(SafeEvent.class.getClassLoader());
        personType = in.readString();
        compartment = in.readString();
        clazz = in.readString();
        baggage = in.readString();
        weight = in.readString();
    }

    public SafeEvent getSafeEvent() {
        return safeEvent;
    }

    public void setSafeEvent(SafeEvent safeEvent) {
        this.safeEvent = safeEvent;
    }

    public String getHcbdjgdm() {
        return hcbdjgdm;
    }

    public void setHcbdjgdm(String hcbdjgdm) {
        this.hcbdjgdm = hcbdjgdm;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getNumberbody() {
        return numberbody;
    }

    public void setNumberbody(String numberbody) {
        this.numberbody = numberbody;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getEthnicgroup() {
        return ethnicgroup;
    }

    public void setEthnicgroup(String ethnicgroup) {
        this.ethnicgroup = ethnicgroup;
    }

    public String getTicketnumber() {
        return ticketnumber;
    }

    public void setTicketnumber(String ticketnumber) {
        this.ticketnumber = ticketnumber;
    }

    public String getSeatnumber() {
        return seatnumber;
    }

    public void setSeatnumber(String seatnumber) {
        this.seatnumber = seatnumber;
    }

    public String getRegistrationtype() {
        return registrationtype;
    }

    public void setRegistrationtype(String registrationtype) {
        this.registrationtype = registrationtype;
    }

    public String getRegistrationnumber() {
        return registrationnumber;
    }

    public void setRegistrationnumber(String registrationnumber) {
        this.registrationnumber = registrationnumber;
    }

    public String getSsrsubcategory() {
        return ssrsubcategory;
    }

    public void setSsrsubcategory(String ssrsubcategory) {
        this.ssrsubcategory = ssrsubcategory;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getCompartment() {
        return compartment;
    }

    public void setCompartment(String compartment) {
        this.compartment = compartment;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getBaggage() {
        return baggage;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are packed in this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and the matching readString returns null, so unset fields
        // survive the round trip.
        dest.writeString(fullname);
        dest.writeString(gender);
        dest.writeString(birthdate);
        dest.writeString(numberbody);
        dest.writeString(tier);
        dest.writeString(nationality);
        dest.writeString(ethnicgroup);
        dest.writeString(ticketnumber);
        dest.writeString(seatnumber);
        dest.writeString(registrationtype);
        dest.writeString(registrationnumber);
        dest.writeString(ssrsubcategory);
        dest.writeString(national);
        dest.writeString(hcbdjgdm);
        dest.writeString(group);
        dest.writeInt(row);
        dest.writeInt(column);
        dest.writeInt(type);
        dest.writeString(color);
        // writeParcelable records the class name before the contents so readParcelable can find
        // the creator; flags 0 adds no write options.
        dest.writeParcelable(mRectF, 0);
        dest.writeParcelable(safeEvent, 0);
        dest.writeString(personType);
        dest.writeString(compartment);
        dest.writeString(clazz);
        dest.writeString(baggage);
        dest.writeString(weight);
    }

    /**
     * Android looks up this static field to rebuild instances; SecuUsersInfo passes it to
     * createTypedArrayList to restore its person list.
     */
    public static final Creator<PersonBean> CREATOR = new Creator<PersonBean>() {
        @Override
        public PersonBean createFromParcel(Parcel in) {
            return new PersonBean(in);
        }

        @Override
        public PersonBean[] newArray(int size) {
            return new PersonBean[size];
        }
    };

}
