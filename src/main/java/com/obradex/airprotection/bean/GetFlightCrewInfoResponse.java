/*
 * Maps a reply for Gson: it adds a data field to what BaseEntity holds, data carries a status
 * text, a description and a list of entries, and each entry holds seven text fields. Values are
 * stored exactly as given, and every level can be null, so reading an entry means checking
 * getData() and getArray() first.
 */
package com.obradex.airprotection.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFlightCrewInfoResponse extends BaseEntity {

    /**
     * Stays null until set; when Gson reads a reply without a data key, it leaves the field null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * When Gson binds this class, the JSON key status fills statusX through this annotation,
         * so renaming the field is harmless but changing the annotation value stops the key from
         * being read.
         */
        @SerializedName(value = "status")
        private String statusX;
        private String desc;
        private List<ArrayBean> array;

        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<ArrayBean> getArray() {
            return array;
        }

        public void setArray(List<ArrayBean> array) {
            this.array = array;
        }

        public static class ArrayBean {

            private String FlightInfoID;
            private String PCode;
            private String StaffName;
            private String Position;
            private String Rank;
            private String CompanyName;
            private String MobileNo;

            public String getFlightInfoID() {
                return FlightInfoID;
            }

            public void setFlightInfoID(String FlightInfoID) {
                this.FlightInfoID = FlightInfoID;
            }

            public String getPCode() {
                return PCode;
            }

            public void setPCode(String PCode) {
                this.PCode = PCode;
            }

            public String getStaffName() {
                return StaffName;
            }

            public void setStaffName(String StaffName) {
                this.StaffName = StaffName;
            }

            public String getPosition() {
                return Position;
            }

            public void setPosition(String Position) {
                this.Position = Position;
            }

            public String getRank() {
                return Rank;
            }

            public void setRank(String Rank) {
                this.Rank = Rank;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getMobileNo() {
                return MobileNo;
            }

            public void setMobileNo(String MobileNo) {
                this.MobileNo = MobileNo;
            }
        }
    }
}
