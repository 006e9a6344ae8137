/*
 * Holds the user's codes, name, id, role and oaCode, plus ipadData, a list of iPad numbers with
 * their status strings. All fields are read-only here. App keeps the current user in its static
 * loginUserInfo field.
 */
package com.obradex.airprotection.bean;

import java.util.List;

/**
 * 登录用户
 */
public class LoginUserInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userCode;
        private String userName;
        private String userId;
        private String role;
        private String oaCode;
        /**
         * A list, so one user can hold several devices, each with its own ipadStatus text.
         */
        private List<IpadDataBean> ipadData;

        public String getUserCode() {
            return userCode;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getRole() {
            return role;
        }

        public String getOaCode() {
            return oaCode;
        }

        public List<IpadDataBean> getIpadData() {
            return ipadData;
        }

        public static class IpadDataBean {

            private String ipadNumber;
            private String ipadStatus;

            public String getIpadNumber() {
                return ipadNumber;
            }

            public String getIpadStatus() {
                return ipadStatus;
            }
        }
    }
}
