/*
 * Carries one flight status response as plain mutable data. An outer object holds an int status
 * and a DataBean payload. The payload holds two FlightCurrentBean records, flightCurrent and
 * flightPrevious, which share one type and therefore one field set. No method computes, converts
 * or validates anything: each getter hands back its field exactly as stored and each setter
 * overwrites it, so values arrive only through the setters or through tooling that writes the
 * fields directly. Almost every flight value, including times, zones, counts, rates and flags, is
 * held as a String, leaving all parsing and formatting to callers. Nothing is synchronized, so an
 * instance shared between threads needs outside coordination.
 */
package com.obradex.airprotection.bean;

/**
 * 航班全量信息Bean
 */

public class FlightFullInformationInfo {

    /**
     * Primitive int, so it reads 0 until assigned; a response that never sets it looks the same as
     * one that sets 0.
     */
    private int status;
    /**
     * Null until setData runs, so a chain such as getData().getFlightCurrent() must check for null
     * at each step.
     */
    private DataBean data;

    /**
     * Returns the raw code; nothing in this class decides which values count as success.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, negatives included, and replaces the previous value without a check.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored reference itself, so edits made through the returned DataBean are visible
     * through this wrapper too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given reference without copying it; passing null drops the payload and makes
     * getData return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own without an outer instance and holds no link
     * back to one; the wrapper reaches it only through its data field.
     */
    public static class DataBean {

        /**
         * Null until setFlightCurrent runs; it is filled independently of flightPrevious.
         */
        private FlightCurrentBean flightCurrent;
        /**
         * Uses the same FlightCurrentBean type as flightCurrent, so both slots expose identical
         * accessors, and either may be null while the other is set.
         */
        private FlightCurrentBean flightPrevious;

        /**
         * Returns the stored object, not a copy, so changes made to it affect what later callers
         * of this getter see.
         */
        public FlightCurrentBean getFlightCurrent() {
            return flightCurrent;
        }

        /**
         * Replaces the reference outright; no values are merged from the old object into the new
         * one.
         */
        public void setFlightCurrent(FlightCurrentBean flightCurrent) {
            this.flightCurrent = flightCurrent;
        }

        /**
         * Null unless setFlightPrevious was called, even when flightCurrent holds a value.
         */
        public FlightCurrentBean getFlightPrevious() {
            return flightPrevious;
        }

        /**
         * Stores the reference as given; the same object may be passed here and to
         * setFlightCurrent, in which case both getters return one shared instance.
         */
        public void setFlightPrevious(FlightCurrentBean flightPrevious) {
            this.flightPrevious = flightPrevious;
        }

        /**
         * One private field per flight value, with a public getter and setter for most of them.
         * The accessors are not in declaration order, so find a property by name when adding,
         * renaming or removing one. Fields have no initializers, so every String starts as null
         * and flightInfoId starts as 0.
         */
        public static class FlightCurrentBean {
            /**
             * Starts with a capital letter, as a few other fields here do. Its setter assigns it
             * without this. because the parameter begins with a lowercase letter, and Java treats
             * the two spellings as different identifiers.
             */
            private String CabinCloseTime;
            private String CabinCloseTimeZone;
            /**
             * Fields ending in m sit beside a matching field without the suffix but are stored
             * independently; nothing here derives one from the other, so updating one leaves its
             * partner unchanged.
             */
            private String CabinCloseTimem;
            /**
             * Opening and closing values are separate fields with no ordering check between them,
             * so an open value later than its close value is stored as given.
             */
            private String CabinOpenTime;
            private String CabinOpenTimem;
            /**
             * Capitalized like CabinCloseTime, with accessors named getCargoCloseTime and
             * setCargoCloseTime; under the JavaBeans naming rule that pair maps to the property
             * cargoCloseTime, a spelling that differs from the field name.
             */
            private String CargoCloseTime;
            /**
             * A zone value held apart from the time it accompanies; no method here applies it to
             * CargoCloseTime or to any other field.
             */
            private String CargoCloseTimeZone;
            private String CargoCloseTimem;
            private String CargoOpenTime;
            private String CargoOpenTimem;
            /**
             * Capitalized twin of deptAirport, which is declared further down. Java keeps them as
             * two distinct fields, and getDeptAirport and setDeptAirport touch only the lowercase
             * one.
             */
            private String DeptAirport;
            /**
             * A flag kept as a String rather than a boolean, so a check means comparing text, and
             * an unset value is null.
             */
            private String IsAgency;
            /**
             * Held as text although it names a rate; any arithmetic needs the caller to parse it
             * and to cope with null or non-numeric content.
             */
            private String SevenDayDelayRate;
            private String SevenDayDelayTime;
            /**
             * One of several zone strings; the class never combines a zone with a time, so any
             * conversion is the caller's job.
             */
            private String airTimeZone;
            /**
             * Stored separately from altnAirportName; setting the code does not fill in or clear
             * the name.
             */
            private String altnAirport;
            private String altnAirportName;
            /**
             * arrAirport and arrairport differ only in case. They are separate fields with
             * separate accessors, getArrAirport and getArrairport, so writing one leaves the other
             * untouched.
             */
            private String arrAirport;
            private String arrAirportCity;
            private String arrAirportName;
            private String arrAirportShortName;
            /**
             * Kept independent of the isArrBay flag; setting either leaves the other unchanged.
             */
            private String arrBay;
            private String arrICAOCode;
            private String arrTerminal;
            /**
             * Minute counts are kept as text, so a caller comparing or adding them must parse
             * first.
             */
            private String arrTimeDelayMinutes;
            /**
             * Linked to arrTimeInfoZone and arrTimeType only by name; the three are set and read
             * separately.
             */
            private String arrTimeInfo;
            private String arrTimeInfoZone;
            private String arrTimeType;
            /**
             * Separate from arrAirport despite the same letters; writing this field does not
             * change that one.
             */
            private String arrairport;
            private String arrzone;
            /**
             * First of a family of related names, such as ata, ataf, atam and their bj, local and
             * utc prefixed forms. Each is its own String with no derivation between them, so
             * setting one variant never updates another.
             */
            private String ata;
            private String ataf;
            private String atam;
            private String atd;
            private String atdf;
            private String atdm;
            private String bagClaim;
            /**
             * The bj-prefixed fields reuse many of the unprefixed names, but this class copies
             * nothing between a bj field and its unprefixed counterpart; each is set on its own.
             */
            private String bjCabinCloseTime;
            private String bjCabinCloseTimem;
            private String bjCabinOpenTime;
            private String bjCabinOpenTimem;
            private String bjCargoCloseTime;
            private String bjCargoCloseTimem;
            private String bjCargoOpenTime;
            private String bjCargoOpenTimem;
            private String bjata;
            private String bjatam;
            private String bjatd;
            private String bjatdm;
            /**
             * The blockOff and blockOn values exist in plain, bj, local and utc forms, each with
             * an m companion, and all of them are stored independently.
             */
            private String bjblockOffTime;
            private String bjblockOffTimem;
            private String bjblockOnTime;
            private String bjblockOnTimem;
            /**
             * Read together with isShowCdmEtd only by callers; nothing here hides or clears this
             * value based on that flag.
             */
            private String bjcdmEtd;
            private String bjcdmEtdm;
            private String bjcta;
            private String bjctam;
            private String bjctd;
            private String bjctdm;
            private String bjendBoardingTime;
            private String bjendBoardingTimem;
            private String bjeta;
            private String bjetam;
            private String bjetd;
            private String bjetdm;
            private String bjopenTime;
            private String bjopenTimem;
            private String bjsta;
            private String bjstam;
            private String bjstartBoardingTime;
            private String bjstartBoardingTimem;
            private String bjstd;
            private String bjstdm;
            private String blockOffTime;
            /**
             * Only some of the time fields have a zone string, such as this one and
             * blockOnTimeZone; the rest carry no zone field of their own.
             */
            private String blockOffTimeZone;
            private String blockOffTimem;
            private String blockOnTime;
            private String blockOnTimeZone;
            private String blockOnTimem;
            private String cargoopenTimeZone;
            /**
             * Kept apart from carrierName; setting one does not derive the other.
             */
            private String carrier;
            private String carrierName;
            private String cdmEtd;
            private String cdmEtdm;
            private String cta;
            private String ctaf;
            private String ctam;
            private String ctd;
            private String ctdf;
            private String ctdm;
            /**
             * delayDesc, delayReason, delayTime, reasonRemark and the other reason fields are
             * filled independently; none is derived from another here.
             */
            private String delayDesc;
            private String delayReason;
            /**
             * A String, so null, an empty value and numeric text are all possible, and callers
             * must tell them apart.
             */
            private String delayTime;
            /**
             * The lowercase airport field that getDeptAirport actually reads, distinct from the
             * capitalized DeptAirport above.
             */
            private String deptAirport;
            private String deptAirportCity;
            private String deptAirportName;
            private String deptBay;
            private String deptGate;
            private String deptICAOCode;
            private String deptTerminal;
            /**
             * Like arrTimeDelayMinutes, this is text rather than a number; a blank or negative
             * value passes through unchanged.
             */
            private String deptTimeDelayMinutes;
            private String deptTimeInfo;
            private String deptTimeInfoZone;
            private String deptTimeType;
            private String deptTimeZone;
            private String deptzone;
            /**
             * Separate from flightStatus; this class does not keep the two consistent.
             */
            private String detailedFlightStatus;
            private String endBoardingTime;
            private String endBoardingTimem;
            private String eta;
            private String etaf;
            private String etam;
            private String etd;
            private String etdFull;
            private String etdf;
            private String etdm;
            private String fleetCode;
            /**
             * The date is kept as a String in whatever format the source used; no parsing or
             * validation happens here.
             */
            private String flightDate;
            /**
             * The only int among the flight values; it reads 0 when never assigned, whereas every
             * String field reads null.
             */
            private int flightInfoId;
            /**
             * Separate from shareFlightNo; nothing here links a flight number to its shared one.
             */
            private String flightNo;
            private String flightServiceType;
            private String flightStatus;
            /**
             * Flags named with is are Strings, not booleans, so their accessors are getIs...
             * rather than is..., and a truth check needs a text comparison.
             */
            private String isArrBay;
            private String isBooked;
            private String isDeptBay;
            private String isOntime;
            private String isShowCdmEtd;
            private String isShowCta;
            /**
             * leftTime and wholeTime are plain text with no unit attached in this class; any unit
             * or format comes from the source.
             */
            private String leftTime;
            /**
             * The local-prefixed fields follow the same pattern as the bj and utc ones:
             * independent Strings, each set on its own.
             */
            private String localCabinCloseTime;
            private String localCabinCloseTimem;
            private String localCabinOpenTime;
            private String localCabinOpenTimem;
            private String localCargoCloseTime;
            private String localCargoCloseTimem;
            private String localCargoOpenTime;
            private String localCargoOpenTimem;
            private String localata;
            private String localataf;
            private String localatam;
            private String localatd;
            private String localatdf;
            private String localatdm;
            private String localblockOffTime;
            private String localblockOffTimem;
            private String localblockOnTime;
            private String localblockOnTimem;
            private String localcdmEtd;
            private String localcdmEtdm;
            private String localcta;
            private String localctam;
            private String localctd;
            private String localctdm;
            private String localendBoardingTime;
            private String localendBoardingTimem;
            private String localeta;
            private String localetaf;
            private String localetam;
            private String localetd;
            private String localetdf;
            private String localetdm;
            private String localopenTime;
            private String localopenTimem;
            private String localsta;
            private String localstaf;
            private String localstam;
            private String localstartBoardingTime;
            private String localstartBoardingTimem;
            private String localstd;
            private String localstdf;
            private String localstdm;
            /**
             * A rate kept as text, like SevenDayDelayRate, so it must be parsed before any numeric
             * use.
             */
            private String normalRate;
            /**
             * Stored as text, so parse it before comparing or counting.
             */
            private String onboardPerson;
            private String openTime;
            private String openTimeZone;
            private String openTimem;
            /**
             * planarrairport and plandeptairport are separate from arrAirport and deptAirport;
             * setting a planned value does not change the others.
             */
            private String planarrairport;
            private String plandeptairport;
            /**
             * reasonJ and reasonS are independent of each other and of delayReason.
             */
            private String reasonJ;
            private String reasonRemark;
            private String reasonS;
            /**
             * The sec-prefixed fields stand alone; they have no m, local, utc or bj companions in
             * this class.
             */
            private String secAtd;
            private String secBlockOffTime;
            private String secCabinCloseTime;
            private String secStartBoardingTime;
            private String shareFlightNo;
            private String sta;
            private String staZone;
            private String staf;
            private String stam;
            private String startBoardingTime;
            private String startBoardingTimem;
            private String std;
            private String stdZone;
            private String stdf;
            private String stdm;
            private String tailNo;
            /**
             * The utc-prefixed fields repeat much of the local set but are not computed from it;
             * this class never converts between local and utc values.
             */
            private String utcCabinCloseTime;
            private String utcCabinCloseTimem;
            private String utcCabinOpenTime;
            private String utcCabinOpenTimem;
            private String utcCargoCloseTime;
            private String utcCargoCloseTimem;
            private String utcCargoOpenTime;
            private String utcata;
            private String utcataf;
            private String utcatam;
            private String utcatd;
            private String utcatdf;
            private String utcatdm;
            private String utcblockOffTime;
            private String utcblockOffTimem;
            private String utcblockOnTime;
            private String utcblockOnTimem;
            private String utccdmEtd;
            private String utccdmEtdm;
            private String utccta;
            private String utcctam;
            private String utcctd;
            private String utcctdm;
            private String utcendBoardingTime;
            private String utcendBoardingTimem;
            private String utceta;
            private String utcetaf;
            private String utcetam;
            private String utcetd;
            private String utcetdf;
            private String utcetdm;
            private String utcopenTime;
            private String utcopenTimem;
            private String utcsta;
            private String utcstaf;
            private String utcstam;
            private String utcstartBoardingTime;
            private String utcstartBoardingTimem;
            private String utcstd;
            private String utcstdf;
            private String utcstdm;
            private String wholeTime;

            /**
             * Returns null unless setLocalstam or direct field access assigned a value; no
             * fallback to stam or utcstam is attempted.
             */
            public String getLocalstam() {
                return localstam;
            }

            /**
             * Stores the argument as given, null and empty strings included.
             */
            public void setLocalstam(String localstam) {
                this.localstam = localstam;
            }

            public String getBagClaim() {
                return bagClaim;
            }

            public void setBagClaim(String bagClaim) {
                this.bagClaim = bagClaim;
            }

            /**
             * Returns the zone text only; the matching openTime is read through its own getter.
             */
            public String getOpenTimeZone() {
                return openTimeZone;
            }

            public void setOpenTimeZone(String openTimeZone) {
                this.openTimeZone = openTimeZone;
            }

            /**
             * Reads only localata; ata, bjata and utcata are separate and may hold different or
             * null values.
             */
            public String getLocalata() {
                return localata;
            }

            public void setLocalata(String localata) {
                this.localata = localata;
            }

            /**
             * Reads utcblockOffTime alone; no conversion from blockOffTime or localblockOffTime
             * happens on the way out.
             */
            public String getUtcblockOffTime() {
                return utcblockOffTime;
            }

            public void setUtcblockOffTime(String utcblockOffTime) {
                this.utcblockOffTime = utcblockOffTime;
            }

            public String getLocalstaf() {
                return localstaf;
            }

            public void setLocalstaf(String localstaf) {
                this.localstaf = localstaf;
            }

            /**
             * The m companion of cdmEtd; it can be non-null while cdmEtd is null, because the two
             * are set separately.
             */
            public String getCdmEtdm() {
                return cdmEtdm;
            }

            public void setCdmEtdm(String cdmEtdm) {
                this.cdmEtdm = cdmEtdm;
            }

            /**
             * Reads the bj-prefixed cabin close value; the plain CabinCloseTime field is reached
             * through getCabinCloseTime.
             */
            public String getBjCabinCloseTime() {
                return bjCabinCloseTime;
            }

            public void setBjCabinCloseTime(String bjCabinCloseTime) {
                this.bjCabinCloseTime = bjCabinCloseTime;
            }

            public String getLocalatd() {
                return localatd;
            }

            public void setLocalatd(String localatd) {
                this.localatd = localatd;
            }

            public String getCta() {
                return cta;
            }

            public void setCta(String cta) {
                this.cta = cta;
            }

            public String getCtd() {
                return ctd;
            }

            public void setCtd(String ctd) {
                this.ctd = ctd;
            }

            public String getLocalcdmEtd() {
                return localcdmEtd;
            }

            public void setLocalcdmEtd(String localcdmEtd) {
                this.localcdmEtd = localcdmEtd;
            }

            /**
             * Returns the flag text; deciding whether to show cdmEtd is left to the caller, since
             * getCdmEtd returns its value whatever this holds.
             */
            public String getIsShowCdmEtd() {
                return isShowCdmEtd;
            }

            public void setIsShowCdmEtd(String isShowCdmEtd) {
                this.isShowCdmEtd = isShowCdmEtd;
            }

            /**
             * Returns sta as stored; staf, stam and staZone come from their own getters.
             */
            public String getSta() {
                return sta;
            }

            public void setSta(String sta) {
                this.sta = sta;
            }

            public String getBjopenTime() {
                return bjopenTime;
            }

            public void setBjopenTime(String bjopenTime) {
                this.bjopenTime = bjopenTime;
            }

            public String getStd() {
                return std;
            }

            public void setStd(String std) {
                this.std = std;
            }

            public String getLocalCargoCloseTimem() {
                return localCargoCloseTimem;
            }

            public void setLocalCargoCloseTimem(String localCargoCloseTimem) {
                this.localCargoCloseTimem = localCargoCloseTimem;
            }

            public String getBjetam() {
                return bjetam;
            }

            public void setBjetam(String bjetam) {
                this.bjetam = bjetam;
            }

            /**
             * Returns the date text unparsed, or null if it was never set.
             */
            public String getFlightDate() {
                return flightDate;
            }

            public void setFlightDate(String flightDate) {
                this.flightDate = flightDate;
            }

            public String getBjblockOffTime() {
                return bjblockOffTime;
            }

            public void setBjblockOffTime(String bjblockOffTime) {
                this.bjblockOffTime = bjblockOffTime;
            }

            /**
             * Reads the capitalized field CargoCloseTimem; the getter name puts a capital C after
             * get, as bean accessors usually do.
             */
            public String getCargoCloseTimem() {
                return CargoCloseTimem;
            }

            /**
             * Assigns without this. because the field CargoCloseTimem and the parameter
             * cargoCloseTimem differ only in the case of their first letter. Renaming the
             * parameter to the field's exact spelling would make this line assign the parameter to
             * itself and leave the field unchanged.
             */
            public void setCargoCloseTimem(String cargoCloseTimem) {
                CargoCloseTimem = cargoCloseTimem;
            }

            public String getBjCabinOpenTimem() {
                return bjCabinOpenTimem;
            }

            public void setBjCabinOpenTimem(String bjCabinOpenTimem) {
                this.bjCabinOpenTimem = bjCabinOpenTimem;
            }

            public String getBlockOnTimem() {
                return blockOnTimem;
            }

            public void setBlockOnTimem(String blockOnTimem) {
                this.blockOnTimem = blockOnTimem;
            }

            public String getUtcopenTimem() {
                return utcopenTimem;
            }

            public void setUtcopenTimem(String utcopenTimem) {
                this.utcopenTimem = utcopenTimem;
            }

            public String getBjcdmEtd() {
                return bjcdmEtd;
            }

            public void setBjcdmEtd(String bjcdmEtd) {
                this.bjcdmEtd = bjcdmEtd;
            }

            /**
             * Returns whatever text was stored; no unit or format is applied here.
             */
            public String getWholeTime() {
                return wholeTime;
            }

            public void setWholeTime(String wholeTime) {
                this.wholeTime = wholeTime;
            }

            public String getBjctdm() {
                return bjctdm;
            }

            public void setBjctdm(String bjctdm) {
                this.bjctdm = bjctdm;
            }

            /**
             * Reads arrairport, the all-lowercase field; getArrAirport reads the separate
             * arrAirport field.
             */
            public String getArrairport() {
                return arrairport;
            }

            public void setArrairport(String arrairport) {
                this.arrairport = arrairport;
            }

            public String getBlockOnTimeZone() {
                return blockOnTimeZone;
            }

            public void setBlockOnTimeZone(String blockOnTimeZone) {
                this.blockOnTimeZone = blockOnTimeZone;
            }

            /**
             * Returns the text only; the zone and type that sit beside it come from
             * getDeptTimeInfoZone and getDeptTimeType.
             */
            public String getDeptTimeInfo() {
                return deptTimeInfo;
            }

            public void setDeptTimeInfo(String deptTimeInfo) {
                this.deptTimeInfo = deptTimeInfo;
            }

            /**
             * Reads the capitalized CabinOpenTimem field.
             */
            public String getCabinOpenTimem() {
                return CabinOpenTimem;
            }

            /**
             * Same case rule as setCargoCloseTimem: the field starts with a capital C and the
             * parameter with a lowercase c, and that difference is what makes this assignment
             * reach the field.
             */
            public void setCabinOpenTimem(String cabinOpenTimem) {
                CabinOpenTimem = cabinOpenTimem;
            }

            public String getBjopenTimem() {
                return bjopenTimem;
            }

            public void setBjopenTimem(String bjopenTimem) {
                this.bjopenTimem = bjopenTimem;
            }

            /**
             * Returns the shared number text; nothing checks it against flightNo.
             */
            public String getShareFlightNo() {
                return shareFlightNo;
            }

            public void setShareFlightNo(String shareFlightNo) {
                this.shareFlightNo = shareFlightNo;
            }

            public String getUtcata() {
                return utcata;
            }

            public void setUtcata(String utcata) {
                this.utcata = utcata;
            }

            public String getCabinOpenTime() {
                return CabinOpenTime;
            }

            /**
             * Assigns the capitalized field CabinOpenTime; see setCargoCloseTimem for why the
             * missing this. still works.
             */
            public void setCabinOpenTime(String cabinOpenTime) {
                CabinOpenTime = cabinOpenTime;
            }

            public String getBjstartBoardingTimem() {
                return bjstartBoardingTimem;
            }

            public void setBjstartBoardingTimem(String bjstartBoardingTimem) {
                this.bjstartBoardingTimem = bjstartBoardingTimem;
            }

            public String getUtcatd() {
                return utcatd;
            }

            public void setUtcatd(String utcatd) {
                this.utcatd = utcatd;
            }

            public String getLocalCabinOpenTime() {
                return localCabinOpenTime;
            }

            public void setLocalCabinOpenTime(String localCabinOpenTime) {
                this.localCabinOpenTime = localCabinOpenTime;
            }

            public String getArrAirportName() {
                return arrAirportName;
            }

            public void setArrAirportName(String arrAirportName) {
                this.arrAirportName = arrAirportName;
            }

            public String getFlightServiceType() {
                return flightServiceType;
            }

            public void setFlightServiceType(String flightServiceType) {
                this.flightServiceType = flightServiceType;
            }

            /**
             * Independent of delayDesc and the reason fields; null when the source sent none.
             */
            public String getDelayReason() {
                return delayReason;
            }

            public void setDelayReason(String delayReason) {
                this.delayReason = delayReason;
            }

            public String getDeptAirportName() {
                return deptAirportName;
            }

            public void setDeptAirportName(String deptAirportName) {
                this.deptAirportName = deptAirportName;
            }

            /**
             * Returns flightStatus as stored; detailedFlightStatus is a separate field and is not
             * checked against it.
             */
            public String getFlightStatus() {
                return flightStatus;
            }

            public void setFlightStatus(String flightStatus) {
                this.flightStatus = flightStatus;
            }

            /**
             * Text, not a number, so parse it before any arithmetic.
             */
            public String getOnboardPerson() {
                return onboardPerson;
            }

            public void setOnboardPerson(String onboardPerson) {
                this.onboardPerson = onboardPerson;
            }

            public String getStaf() {
                return staf;
            }

            public void setStaf(String staf) {
                this.staf = staf;
            }

            public String getEndBoardingTimem() {
                return endBoardingTimem;
            }

            public void setEndBoardingTimem(String endBoardingTimem) {
                this.endBoardingTimem = endBoardingTimem;
            }

            public String getUtcetam() {
                return utcetam;
            }

            public void setUtcetam(String utcetam) {
                this.utcetam = utcetam;
            }

            public String getCtam() {
                return ctam;
            }

            public void setCtam(String ctam) {
                this.ctam = ctam;
            }

            public String getUtcetaf() {
                return utcetaf;
            }

            public void setUtcetaf(String utcetaf) {
                this.utcetaf = utcetaf;
            }

            public String getBjCargoOpenTimem() {
                return bjCargoOpenTimem;
            }

            public void setBjCargoOpenTimem(String bjCargoOpenTimem) {
                this.bjCargoOpenTimem = bjCargoOpenTimem;
            }

            public String getLocalendBoardingTimem() {
                return localendBoardingTimem;
            }

            public void setLocalendBoardingTimem(String localendBoardingTimem) {
                this.localendBoardingTimem = localendBoardingTimem;
            }

            /**
             * Returns only the plain startBoardingTime; the local, utc, bj, m and sec variants
             * each need their own getter.
             */
            public String getStartBoardingTime() {
                return startBoardingTime;
            }

            public void setStartBoardingTime(String startBoardingTime) {
                this.startBoardingTime = startBoardingTime;
            }

            public String getLocalctam() {
                return localctam;
            }

            public void setLocalctam(String localctam) {
                this.localctam = localctam;
            }

            public String getCtaf() {
                return ctaf;
            }

            public void setCtaf(String ctaf) {
                this.ctaf = ctaf;
            }

            public String getStam() {
                return stam;
            }

            public void setStam(String stam) {
                this.stam = stam;
            }

            public String getCargoOpenTimem() {
                return CargoOpenTimem;
            }

            /**
             * Writes the capitalized CargoOpenTimem field through the case difference between
             * field and parameter.
             */
            public void setCargoOpenTimem(String cargoOpenTimem) {
                CargoOpenTimem = cargoOpenTimem;
            }

            public String getArrTimeInfoZone() {
                return arrTimeInfoZone;
            }

            public void setArrTimeInfoZone(String arrTimeInfoZone) {
                this.arrTimeInfoZone = arrTimeInfoZone;
            }

            public String getBjetdm() {
                return bjetdm;
            }

            public void setBjetdm(String bjetdm) {
                this.bjetdm = bjetdm;
            }

            public String getCargoOpenTime() {
                return CargoOpenTime;
            }

            /**
             * Same pattern as the other capitalized fields: no this., relying on the parameter's
             * lowercase first letter.
             */
            public void setCargoOpenTime(String cargoOpenTime) {
                CargoOpenTime = cargoOpenTime;
            }

            /**
             * Returns the flag text held in the capitalized IsAgency field; an unset flag comes
             * back as null rather than as a false value.
             */
            public String getIsAgency() {
                return IsAgency;
            }

            /**
             * Keeps the parameter name isAgency distinct from the field IsAgency; giving both the
             * same spelling would leave the field never written.
             */
            public void setIsAgency(String isAgency) {
                IsAgency = isAgency;
            }

            public String getArrICAOCode() {
                return arrICAOCode;
            }

            public void setArrICAOCode(String arrICAOCode) {
                this.arrICAOCode = arrICAOCode;
            }

            /**
             * Returns ata exactly as set; there is no fallback to any other field when it is null.
             */
            public String getAta() {
                return ata;
            }

            public void setAta(String ata) {
                this.ata = ata;
            }

            public String getLocalCabinCloseTimem() {
                return localCabinCloseTimem;
            }

            public void setLocalCabinCloseTimem(String localCabinCloseTimem) {
                this.localCabinCloseTimem = localCabinCloseTimem;
            }

            public String getAtd() {
                return atd;
            }

            public void setAtd(String atd) {
                this.atd = atd;
            }

            public String getBjCabinOpenTime() {
                return bjCabinOpenTime;
            }

            public void setBjCabinOpenTime(String bjCabinOpenTime) {
                this.bjCabinOpenTime = bjCabinOpenTime;
            }

            public String getUtcstdf() {
                return utcstdf;
            }

            public void setUtcstdf(String utcstdf) {
                this.utcstdf = utcstdf;
            }

            public String getUtcctdm() {
                return utcctdm;
            }

            public void setUtcctdm(String utcctdm) {
                this.utcctdm = utcctdm;
            }

            public String getCtdm() {
                return ctdm;
            }

            public void setCtdm(String ctdm) {
                this.ctdm = ctdm;
            }

            public String getStdf() {
                return stdf;
            }

            public void setStdf(String stdf) {
                this.stdf = stdf;
            }

            public String getLocalctdm() {
                return localctdm;
            }

            public void setLocalctdm(String localctdm) {
                this.localctdm = localctdm;
            }

            public String getUtccdmEtd() {
                return utccdmEtd;
            }

            public void setUtccdmEtd(String utccdmEtd) {
                this.utccdmEtd = utccdmEtd;
            }

            public String getUtcstdm() {
                return utcstdm;
            }

            public void setUtcstdm(String utcstdm) {
                this.utcstdm = utcstdm;
            }

            public String getStdm() {
                return stdm;
            }

            public void setStdm(String stdm) {
                this.stdm = stdm;
            }

            public String getCtdf() {
                return ctdf;
            }

            public void setCtdf(String ctdf) {
                this.ctdf = ctdf;
            }

            public String getOpenTimem() {
                return openTimem;
            }

            public void setOpenTimem(String openTimem) {
                this.openTimem = openTimem;
            }

            public String getUtcCargoCloseTime() {
                return utcCargoCloseTime;
            }

            public void setUtcCargoCloseTime(String utcCargoCloseTime) {
                this.utcCargoCloseTime = utcCargoCloseTime;
            }

            /**
             * Reads the lowercase deptAirport field; the capitalized DeptAirport is a different
             * field and is not touched here.
             */
            public String getDeptAirport() {
                return deptAirport;
            }

            /**
             * Writes only deptAirport; the capitalized DeptAirport keeps whatever value it had.
             */
            public void setDeptAirport(String deptAirport) {
                this.deptAirport = deptAirport;
            }

            /**
             * Returns the code only; getAltnAirportName returns the name, which is set separately.
             */
            public String getAltnAirport() {
                return altnAirport;
            }

            public void setAltnAirport(String altnAirport) {
                this.altnAirport = altnAirport;
            }

            public String getLocalblockOffTime() {
                return localblockOffTime;
            }

            public void setLocalblockOffTime(String localblockOffTime) {
                this.localblockOffTime = localblockOffTime;
            }

            /**
             * Returns a String flag; compare its text to decide, and treat null as not supplied.
             */
            public String getIsBooked() {
                return isBooked;
            }

            public void setIsBooked(String isBooked) {
                this.isBooked = isBooked;
            }

            /**
             * The planned value; setting deptAirport does not change it.
             */
            public String getPlandeptairport() {
                return plandeptairport;
            }

            public void setPlandeptairport(String plandeptairport) {
                this.plandeptairport = plandeptairport;
            }

            public String getLocalstdm() {
                return localstdm;
            }

            public void setLocalstdm(String localstdm) {
                this.localstdm = localstdm;
            }

            public String getUtcCabinCloseTimem() {
                return utcCabinCloseTimem;
            }

            public void setUtcCabinCloseTimem(String utcCabinCloseTimem) {
                this.utcCabinCloseTimem = utcCabinCloseTimem;
            }

            public String getUtcCabinOpenTime() {
                return utcCabinOpenTime;
            }

            public void setUtcCabinOpenTime(String utcCabinOpenTime) {
                this.utcCabinOpenTime = utcCabinOpenTime;
            }

            public String getLocalstdf() {
                return localstdf;
            }

            public void setLocalstdf(String localstdf) {
                this.localstdf = localstdf;
            }

            public String getDelayDesc() {
                return delayDesc;
            }

            public void setDelayDesc(String delayDesc) {
                this.delayDesc = delayDesc;
            }

            public String getArrTerminal() {
                return arrTerminal;
            }

            public void setArrTerminal(String arrTerminal) {
                this.arrTerminal = arrTerminal;
            }

            public String getLocalcdmEtdm() {
                return localcdmEtdm;
            }

            public void setLocalcdmEtdm(String localcdmEtdm) {
                this.localcdmEtdm = localcdmEtdm;
            }

            public String getAirTimeZone() {
                return airTimeZone;
            }

            public void setAirTimeZone(String airTimeZone) {
                this.airTimeZone = airTimeZone;
            }

            public String getUtcendBoardingTime() {
                return utcendBoardingTime;
            }

            public void setUtcendBoardingTime(String utcendBoardingTime) {
                this.utcendBoardingTime = utcendBoardingTime;
            }

            public String getUtcctam() {
                return utcctam;
            }

            public void setUtcctam(String utcctam) {
                this.utcctam = utcctam;
            }

            public String getLocalstartBoardingTimem() {
                return localstartBoardingTimem;
            }

            public void setLocalstartBoardingTimem(String localstartBoardingTimem) {
                this.localstartBoardingTimem = localstartBoardingTimem;
            }

            /**
             * Returns the capitalized SevenDayDelayRate field as text; parse it before comparing
             * rates.
             */
            public String getSevenDayDelayRate() {
                return SevenDayDelayRate;
            }

            /**
             * Writes SevenDayDelayRate without this., relying on the lowercase first letter of the
             * parameter.
             */
            public void setSevenDayDelayRate(String sevenDayDelayRate) {
                SevenDayDelayRate = sevenDayDelayRate;
            }

            public String getLocaletaf() {
                return localetaf;
            }

            public void setLocaletaf(String localetaf) {
                this.localetaf = localetaf;
            }

            public String getBjata() {
                return bjata;
            }

            public void setBjata(String bjata) {
                this.bjata = bjata;
            }

            public String getLocalCargoCloseTime() {
                return localCargoCloseTime;
            }

            public void setLocalCargoCloseTime(String localCargoCloseTime) {
                this.localCargoCloseTime = localCargoCloseTime;
            }

            public String getBjatam() {
                return bjatam;
            }

            public void setBjatam(String bjatam) {
                this.bjatam = bjatam;
            }

            /**
             * Reads SevenDayDelayTime, which has no link to delayTime in this class.
             */
            public String getSevenDayDelayTime() {
                return SevenDayDelayTime;
            }

            /**
             * Same case-based assignment as setSevenDayDelayRate.
             */
            public void setSevenDayDelayTime(String sevenDayDelayTime) {
                SevenDayDelayTime = sevenDayDelayTime;
            }

            public String getDeptGate() {
                return deptGate;
            }

            public void setDeptGate(String deptGate) {
                this.deptGate = deptGate;
            }

            public String getSecCabinCloseTime() {
                return secCabinCloseTime;
            }

            public void setSecCabinCloseTime(String secCabinCloseTime) {
                this.secCabinCloseTime = secCabinCloseTime;
            }

            public String getBjatd() {
                return bjatd;
            }

            public void setBjatd(String bjatd) {
                this.bjatd = bjatd;
            }

            public String getDetailedFlightStatus() {
                return detailedFlightStatus;
            }

            public void setDetailedFlightStatus(String detailedFlightStatus) {
                this.detailedFlightStatus = detailedFlightStatus;
            }

            public String getBlockOffTimem() {
                return blockOffTimem;
            }

            public void setBlockOffTimem(String blockOffTimem) {
                this.blockOffTimem = blockOffTimem;
            }

            public String getUtcblockOnTime() {
                return utcblockOnTime;
            }

            public void setUtcblockOnTime(String utcblockOnTime) {
                this.utcblockOnTime = utcblockOnTime;
            }

            public String getReasonS() {
                return reasonS;
            }

            public void setReasonS(String reasonS) {
                this.reasonS = reasonS;
            }

            public String getReasonJ() {
                return reasonJ;
            }

            public void setReasonJ(String reasonJ) {
                this.reasonJ = reasonJ;
            }

            public String getLocalstartBoardingTime() {
                return localstartBoardingTime;
            }

            public void setLocalstartBoardingTime(String localstartBoardingTime) {
                this.localstartBoardingTime = localstartBoardingTime;
            }

            public String getCargoCloseTime() {
                return CargoCloseTime;
            }

            /**
             * Writes the capitalized CargoCloseTime field; CargoCloseTimeZone and CargoCloseTimem
             * stay as they were.
             */
            public void setCargoCloseTime(String cargoCloseTime) {
                CargoCloseTime = cargoCloseTime;
            }

            public String getUtcstartBoardingTime() {
                return utcstartBoardingTime;
            }

            public void setUtcstartBoardingTime(String utcstartBoardingTime) {
                this.utcstartBoardingTime = utcstartBoardingTime;
            }

            public String getArrTimeType() {
                return arrTimeType;
            }

            public void setArrTimeType(String arrTimeType) {
                this.arrTimeType = arrTimeType;
            }

            public String getBjendBoardingTimem() {
                return bjendBoardingTimem;
            }

            public void setBjendBoardingTimem(String bjendBoardingTimem) {
                this.bjendBoardingTimem = bjendBoardingTimem;
            }

            /**
             * Returns null when never set, or empty text when set that way; callers that check
             * only for null will treat an empty value as present.
             */
            public String getDelayTime() {
                return delayTime;
            }

            public void setDelayTime(String delayTime) {
                this.delayTime = delayTime;
            }

            public String getLocalopenTime() {
                return localopenTime;
            }

            public void setLocalopenTime(String localopenTime) {
                this.localopenTime = localopenTime;
            }

            public String getLocaletd() {
                return localetd;
            }

            public void setLocaletd(String localetd) {
                this.localetd = localetd;
            }

            /**
             * Returns minutes as text; Integer.parseInt throws NumberFormatException on null or
             * non-numeric content, so callers must guard before converting.
             */
            public String getDeptTimeDelayMinutes() {
                return deptTimeDelayMinutes;
            }

            public void setDeptTimeDelayMinutes(String deptTimeDelayMinutes) {
                this.deptTimeDelayMinutes = deptTimeDelayMinutes;
            }

            /**
             * Reads cargoopenTimeZone, spelled with a lowercase c and o, unlike the capitalized
             * CargoCloseTimeZone field.
             */
            public String getCargoopenTimeZone() {
                return cargoopenTimeZone;
            }

            public void setCargoopenTimeZone(String cargoopenTimeZone) {
                this.cargoopenTimeZone = cargoopenTimeZone;
            }

            public String getLocaleta() {
                return localeta;
            }

            public void setLocaleta(String localeta) {
                this.localeta = localeta;
            }

            public String getStaZone() {
                return staZone;
            }

            public void setStaZone(String staZone) {
                this.staZone = staZone;
            }

            public String getUtcendBoardingTimem() {
                return utcendBoardingTimem;
            }

            public void setUtcendBoardingTimem(String utcendBoardingTimem) {
                this.utcendBoardingTimem = utcendBoardingTimem;
            }

            public String getUtcCargoCloseTimem() {
                return utcCargoCloseTimem;
            }

            public void setUtcCargoCloseTimem(String utcCargoCloseTimem) {
                this.utcCargoCloseTimem = utcCargoCloseTimem;
            }

            /**
             * String flag; deptBay is kept separately and is never set or cleared from it.
             */
            public String getIsDeptBay() {
                return isDeptBay;
            }

            public void setIsDeptBay(String isDeptBay) {
                this.isDeptBay = isDeptBay;
            }

            public String getUtcblockOnTimem() {
                return utcblockOnTimem;
            }

            public void setUtcblockOnTimem(String utcblockOnTimem) {
                this.utcblockOnTimem = utcblockOnTimem;
            }

            /**
             * Returns the text only; nothing here counts it down or refreshes it over time.
             */
            public String getLeftTime() {
                return leftTime;
            }

            public void setLeftTime(String leftTime) {
                this.leftTime = leftTime;
            }

            public String getUtcstartBoardingTimem() {
                return utcstartBoardingTimem;
            }

            public void setUtcstartBoardingTimem(String utcstartBoardingTimem) {
                this.utcstartBoardingTimem = utcstartBoardingTimem;
            }

            public String getBjstartBoardingTime() {
                return bjstartBoardingTime;
            }

            public void setBjstartBoardingTime(String bjstartBoardingTime) {
                this.bjstartBoardingTime = bjstartBoardingTime;
            }

            public String getLocalCabinCloseTime() {
                return localCabinCloseTime;
            }

            public void setLocalCabinCloseTime(String localCabinCloseTime) {
                this.localCabinCloseTime = localCabinCloseTime;
            }

            public String getUtcstam() {
                return utcstam;
            }

            public void setUtcstam(String utcstam) {
                this.utcstam = utcstam;
            }

            /**
             * Another String flag; compare its text, and handle null when the source omitted it.
             */
            public String getIsOntime() {
                return isOntime;
            }

            public void setIsOntime(String isOntime) {
                this.isOntime = isOntime;
            }

            public String getEtam() {
                return etam;
            }

            public void setEtam(String etam) {
                this.etam = etam;
            }

            public String getLocaletam() {
                return localetam;
            }

            public void setLocaletam(String localetam) {
                this.localetam = localetam;
            }

            public String getEtaf() {
                return etaf;
            }

            public void setEtaf(String etaf) {
                this.etaf = etaf;
            }

            public String getDeptBay() {
                return deptBay;
            }

            public void setDeptBay(String deptBay) {
                this.deptBay = deptBay;
            }

            public String getUtcstaf() {
                return utcstaf;
            }

            public void setUtcstaf(String utcstaf) {
                this.utcstaf = utcstaf;
            }

            public String getArrAirportCity() {
                return arrAirportCity;
            }

            public void setArrAirportCity(String arrAirportCity) {
                this.arrAirportCity = arrAirportCity;
            }

            public String getBjblockOnTimem() {
                return bjblockOnTimem;
            }

            public void setBjblockOnTimem(String bjblockOnTimem) {
                this.bjblockOnTimem = bjblockOnTimem;
            }

            /**
             * Returns the rate text; parse it before any numeric comparison.
             */
            public String getNormalRate() {
                return normalRate;
            }

            public void setNormalRate(String normalRate) {
                this.normalRate = normalRate;
            }

            public String getBjcdmEtdm() {
                return bjcdmEtdm;
            }

            public void setBjcdmEtdm(String bjcdmEtdm) {
                this.bjcdmEtdm = bjcdmEtdm;
            }

            public String getArrTimeInfo() {
                return arrTimeInfo;
            }

            public void setArrTimeInfo(String arrTimeInfo) {
                this.arrTimeInfo = arrTimeInfo;
            }

            public String getDeptAirportCity() {
                return deptAirportCity;
            }

            public void setDeptAirportCity(String deptAirportCity) {
                this.deptAirportCity = deptAirportCity;
            }

            public String getBlockOffTime() {
                return blockOffTime;
            }

            public void setBlockOffTime(String blockOffTime) {
                this.blockOffTime = blockOffTime;
            }

            public String getBjblockOffTimem() {
                return bjblockOffTimem;
            }

            public void setBjblockOffTimem(String bjblockOffTimem) {
                this.bjblockOffTimem = bjblockOffTimem;
            }

            public String getUtcetd() {
                return utcetd;
            }

            public void setUtcetd(String utcetd) {
                this.utcetd = utcetd;
            }

            public String getLocalopenTimem() {
                return localopenTimem;
            }

            public void setLocalopenTimem(String localopenTimem) {
                this.localopenTimem = localopenTimem;
            }

            public String getLocalCargoOpenTimem() {
                return localCargoOpenTimem;
            }

            public void setLocalCargoOpenTimem(String localCargoOpenTimem) {
                this.localCargoOpenTimem = localCargoOpenTimem;
            }

            /**
             * Returns the tail text as stored; nothing here checks its format.
             */
            public String getTailNo() {
                return tailNo;
            }

            public void setTailNo(String tailNo) {
                this.tailNo = tailNo;
            }

            public String getBjstd() {
                return bjstd;
            }

            public void setBjstd(String bjstd) {
                this.bjstd = bjstd;
            }

            public String getBjsta() {
                return bjsta;
            }

            public void setBjsta(String bjsta) {
                this.bjsta = bjsta;
            }

            /**
             * Returns minutes as text, with the same parsing caveat as getDeptTimeDelayMinutes.
             */
            public String getArrTimeDelayMinutes() {
                return arrTimeDelayMinutes;
            }

            public void setArrTimeDelayMinutes(String arrTimeDelayMinutes) {
                this.arrTimeDelayMinutes = arrTimeDelayMinutes;
            }

            public String getUtcCabinOpenTimem() {
                return utcCabinOpenTimem;
            }

            public void setUtcCabinOpenTimem(String utcCabinOpenTimem) {
                this.utcCabinOpenTimem = utcCabinOpenTimem;
            }

            public String getLocaletdm() {
                return localetdm;
            }

            public void setLocaletdm(String localetdm) {
                this.localetdm = localetdm;
            }

            public String getUtcatdf() {
                return utcatdf;
            }

            public void setUtcatdf(String utcatdf) {
                this.utcatdf = utcatdf;
            }

            public String getUtceta() {
                return utceta;
            }

            public void setUtceta(String utceta) {
                this.utceta = utceta;
            }

            public String getEtdm() {
                return etdm;
            }

            public void setEtdm(String etdm) {
                this.etdm = etdm;
            }

            public String getBjctd() {
                return bjctd;
            }

            public void setBjctd(String bjctd) {
                this.bjctd = bjctd;
            }

            public String getBjcta() {
                return bjcta;
            }

            public void setBjcta(String bjcta) {
                this.bjcta = bjcta;
            }

            public String getEtdf() {
                return etdf;
            }

            public void setEtdf(String etdf) {
                this.etdf = etdf;
            }

            public String getStdZone() {
                return stdZone;
            }

            public void setStdZone(String stdZone) {
                this.stdZone = stdZone;
            }

            /**
             * The planned arrival value; arrAirport and arrairport are independent of it.
             */
            public String getPlanarrairport() {
                return planarrairport;
            }

            public void setPlanarrairport(String planarrairport) {
                this.planarrairport = planarrairport;
            }

            public String getCdmEtd() {
                return cdmEtd;
            }

            public void setCdmEtd(String cdmEtd) {
                this.cdmEtd = cdmEtd;
            }

            public String getLocalendBoardingTime() {
                return localendBoardingTime;
            }

            public void setLocalendBoardingTime(String localendBoardingTime) {
                this.localendBoardingTime = localendBoardingTime;
            }

            public String getUtcatdm() {
                return utcatdm;
            }

            public void setUtcatdm(String utcatdm) {
                this.utcatdm = utcatdm;
            }

            public String getLocaletdf() {
                return localetdf;
            }

            public void setLocaletdf(String localetdf) {
                this.localetdf = localetdf;
            }

            /**
             * Returns 0 when never set, so 0 cannot be used to tell an absent id from a real one.
             */
            public int getFlightInfoId() {
                return flightInfoId;
            }

            /**
             * Any int is accepted; there is no uniqueness or range check.
             */
            public void setFlightInfoId(int flightInfoId) {
                this.flightInfoId = flightInfoId;
            }

            public String getBlockOffTimeZone() {
                return blockOffTimeZone;
            }

            public void setBlockOffTimeZone(String blockOffTimeZone) {
                this.blockOffTimeZone = blockOffTimeZone;
            }

            /**
             * Reads the sec-prefixed value, which has no relation to atd in this class.
             */
            public String getSecAtd() {
                return secAtd;
            }

            public void setSecAtd(String secAtd) {
                this.secAtd = secAtd;
            }

            public String getBjatdm() {
                return bjatdm;
            }

            public void setBjatdm(String bjatdm) {
                this.bjatdm = bjatdm;
            }

            public String getLocalblockOnTime() {
                return localblockOnTime;
            }

            public void setLocalblockOnTime(String localblockOnTime) {
                this.localblockOnTime = localblockOnTime;
            }

            public String getLocalctd() {
                return localctd;
            }

            public void setLocalctd(String localctd) {
                this.localctd = localctd;
            }

            public String getUtcCargoOpenTime() {
                return utcCargoOpenTime;
            }

            public void setUtcCargoOpenTime(String utcCargoOpenTime) {
                this.utcCargoOpenTime = utcCargoOpenTime;
            }

            public String getDeptICAOCode() {
                return deptICAOCode;
            }

            public void setDeptICAOCode(String deptICAOCode) {
                this.deptICAOCode = deptICAOCode;
            }

            public String getDeptTimeInfoZone() {
                return deptTimeInfoZone;
            }

            public void setDeptTimeInfoZone(String deptTimeInfoZone) {
                this.deptTimeInfoZone = deptTimeInfoZone;
            }

            public String getLocalcta() {
                return localcta;
            }

            public void setLocalcta(String localcta) {
                this.localcta = localcta;
            }

            public String getUtcatam() {
                return utcatam;
            }

            public void setUtcatam(String utcatam) {
                this.utcatam = utcatam;
            }

            public String getEta() {
                return eta;
            }

            public void setEta(String eta) {
                this.eta = eta;
            }

            public String getUtcCabinCloseTime() {
                return utcCabinCloseTime;
            }

            public void setUtcCabinCloseTime(String utcCabinCloseTime) {
                this.utcCabinCloseTime = utcCabinCloseTime;
            }

            /**
             * Returns the name text; getCarrier returns a separate field.
             */
            public String getCarrierName() {
                return carrierName;
            }

            public void setCarrierName(String carrierName) {
                this.carrierName = carrierName;
            }

            public String getLocalstd() {
                return localstd;
            }

            public void setLocalstd(String localstd) {
                this.localstd = localstd;
            }

            public String getEtd() {
                return etd;
            }

            public void setEtd(String etd) {
                this.etd = etd;
            }

            public String getCargoCloseTimeZone() {
                return CargoCloseTimeZone;
            }

            /**
             * Writes the capitalized CargoCloseTimeZone field, again relying on the parameter's
             * lowercase first letter.
             */
            public void setCargoCloseTimeZone(String cargoCloseTimeZone) {
                CargoCloseTimeZone = cargoCloseTimeZone;
            }

            public String getLocalsta() {
                return localsta;
            }

            public void setLocalsta(String localsta) {
                this.localsta = localsta;
            }

            /**
             * Reads arrAirport, with a capital A; getArrairport returns the separate all-lowercase
             * field.
             */
            public String getArrAirport() {
                return arrAirport;
            }

            public void setArrAirport(String arrAirport) {
                this.arrAirport = arrAirport;
            }

            public String getBjctam() {
                return bjctam;
            }

            public void setBjctam(String bjctam) {
                this.bjctam = bjctam;
            }

            public String getLocalblockOffTimem() {
                return localblockOffTimem;
            }

            public void setLocalblockOffTimem(String localblockOffTimem) {
                this.localblockOffTimem = localblockOffTimem;
            }

            public String getStartBoardingTimem() {
                return startBoardingTimem;
            }

            public void setStartBoardingTimem(String startBoardingTimem) {
                this.startBoardingTimem = startBoardingTimem;
            }

            public String getEndBoardingTime() {
                return endBoardingTime;
            }

            public void setEndBoardingTime(String endBoardingTime) {
                this.endBoardingTime = endBoardingTime;
            }

            public String getUtcblockOffTimem() {
                return utcblockOffTimem;
            }

            public void setUtcblockOffTimem(String utcblockOffTimem) {
                this.utcblockOffTimem = utcblockOffTimem;
            }

            public String getCabinCloseTime() {
                return CabinCloseTime;
            }

            /**
             * Writes CabinCloseTime; see setCargoCloseTimem for the naming rule that makes this
             * assignment work.
             */
            public void setCabinCloseTime(String cabinCloseTime) {
                CabinCloseTime = cabinCloseTime;
            }

            public String getAltnAirportName() {
                return altnAirportName;
            }

            public void setAltnAirportName(String altnAirportName) {
                this.altnAirportName = altnAirportName;
            }

            public String getLocalCargoOpenTime() {
                return localCargoOpenTime;
            }

            public void setLocalCargoOpenTime(String localCargoOpenTime) {
                this.localCargoOpenTime = localCargoOpenTime;
            }

            public String getBjCargoCloseTimem() {
                return bjCargoCloseTimem;
            }

            public void setBjCargoCloseTimem(String bjCargoCloseTimem) {
                this.bjCargoCloseTimem = bjCargoCloseTimem;
            }

            public String getSecStartBoardingTime() {
                return secStartBoardingTime;
            }

            public void setSecStartBoardingTime(String secStartBoardingTime) {
                this.secStartBoardingTime = secStartBoardingTime;
            }

            /**
             * Returns etdFull independently of etd, etdf and etdm; none is built from another
             * here.
             */
            public String getEtdFull() {
                return etdFull;
            }

            public void setEtdFull(String etdFull) {
                this.etdFull = etdFull;
            }

            public String getFleetCode() {
                return fleetCode;
            }

            public void setFleetCode(String fleetCode) {
                this.fleetCode = fleetCode;
            }

            public String getDeptTimeZone() {
                return deptTimeZone;
            }

            public void setDeptTimeZone(String deptTimeZone) {
                this.deptTimeZone = deptTimeZone;
            }

            public String getBlockOnTime() {
                return blockOnTime;
            }

            public void setBlockOnTime(String blockOnTime) {
                this.blockOnTime = blockOnTime;
            }

            public String getLocalblockOnTimem() {
                return localblockOnTimem;
            }

            public void setLocalblockOnTimem(String localblockOnTimem) {
                this.localblockOnTimem = localblockOnTimem;
            }

            public String getAtam() {
                return atam;
            }

            public void setAtam(String atam) {
                this.atam = atam;
            }

            /**
             * Returns the flight number text; nothing normalizes its case or spacing.
             */
            public String getFlightNo() {
                return flightNo;
            }

            public void setFlightNo(String flightNo) {
                this.flightNo = flightNo;
            }

            public String getLocalataf() {
                return localataf;
            }

            public void setLocalataf(String localataf) {
                this.localataf = localataf;
            }

            public String getBjstdm() {
                return bjstdm;
            }

            public void setBjstdm(String bjstdm) {
                this.bjstdm = bjstdm;
            }

            public String getAtaf() {
                return ataf;
            }

            public void setAtaf(String ataf) {
                this.ataf = ataf;
            }

            public String getLocalatam() {
                return localatam;
            }

            public void setLocalatam(String localatam) {
                this.localatam = localatam;
            }

            public String getCabinCloseTimem() {
                return CabinCloseTimem;
            }

            /**
             * Writes the capitalized CabinCloseTimem field; the parameter's lowercase first letter
             * keeps this from being a self-assignment.
             */
            public void setCabinCloseTimem(String cabinCloseTimem) {
                CabinCloseTimem = cabinCloseTimem;
            }

            public String getReasonRemark() {
                return reasonRemark;
            }

            public void setReasonRemark(String reasonRemark) {
                this.reasonRemark = reasonRemark;
            }

            public String getUtcsta() {
                return utcsta;
            }

            public void setUtcsta(String utcsta) {
                this.utcsta = utcsta;
            }

            public String getUtcstd() {
                return utcstd;
            }

            public void setUtcstd(String utcstd) {
                this.utcstd = utcstd;
            }

            public String getDeptTimeType() {
                return deptTimeType;
            }

            public void setDeptTimeType(String deptTimeType) {
                this.deptTimeType = deptTimeType;
            }

            /**
             * Reads arrzone, which is separate from arrTimeInfoZone and staZone; each zone field
             * is set on its own.
             */
            public String getArrzone() {
                return arrzone;
            }

            public void setArrzone(String arrzone) {
                this.arrzone = arrzone;
            }

            public String getLocalCabinOpenTimem() {
                return localCabinOpenTimem;
            }

            public void setLocalCabinOpenTimem(String localCabinOpenTimem) {
                this.localCabinOpenTimem = localCabinOpenTimem;
            }

            public String getBjblockOnTime() {
                return bjblockOnTime;
            }

            public void setBjblockOnTime(String bjblockOnTime) {
                this.bjblockOnTime = bjblockOnTime;
            }

            public String getLocalatdf() {
                return localatdf;
            }

            public void setLocalatdf(String localatdf) {
                this.localatdf = localatdf;
            }

            public String getUtcetdm() {
                return utcetdm;
            }

            public void setUtcetdm(String utcetdm) {
                this.utcetdm = utcetdm;
            }

            public String getAtdm() {
                return atdm;
            }

            public void setAtdm(String atdm) {
                this.atdm = atdm;
            }

            public String getSecBlockOffTime() {
                return secBlockOffTime;
            }

            public void setSecBlockOffTime(String secBlockOffTime) {
                this.secBlockOffTime = secBlockOffTime;
            }

            public String getBjstam() {
                return bjstam;
            }

            public void setBjstam(String bjstam) {
                this.bjstam = bjstam;
            }

            public String getUtccta() {
                return utccta;
            }

            public void setUtccta(String utccta) {
                this.utccta = utccta;
            }

            public String getDeptTerminal() {
                return deptTerminal;
            }

            public void setDeptTerminal(String deptTerminal) {
                this.deptTerminal = deptTerminal;
            }

            public String getUtccdmEtdm() {
                return utccdmEtdm;
            }

            public void setUtccdmEtdm(String utccdmEtdm) {
                this.utccdmEtdm = utccdmEtdm;
            }

            public String getUtcctd() {
                return utcctd;
            }

            public void setUtcctd(String utcctd) {
                this.utcctd = utcctd;
            }

            public String getLocalatdm() {
                return localatdm;
            }

            public void setLocalatdm(String localatdm) {
                this.localatdm = localatdm;
            }

            public String getUtcetdf() {
                return utcetdf;
            }

            public void setUtcetdf(String utcetdf) {
                this.utcetdf = utcetdf;
            }

            public String getAtdf() {
                return atdf;
            }

            public void setAtdf(String atdf) {
                this.atdf = atdf;
            }

            public String getBjetd() {
                return bjetd;
            }

            public void setBjetd(String bjetd) {
                this.bjetd = bjetd;
            }

            public String getBjeta() {
                return bjeta;
            }

            public void setBjeta(String bjeta) {
                this.bjeta = bjeta;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            /**
             * Returns the flag text; getCta still returns cta whatever this holds, so any hiding
             * is up to the caller.
             */
            public String getIsShowCta() {
                return isShowCta;
            }

            public void setIsShowCta(String isShowCta) {
                this.isShowCta = isShowCta;
            }

            public String getArrAirportShortName() {
                return arrAirportShortName;
            }

            public void setArrAirportShortName(String arrAirportShortName) {
                this.arrAirportShortName = arrAirportShortName;
            }

            /**
             * String flag beside arrBay; neither is set from the other.
             */
            public String getIsArrBay() {
                return isArrBay;
            }

            public void setIsArrBay(String isArrBay) {
                this.isArrBay = isArrBay;
            }

            public String getBjCargoOpenTime() {
                return bjCargoOpenTime;
            }

            public void setBjCargoOpenTime(String bjCargoOpenTime) {
                this.bjCargoOpenTime = bjCargoOpenTime;
            }

            public String getUtcataf() {
                return utcataf;
            }

            public void setUtcataf(String utcataf) {
                this.utcataf = utcataf;
            }

            public String getCarrier() {
                return carrier;
            }

            public void setCarrier(String carrier) {
                this.carrier = carrier;
            }

            /**
             * Reads deptzone, all lowercase, distinct from deptTimeZone and deptTimeInfoZone.
             */
            public String getDeptzone() {
                return deptzone;
            }

            public void setDeptzone(String deptzone) {
                this.deptzone = deptzone;
            }

            public String getUtcopenTime() {
                return utcopenTime;
            }

            public void setUtcopenTime(String utcopenTime) {
                this.utcopenTime = utcopenTime;
            }

            public String getBjendBoardingTime() {
                return bjendBoardingTime;
            }

            public void setBjendBoardingTime(String bjendBoardingTime) {
                this.bjendBoardingTime = bjendBoardingTime;
            }

            public String getCabinCloseTimeZone() {
                return CabinCloseTimeZone;
            }

            /**
             * Writes CabinCloseTimeZone through the same case rule as the other capitalized
             * fields.
             */
            public void setCabinCloseTimeZone(String cabinCloseTimeZone) {
                CabinCloseTimeZone = cabinCloseTimeZone;
            }

            public String getBjCabinCloseTimem() {
                return bjCabinCloseTimem;
            }

            public void setBjCabinCloseTimem(String bjCabinCloseTimem) {
                this.bjCabinCloseTimem = bjCabinCloseTimem;
            }

            public String getBjCargoCloseTime() {
                return bjCargoCloseTime;
            }

            public void setBjCargoCloseTime(String bjCargoCloseTime) {
                this.bjCargoCloseTime = bjCargoCloseTime;
            }

            /**
             * Returns arrBay as stored; isArrBay is read separately.
             */
            public String getArrBay() {
                return arrBay;
            }

            /**
             * Like the other setters, it replaces the value without checks, so passing null clears
             * it.
             */
            public void setArrBay(String arrBay) {
                this.arrBay = arrBay;
            }
        }
    }
}
