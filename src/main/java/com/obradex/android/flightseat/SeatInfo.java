/*
 * Seat layout model: a list of seats, each with an ID and X and Y positions stored as strings that
 * callers must parse; with no setters, seats stays null unless filled from outside.
 */
package com.obradex.android.flightseat;

import java.util.List;

/**
 * 机型座位布局（assets下与机型同名的json）：{"seats":[{"seatId":"31A","seatX":"100","seatY":"200"}, ...]}
 */
public class SeatInfo {
    private List<SeatsBean> seats;

    public List<SeatsBean> getSeats() {
        return seats;
    }

    public static class SeatsBean {
        private String seatId;
        private String seatX;
        private String seatY;

        public String getSeatId() {
            return seatId;
        }

        public String getSeatX() {
            return seatX;
        }

        public String getSeatY() {
            return seatY;
        }
    }
}
