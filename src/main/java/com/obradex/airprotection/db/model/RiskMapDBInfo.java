/*
 * Holds one row of four values: a numeric id, a numeric flighplanId, and crewId and data as text.
 * Both constructors and every setter store values as given, with no checks. Unlike ResListInfo,
 * this class does not implement Serializable.
 */
package com.obradex.airprotection.db.model;

/**
 * 数据库-风险选择表
 */
public class RiskMapDBInfo {

	private Long id;
	private Long flighplanId;
	private String crewId;
	private String data;

	public RiskMapDBInfo(Long id, Long flighplanId, String crewId, String data) {
		super();
		this.id = id;
		this.flighplanId = flighplanId;
		this.crewId = crewId;
		this.data = data;

	}

	public RiskMapDBInfo() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFlighplanId() {
		return flighplanId;
	}

	public void setFlighplanId(Long flighplanId) {
		this.flighplanId = flighplanId;
	}

	public String getCrewId() {
		return crewId;
	}

	public void setCrewId(String crewId) {
		this.crewId = crewId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
