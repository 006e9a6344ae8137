package com.obradex.airprotection.db.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * Description :  本地数据库航班表
 */
@Entity
public class FlightDBInfo implements Serializable {

    static final long serialVersionUID = 1;

    //唯一ID
    @Id(autoincrement = true)
    private Long id;
    //出发地中文名
    private String departCodeCn;
    //预计起飞时间
    private String estDeptTime;
    //机号
    private String acNo;
    //计划起飞时间
    private String planDepartTime;
    //计划降落时间
    private String planArrTime;
    //实际降落时间
    private String actualArrTime;
    //乘务长
    private String stewardName;
    //计划ID
    private Long flightPlanId;
    //secu用飞行 ID
    private Long secuId;
    //勾兑关联 ID
    private Long flightTaskId;
    //机型
    private String acTypeCode;
    //预计降落时间
    private String estArrTime;
    //目的地中文名
    private String arrivalCodeCn;
    //航班号
    private String flightNo;
    //起飞地
    private String departCode;
    //日期
    private String flightDate;
    //关联id
    private String mmLegId;
    //航空公司
    private String carrier;
    //实际起飞时间
    private String actualDptTime;
    //目的地
    private String arrivalCode;
    //是否是风险航班
    private String isRisk;
    //进度
    private int progress;
    //是否可删除标志
    private boolean deleteAble = true;
    //是否可点击标志
    private boolean clickAble = false;
    @Generated(hash = 579525952)
    public FlightDBInfo() {
    }
    @Generated(hash = 1296474973)
    public FlightDBInfo(Long id, String departCodeCn, String estDeptTime,
            String acNo, String planDepartTime, String planArrTime,
            String actualArrTime, String stewardName, Long flightPlanId,
            Long secuId, Long flightTaskId, String acTypeCode,
            String estArrTime, String arrivalCodeCn, String flightNo,
            String departCode, String flightDate, String mmLegId,
            String carrier, String actualDptTime, String arrivalCode,
            String isRisk, int progress, boolean deleteAble,
            boolean clickAble) {
        this.id = id;
        this.departCodeCn = departCodeCn;
        this.estDeptTime = estDeptTime;
        this.acNo = acNo;
        this.planDepartTime = planDepartTime;
        this.planArrTime = planArrTime;
        this.actualArrTime = actualArrTime;
        this.stewardName = stewardName;
        this.flightPlanId = flightPlanId;
        this.secuId = secuId;
        this.flightTaskId = flightTaskId;
        this.acTypeCode = acTypeCode;
        this.estArrTime = estArrTime;
        this.arrivalCodeCn = arrivalCodeCn;
        this.flightNo = flightNo;
        this.departCode = departCode;
        this.flightDate = flightDate;
        this.mmLegId = mmLegId;
        this.carrier = carrier;
        this.actualDptTime = actualDptTime;
        this.arrivalCode = arrivalCode;
        this.isRisk = isRisk;
        this.progress = progress;
        this.deleteAble = deleteAble;
        this.clickAble = clickAble;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDepartCodeCn() {
        return departCodeCn;
    }

    public void setDepartCodeCn(String departCodeCn) {
        this.departCodeCn = departCodeCn;
    }

    public String getEstDeptTime() {
        return estDeptTime;
    }

    public void setEstDeptTime(String estDeptTime) {
        this.estDeptTime = estDeptTime;
    }

    public String getAcNo() {
        return acNo;
    }

    public void setAcNo(String acNo) {
        this.acNo = acNo;
    }

    public String getPlanDepartTime() {
        return planDepartTime;
    }

    public void setPlanDepartTime(String planDepartTime) {
        this.planDepartTime = planDepartTime;
    }

    public String getPlanArrTime() {
        return planArrTime;
    }

    public void setPlanArrTime(String planArrTime) {
        this.planArrTime = planArrTime;
    }

    public String getActualArrTime() {
        return actualArrTime;
    }

    public void setActualArrTime(String actualArrTime) {
        this.actualArrTime = actualArrTime;
    }

    public String getStewardName() {
        return stewardName;
    }

    public void setStewardName(String stewardName) {
        this.stewardName = stewardName;
    }

    public Long getFlightPlanId() {
        return flightPlanId;
    }

    public void setFlightPlanId(Long flightPlanId) {
        this.flightPlanId = flightPlanId;
    }

    public Long getSecuId() {
        return secuId;
    }

    public void setSecuId(Long secuId) {
        this.secuId = secuId;
    }

    public Long getFlightTaskId() {
        return flightTaskId;
    }

    public void setFlightTaskId(Long flightTaskId) {
        this.flightTaskId = flightTaskId;
    }

    public String getAcTypeCode() {
        return acTypeCode;
    }

    public void setAcTypeCode(String acTypeCode) {
        this.acTypeCode = acTypeCode;
    }

    public String getEstArrTime() {
        return estArrTime;
    }

    public void setEstArrTime(String estArrTime) {
        this.estArrTime = estArrTime;
    }

    public String getArrivalCodeCn() {
        return arrivalCodeCn;
    }

    public void setArrivalCodeCn(String arrivalCodeCn) {
        this.arrivalCodeCn = arrivalCodeCn;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getMmLegId() {
        return mmLegId;
    }

    public void setMmLegId(String mmLegId) {
        this.mmLegId = mmLegId;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getActualDptTime() {
        return actualDptTime;
    }

    public void setActualDptTime(String actualDptTime) {
        this.actualDptTime = actualDptTime;
    }

    public String getArrivalCode() {
        return arrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        this.arrivalCode = arrivalCode;
    }

    public String getIsRisk() {
        return isRisk;
    }

    public void setIsRisk(String isRisk) {
        this.isRisk = isRisk;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean getDeleteAble() {
        return deleteAble;
    }

    public void setDeleteAble(boolean deleteAble) {
        this.deleteAble = deleteAble;
    }

    public boolean getClickAble() {
        return clickAble;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    @Override
    public String toString() {
        return "FlightDBInfo{" +
                "id=" + id +
                ", departCodeCn='" + departCodeCn + '\'' +
                ", estDeptTime='" + estDeptTime + '\'' +
                ", acNo='" + acNo + '\'' +
                ", planDepartTime='" + planDepartTime + '\'' +
                ", planArrTime='" + planArrTime + '\'' +
                ", actualArrTime='" + actualArrTime + '\'' +
                ", stewardName='" + stewardName + '\'' +
                ", flightPlanId=" + flightPlanId +
                ", secuId=" + secuId +
                ", flightTaskId=" + flightTaskId +
                ", acTypeCode='" + acTypeCode + '\'' +
                ", estArrTime='" + estArrTime + '\'' +
                ", arrivalCodeCn='" + arrivalCodeCn + '\'' +
                ", flightNo='" + flightNo + '\'' +
                ", departCode='" + departCode + '\'' +
                ", flightDate='" + flightDate + '\'' +
                ", mmLegId='" + mmLegId + '\'' +
                ", carrier='" + carrier + '\'' +
                ", actualDptTime='" + actualDptTime + '\'' +
                ", arrivalCode='" + arrivalCode + '\'' +
                ", isRisk='" + isRisk + '\'' +
                ", progress=" + progress +
                ", deleteAble=" + deleteAble +
                ", clickAble=" + clickAble +
                '}';
    }
}
