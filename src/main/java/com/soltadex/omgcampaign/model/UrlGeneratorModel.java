/*
 * Collects nineteen text parameters, with a plain getter and setter for each, on top of whatever
 * BaseModel supplies. They include ids, a date range, a language, a country, a status and a
 * grouping choice. Every value, including dateFrom, dateTo and numberOfRecords, is kept as a
 * String, so formats are neither parsed nor checked here.
 */
package com.soltadex.omgcampaign.model;

public class UrlGeneratorModel extends BaseModel{

	/**
	 * All nineteen fields share one declaration and start as null, so a getter returns null for
	 * any field whose setter was never called.
	 */
	private String aid,mid,pid,lang, countryCode,countryId,dateFrom,dateTo,affiliateWebsiteIds,userId,groupByAffiliate,numberOfRecords,dataTypeId,currencyId,sectorId,status,productId,productName,groupBy;
	
	/**
	 * Getters and setters are grouped alphabetically rather than in declaration order, so the
	 * field list above is the reference for which parameters exist.
	 */
	public String getAffiliateWebsiteIds() {
		return affiliateWebsiteIds;
	}
	public String getAid() {
		return aid;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public String getCountryId() {
		return countryId;
	}
	public String getCurrencyId() {
		return currencyId;
	}
	public String getDataTypeId() {
		return dataTypeId;
	}
	public String getDateFrom() {
		return dateFrom;
	}
	public String getDateTo() {
		return dateTo;
	}
	public String getGroupBy() {
		return groupBy;
	}
	public String getGroupByAffiliate() {
		return groupByAffiliate;
	}
	public String getLang() {
		return lang;
	}
	public String getMid() {
		return mid;
	}
	public String getNumberOfRecords() {
		return numberOfRecords;
	}
	public String getPid() {
		return pid;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
	public String getSectorId() {
		return sectorId;
	}
	public String getStatus() {
		return status;
	}
	public String getUserId() {
		return userId;
	}
	/**
	 * Each setter stores the given string as is, null or empty included, and overwrites any
	 * earlier value. Nothing here relates dateFrom to dateTo or checks that numberOfRecords is
	 * numeric.
	 */
	public void setAffiliateWebsiteIds(String affiliateWebsiteIds) {
		this.affiliateWebsiteIds = affiliateWebsiteIds;
	}
	public void setAid(String aid) {
		this.aid = aid;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}
	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}
	public void setDataTypeId(String dataTypeId) {
		this.dataTypeId = dataTypeId;
	}
	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}
	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}
	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}
	public void setGroupByAffiliate(String groupByAffiliate) {
		this.groupByAffiliate = groupByAffiliate;
	}
	public void setLang(String lang) {
		this.lang = lang;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public void setNumberOfRecords(String numberOfRecords) {
		this.numberOfRecords = numberOfRecords;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setSectorId(String sectorId) {
		this.sectorId = sectorId;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
