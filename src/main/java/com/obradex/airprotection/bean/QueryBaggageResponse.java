/*
 * Holds a reply made of an integer status, read through getStatues/setStatues, and a list of
 * DataBean rows. Each row is a flat record of text identifiers, names and dates, integer counts
 * and codes, boolean status flags and a boxed bagNo. The class does no conversion or validation:
 * setters store what they get and getters return it. The meaning of each integer code and the
 * format of each date string are left to whoever reads the row. Primitive fields take 0 or false
 * when never set, which a reader cannot tell apart from a real zero or false.
 */
package com.obradex.airprotection.bean;

import java.util.List;

public class QueryBaggageResponse {

    /**
     * Spelled statues in the field and both accessors. Any mapping that matches by name must use
     * this exact spelling; otherwise the field keeps its default 0.
     */
    private int statues;
    /**
     * Null if never set. getData() returns this same list rather than a copy.
     */
    private List<DataBean> data;

    public int getStatues() {
        return statues;
    }

    public void setStatues(int statues) {
        this.statues = statues;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so rows can be built with new QueryBaggageResponse.DataBean() without an
     * outer instance.
     */
    public static class DataBean {

        private String id;
        private String airport;
        private String ediType;
        /**
         * Boxed Long, unlike the int counters here, so it can be null. Assigning a null getBagNo()
         * to a primitive long throws NullPointerException.
         */
        private Long bagNo;
        private String flightNo;
        private String carrier;
        /**
         * Stored separately from flightNo and carrier; no code here builds flight from the other
         * two or checks that they agree.
         */
        private String flight;
        private String flightDate;
        private String departure;
        private String destination;
        /**
         * cabinClass and passengerCabinClass are two independent fields with no link between them.
         */
        private String cabinClass;
        /**
         * piece, weight and bagType are primitive ints. They default to 0 and get no unit or range
         * check in this class, so a negative value is stored as given.
         */
        private int piece;
        private int weight;
        private int bagType;
        private String psnName;
        private int ckiNumber;
        private String pnr;
        private int pid;
        /**
         * Kept as text, as are createDate and updateDate. No parsing happens here, so comparing
         * these times needs the caller to parse them first.
         */
        private String bagAcceptedTime;
        /**
         * alreadyCheckin and checkinDelete are held as int rather than boolean, so callers compare
         * them against numeric codes. This class defines no constants for those codes.
         */
        private int alreadyCheckin;
        private int checkinDelete;
        private String flightContainerId;
        private String cargoClass;
        /**
         * The numeric bagCurStatus and the text bagCurStatusName are set independently, and
         * nothing keeps them in step; changing one leaves the other as it was.
         */
        private int bagCurStatus;
        private int bagPriority;
        private String createDate;
        private String updateDate;
        /**
         * An int flag that defaults to 0. Its values are not interpreted anywhere in this class.
         */
        private int delFlag;
        private int transportType;
        private String containerNo;
        private String seatNumber;
        /**
         * These six flags default to false and use is-prefixed getters such as isSortStatus() and
         * isTransfor(). A row never given a value for one of them reads as false.
         */
        private boolean sortStatus;
        private boolean loadStatus;
        private boolean arrivalStatus;
        private boolean claimStatus;
        private boolean transfor;
        private boolean vip;
        private String bagCurStatusName;
        private String passengerCabinClass;
        /**
         * Stored and returned as plain text, with no masking or formatting in this class.
         */
        private String idNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAirport() {
            return airport;
        }

        public void setAirport(String airport) {
            this.airport = airport;
        }

        public String getEdiType() {
            return ediType;
        }

        public void setEdiType(String ediType) {
            this.ediType = ediType;
        }

        public Long getBagNo() {
            return bagNo;
        }

        public void setBagNo(Long bagNo) {
            this.bagNo = bagNo;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public String getCarrier() {
            return carrier;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public String getFlight() {
            return flight;
        }

        public void setFlight(String flight) {
            this.flight = flight;
        }

        public String getFlightDate() {
            return flightDate;
        }

        public void setFlightDate(String flightDate) {
            this.flightDate = flightDate;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getCabinClass() {
            return cabinClass;
        }

        public void setCabinClass(String cabinClass) {
            this.cabinClass = cabinClass;
        }

        public int getPiece() {
            return piece;
        }

        public void setPiece(int piece) {
            this.piece = piece;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getBagType() {
            return bagType;
        }

        public void setBagType(int bagType) {
            this.bagType = bagType;
        }

        public String getPsnName() {
            return psnName;
        }

        public void setPsnName(String psnName) {
            this.psnName = psnName;
        }

        public int getCkiNumber() {
            return ckiNumber;
        }

        public void setCkiNumber(int ckiNumber) {
            this.ckiNumber = ckiNumber;
        }

        public String getPnr() {
            return pnr;
        }

        public void setPnr(String pnr) {
            this.pnr = pnr;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getBagAcceptedTime() {
            return bagAcceptedTime;
        }

        public void setBagAcceptedTime(String bagAcceptedTime) {
            this.bagAcceptedTime = bagAcceptedTime;
        }

        public int getAlreadyCheckin() {
            return alreadyCheckin;
        }

        public void setAlreadyCheckin(int alreadyCheckin) {
            this.alreadyCheckin = alreadyCheckin;
        }

        public int getCheckinDelete() {
            return checkinDelete;
        }

        public void setCheckinDelete(int checkinDelete) {
            this.checkinDelete = checkinDelete;
        }

        public String getFlightContainerId() {
            return flightContainerId;
        }

        public void setFlightContainerId(String flightContainerId) {
            this.flightContainerId = flightContainerId;
        }

        public String getCargoClass() {
            return cargoClass;
        }

        public void setCargoClass(String cargoClass) {
            this.cargoClass = cargoClass;
        }

        public int getBagCurStatus() {
            return bagCurStatus;
        }

        public void setBagCurStatus(int bagCurStatus) {
            this.bagCurStatus = bagCurStatus;
        }

        public int getBagPriority() {
            return bagPriority;
        }

        public void setBagPriority(int bagPriority) {
            this.bagPriority = bagPriority;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public int getTransportType() {
            return transportType;
        }

        public void setTransportType(int transportType) {
            this.transportType = transportType;
        }

        public String getContainerNo() {
            return containerNo;
        }

        public void setContainerNo(String containerNo) {
            this.containerNo = containerNo;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public boolean isSortStatus() {
            return sortStatus;
        }

        public void setSortStatus(boolean sortStatus) {
            this.sortStatus = sortStatus;
        }

        public boolean isLoadStatus() {
            return loadStatus;
        }

        public void setLoadStatus(boolean loadStatus) {
            this.loadStatus = loadStatus;
        }

        public boolean isArrivalStatus() {
            return arrivalStatus;
        }

        public void setArrivalStatus(boolean arrivalStatus) {
            this.arrivalStatus = arrivalStatus;
        }

        public boolean isClaimStatus() {
            return claimStatus;
        }

        public void setClaimStatus(boolean claimStatus) {
            this.claimStatus = claimStatus;
        }

        public boolean isTransfor() {
            return transfor;
        }

        public void setTransfor(boolean transfor) {
            this.transfor = transfor;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public String getBagCurStatusName() {
            return bagCurStatusName;
        }

        public void setBagCurStatusName(String bagCurStatusName) {
            this.bagCurStatusName = bagCurStatusName;
        }

        public String getPassengerCabinClass() {
            return passengerCabinClass;
        }

        public void setPassengerCabinClass(String passengerCabinClass) {
            this.passengerCabinClass = passengerCabinClass;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }
    }
}
