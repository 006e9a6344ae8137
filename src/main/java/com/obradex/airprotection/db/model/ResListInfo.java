/*
 * Holds one traveller record as a flat set of text values plus a numeric id, so the whole record
 * can be passed between storage and other layers as one object. Data enters through the all-fields
 * constructor or field by field through the setters, and it leaves through the matching getters.
 * No method reads any field other than its own, so calls can come in any order. Nothing is
 * validated, trimmed or derived: each value, including null or an empty string, is stored and
 * returned exactly as passed. The class implements Serializable, and every field is a String or a
 * Long, so a whole instance can be serialized.
 */
package com.obradex.airprotection.db.model;

import java.io.Serializable;

/**
 * 数据库实体类：旅客信息(ResListInfo)
 */
public class ResListInfo implements Serializable {
	/**
	 * Keeping this version id fixed means adding or removing fields does not, on its own, make
	 * earlier serialized instances unreadable. Changing the number would make Java serialization
	 * reject those instances with InvalidClassException.
	 */
	static final long serialVersionUID = 1L;

	/**
	 * This is the only field that is not a String. It stays null until it is set, and the class
	 * gives no special meaning to null or to any number.
	 */
	private Long id;
    private String fullName;//姓名
    private String idNo;//证件号码
    private String gender;//性别
    /**
     * Age is kept as text, so no range is enforced. Any ordering done on the String form is
     * lexicographic, so "9" sorts after "10".
     */
    private String age;//年龄
    private String desCity;//到达目的地 
    private String address;//家庭住址 
    private String mobile;//手机号码
    private String email;//邮箱
    private String flightNo;//航班号
    /**
     * The departure time is stored as an unparsed String in whatever format the caller supplies,
     * and it is never converted here.
     */
    private String depDt;//起飞时间
    private String oriEng;//旅程-起点
    private String desEng;//旅程-终点
    private String seatNo;//座位号
    /**
     * questionnaires and questionnaireMap are separate fields, and setting one never updates the
     * other.
     */
    private String questionnaires; // 调查问卷答案
    private String other;//其他信息
    private String remark;//备注
    private String idType; // 证件类型
    private String household; // 户口所在地
    private String ppIssuePlace; // 护照签发地
    private String province;
    private String city;
    private String county;
    /**
     * transferFlag and transferFlight are independent. Nothing clears transferFlight when the flag
     * changes, and nothing checks that the two agree.
     */
    private String transferFlag;//是否转机
    private String transferFlight;//转乘后续航班号
    private String questionnaireMap;

    /**
     * Both birthDate and age are stored. Age is never computed from birthDate, so the two can
     * disagree unless the caller keeps them in step.
     */
    private String birthDate; // 出生日期
    private String inOutType; // 国内国际
    private String nationality; // 国籍
    private String residentCity; // 常驻城市

    // 海关信息
    private String customsRlst;
    private String customsInfo;

    private String workUnit; // 工作单位

    private String ticketNo; //票号
    private String ticketStatus; //旅客机票状态
    private String cabin; //旅客舱位
    private String ifWrite; //是否写报告
    private String line; //航线序列
    

    /**
     * Takes all 38 fields positionally in field declaration order: the Long id first, then 37
     * Strings. Because the String parameters share one type, the compiler cannot catch swapped
     * arguments. For example, passing email in the mobile position compiles and silently stores
     * each value in the other field. When adding a field, put the parameter and the assignment at
     * the same position as the field declaration.
     */
    public ResListInfo(Long id, String fullName, String idNo,String gender,String age,
    		String desCity, String address,String mobile,String email,String flightNo,String depDt
    		,String oriEng,String desEng,String seatNo,String questionnaires,String other,String remark,
    		String idType, String household, String ppIssuePlace,String province,String city,String county,String transferFlag,String transferFlight,
    		String questionnaireMap,
    		String birthDate, String inOutType, String nationality,
    		String residentCity, String customsRlst, String customsInfo,
    		String workUnit,String ticketNo, String ticketStatus, String cabin,String ifWrite,String line) {
    	
        // Each assignment copies the reference as given. Null is accepted for every argument, and
        // no field is computed from another.
        this.id = id;
        this.fullName = fullName;
        this.idNo = idNo;
        this.gender = gender;
        this.age = age;
        this.desCity = desCity;
        this.address = address;
        this.mobile = mobile;
        this.email = email;
        this.flightNo = flightNo;
        this.depDt = depDt;
        this.oriEng = oriEng;
        this.desEng = desEng;
        this.seatNo = seatNo;
        this.questionnaires = questionnaires;
        this.other=other;
        this.remark=remark;
        
        this.idType = idType;
        this.household = household;
        this.ppIssuePlace = ppIssuePlace;
        
        this.province = province;
        this.city = city;
        this.county = county;
        
        this.transferFlag = transferFlag;
        this.transferFlight = transferFlight;
        
        this.questionnaireMap = questionnaireMap;
        this.birthDate = birthDate;
        this.inOutType = inOutType;
        this.nationality = nationality;
        this.residentCity = residentCity;
        this.customsRlst = customsRlst;
        this.customsInfo = customsInfo;
        this.workUnit = workUnit;
        
        this.ticketNo=ticketNo;
        this.ticketStatus=ticketStatus;
        this.cabin=cabin;
        this.ifWrite=ifWrite;
        this.line = line;
    }

    /**
     * Leaves every field null, for callers that build the record step by step through the setters.
     */
    public ResListInfo() {
    }

    /**
     * Each getter returns its field directly, and each setter overwrites it with no check or side
     * effect. The object has no synchronization of its own.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIdNo() {
        return idNo;
    }

    /**
     * The id number is stored without any format check and without reference to idType, so keeping
     * the two consistent is up to the caller.
     */
    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

   
    public String getDesCity() {
        return desCity;
    }

    public void setDesCity(String desCity) {
        this.desCity = desCity;
    }
 
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getDepDt() {
        return depDt;
    }

    public void setDepDt(String depDt) {
        this.depDt = depDt;
    }

    /**
     * The trip origin and destination are stored apart from desCity, and none of the three is
     * derived from another.
     */
    public String getOriEng() {
        return oriEng;
    }

    public void setOriEng(String oriEng) {
        this.oriEng = oriEng;
    }

    public String getDesEng() {
        return desEng;
    }

    public void setDesEng(String desEng) {
        this.desEng = desEng;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

	public String getQuestionnaires() {
		return questionnaires;
	}

	public void setQuestionnaires(String questionnaires) {
		this.questionnaires = questionnaires;
	}



	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getHousehold() {
		return household;
	}

	public void setHousehold(String household) {
		this.household = household;
	}

	public String getPpIssuePlace() {
		return ppIssuePlace;
	}

	public void setPpIssuePlace(String ppIssuePlace) {
		this.ppIssuePlace = ppIssuePlace;
	}

	/**
	 * Province, city and county are three independent strings, and setting one neither clears nor
	 * checks the others.
	 */
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getTransferFlag() {
		return transferFlag;
	}

	public void setTransferFlag(String transferFlag) {
		this.transferFlag = transferFlag;
	}

	public String getTransferFlight() {
		return transferFlight;
	}

	public void setTransferFlight(String transferFlight) {
		this.transferFlight = transferFlight;
	}

	public String getQuestionnaireMap() {
		return questionnaireMap;
	}

	public void setQuestionnaireMap(String questionnaireMap) {
		this.questionnaireMap = questionnaireMap;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getInOutType() {
		return inOutType;
	}

	public void setInOutType(String inOutType) {
		this.inOutType = inOutType;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getResidentCity() {
		return residentCity;
	}

	public void setResidentCity(String residentCity) {
		this.residentCity = residentCity;
	}

	public String getCustomsRlst() {
		return customsRlst;
	}

	public void setCustomsRlst(String customsRlst) {
		this.customsRlst = customsRlst;
	}

	public String getCustomsInfo() {
		return customsInfo;
	}

	public void setCustomsInfo(String customsInfo) {
		this.customsInfo = customsInfo;
	}

	public String getWorkUnit() {
		return workUnit;
	}

	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	/**
	 * ticketStatus, cabin and ifWrite accept any string; no set of allowed values is enforced
	 * here.
	 */
	public String getTicketStatus() {
		return ticketStatus;
	}

	public void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}
	
	public String getIfWrite() {
		return ifWrite;
	}

	public void setIfWrite(String ifWrite) {
		this.ifWrite = ifWrite;
	}

	/**
	 * line is kept as text, so no numeric ordering or range applies to it in this class.
	 */
	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	
}
