/*
 * Rebuilds a WWidgetData from a Parcel by reading its fields in a fixed sequence: one int, fifteen
 * strings, then an int, a string, an int and a string, four ints, three string arrays and a final
 * string. Parcel reads are positional, so whatever writes the parcel must use exactly this order
 * and these types. A single mismatch shifts every later field.
 */
package org.sytavik.wbpalmstar.platform.emmnative;

import android.os.Parcel;
import android.os.Parcelable;

final class WidgetDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        WWidgetData wWidgetData = new WWidgetData();
        wWidgetData.a = parcel.readInt();
        wWidgetData.b = parcel.readString();
        wWidgetData.c = parcel.readString();
        wWidgetData.d = parcel.readString();
        wWidgetData.e = parcel.readString();
        wWidgetData.f = parcel.readString();
        wWidgetData.g = parcel.readString();
        wWidgetData.h = parcel.readString();
        wWidgetData.i = parcel.readString();
        wWidgetData.j = parcel.readString();
        wWidgetData.k = parcel.readString();
        wWidgetData.l = parcel.readString();
        wWidgetData.m = parcel.readString();
        wWidgetData.n = parcel.readString();
        wWidgetData.o = parcel.readString();
        wWidgetData.p = parcel.readString();
        wWidgetData.q = parcel.readInt();
        wWidgetData.r = parcel.readString();
        wWidgetData.s = parcel.readInt();
        wWidgetData.t = parcel.readString();
        wWidgetData.u = parcel.readInt();
        wWidgetData.v = parcel.readInt();
        wWidgetData.w = parcel.readInt();
        wWidgetData.x = parcel.readInt();
        // The three arrays are read with createStringArray, which builds a new array from the
        // length written ahead of its elements.
        wWidgetData.y = parcel.createStringArray();
        wWidgetData.z = parcel.createStringArray();
        wWidgetData.A = parcel.createStringArray();
        wWidgetData.B = parcel.readString();
        return wWidgetData;
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with every slot null, for Parcelable array reads.
        return new WWidgetData[size];
    }
}
