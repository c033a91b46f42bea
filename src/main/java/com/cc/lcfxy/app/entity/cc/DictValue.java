/*
 * Holds one dictionary value: its key, code, display name, type, sort order, image key and image
 * URL, audit fields and an authorized flag, each read and written through plain accessors.
 */
package com.cc.lcfxy.app.entity.cc;

public class DictValue {

    private String dictKey;// 字典key
    private String valuecode;// 字典值 编码
    private String valuename;// 字典值 名称
    private String type;// 字典类型
    /**
     * Boxed, so an unset sort order is null, and unboxing it for a numeric comparison throws.
     */
    private Integer sort;// 字典值排序
    private String remarks;// 描述
    private Integer createBy;//  创建人
    /**
     * Primitive long, so an unset creation time reads 0 rather than null; updateDate behaves the
     * same way.
     */
    private long createDate;//  创建时间
    private Integer updateBy;//  更新人
    private long updateDate; //  更新时间
    private String valueImages; //  字典值代表的图片key
	/**
	 * valueImages and valueUrl are stored independently; setting one neither derives nor clears
	 * the other.
	 */
	private String valueUrl; //  字典值代表的图片url
	
	/**
	 * Primitive flag that starts false, so every value reads as unauthorized until
	 * setAuthorized(true) is called; isAuthorized never returns null.
	 */
	private boolean authorized = false;

	public String getValueUrl() {
		return valueUrl;
	}

	public void setValueUrl(String valueUrl) {
		this.valueUrl = valueUrl;
	}

	public String getValueImages() {
		return valueImages;
	}

	public void setValueImages(String valueImages) {
		this.valueImages = valueImages;
	}

	public void setDictKey(String dictKey) {
		this.dictKey = dictKey;
	}

	public String getDictKey() {
		return this.dictKey;
	}

	public void setValuecode(String valuecode) {
		this.valuecode = valuecode;
	}

	public String getValuecode() {
		return this.valuecode;
	}

	public void setValuename(String valuename) {
		this.valuename = valuename;
	}

	public String getValuename() {
		return this.valuename;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Integer getSort() {
		return this.sort;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setCreateBy(Integer createBy) {
		this.createBy = createBy;
	}

	public Integer getCreateBy() {
		return this.createBy;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public long getCreateDate() {
		return this.createDate;
	}

	public void setUpdateBy(Integer updateBy) {
		this.updateBy = updateBy;
	}

	public boolean isAuthorized() {
		return authorized;
	}

	public void setAuthorized(boolean authorized) {
		this.authorized = authorized;
	}

	public Integer getUpdateBy() {
		return this.updateBy;
	}

	public void setUpdateDate(long updateDate) {
		this.updateDate = updateDate;
	}

	public long getUpdateDate() {
		return this.updateDate;
	}
}
