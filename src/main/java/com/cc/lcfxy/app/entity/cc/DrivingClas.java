/*
 * Holds one class type offered by a driving school: id, name, car type, boarding method and price,
 * each a nullable property without checks.
 */
package com.cc.lcfxy.app.entity.cc;

/**
 * 驾校班型
 */
public class DrivingClas {

	private Integer id; // 班型ID
	private String name; // 名称
	private String cartyps; // 车型
	private String upcars; // 上车方式
	/**
	 * Boxed, so a missing price is null rather than 0.
	 */
	private Float price; // 价格

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCartyps() {
		return cartyps;
	}

	public void setCartyps(String cartyps) {
		this.cartyps = cartyps;
	}

	public String getUpcars() {
		return upcars;
	}

	public void setUpcars(String upcars) {
		this.upcars = upcars;
	}

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}
}
