/*
 * Holds one record of plain properties, each a private field with a public getter and setter that
 * read or write it directly, with no checks, conversion or derived values. No field depends on
 * another, so setting one never changes the rest, and calls can come in any order. Values are
 * split across String, int, double and long, so callers must parse the String ones themselves
 * before doing any arithmetic.
 */
package com.android.ifm.facaishu.entity;

public class BeeRoundDetailData {
	/**
	 * Starts as null until setResult is called, like every String field here, and the getter
	 * returns whatever was last stored, including null.
	 */
	private String result;

	public String getGift_content() {
		return gift_content;
	}

	public void setGift_content(String gift_content) {
		this.gift_content = gift_content;
	}

	public String getBorrow_id() {
		return borrow_id;
	}

	public void setBorrow_id(String borrow_id) {
		this.borrow_id = borrow_id;
	}

	public String getRisk_measures() {
		return risk_measures;
	}

	public void setRisk_measures(String risk_measures) {
		this.risk_measures = risk_measures;
	}


	/**
	 * Kept as a double, while borrow_account_scale below is kept as a String, so callers handle
	 * the two scale values differently.
	 */
	public double getBorrow_rest_scale() {
		return borrow_rest_scale;
	}

	public void setBorrow_rest_scale(double borrow_rest_scale) {
		this.borrow_rest_scale = borrow_rest_scale;
	}

	public double getAccount_tender() {
		return account_tender;
	}

	public void setAccount_tender(double account_tender) {
		this.account_tender = account_tender;
	}

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	/**
	 * Returns 0 when never set, because a long field defaults to zero, so an unset end time cannot
	 * be told apart from an explicit 0.
	 */
	public long getFz_end_time() {
		return fz_end_time;
	}

	public void setFz_end_time(long fz_end_time) {
		this.fz_end_time = fz_end_time;
	}

	public String getBorrow_account_scale() {
		return borrow_account_scale;
	}

	public void setBorrow_account_scale(String borrow_account_scale) {
		this.borrow_account_scale = borrow_account_scale;
	}


	private String account;
	private String borrow_account_scale;
	private String borrow_contents;
	private String borrow_end_time;
	private String borrow_id;
	private String borrow_nid;
	private String czChange;
	/**
	 * The primitive fields from here down default to 0 or 0.0 rather than null, so an absent value
	 * and a real zero read the same.
	 */
	private double finish_bonus;
	/**
	 * gifts_all and gifts_geted_count are int counts paired with the double amounts
	 * gifts_all_money and gifts_geted_money. Nothing here keeps the geted values within the
	 * totals.
	 */
	private int gifts_all;
	private double gifts_all_money;
	private int gifts_geted_count;
	private double gifts_geted_money;
	private String name;
	/**
	 * now_time is kept as text, while fz_end_time is a long, so comparing the two needs a
	 * conversion first.
	 */
	private String now_time;
	/**
	 * receivedCount and receivedMoney are Strings, while the similar gift fields are numeric, so
	 * any sum or comparison needs parsing first and must handle null or non-numeric text.
	 */
	private String receivedCount;
	private String receivedMoney;
	private double rpAll;
	private String tender_id;
	private String valid_day;
	private String gift_content;
	private String nid;
	private double borrow_rest_scale;
	private double account_tender;
	private String risk_measures;
	private long fz_end_time;
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getBorrow_contents() {
		return borrow_contents;
	}
	public void setBorrow_contents(String borrow_contents) {
		this.borrow_contents = borrow_contents;
	}
	public String getBorrow_end_time() {
		return borrow_end_time;
	}
	public void setBorrow_end_time(String borrow_end_time) {
		this.borrow_end_time = borrow_end_time;
	}
	public String getBorrow_nid() {
		return borrow_nid;
	}
	public void setBorrow_nid(String borrow_nid) {
		this.borrow_nid = borrow_nid;
	}
	public String getCzChange() {
		return czChange;
	}
	public void setCzChange(String czChange) {
		this.czChange = czChange;
	}
	public double getFinish_bonus() {
		return finish_bonus;
	}
	public void setFinish_bonus(double finish_bonus) {
		this.finish_bonus = finish_bonus;
	}
	public int getGifts_all() {
		return gifts_all;
	}
	public void setGifts_all(int gifts_all) {
		this.gifts_all = gifts_all;
	}
	public double getGifts_all_money() {
		return gifts_all_money;
	}
	public void setGifts_all_money(double gifts_all_money) {
		this.gifts_all_money = gifts_all_money;
	}
	public int getGifts_geted_count() {
		return gifts_geted_count;
	}
	public void setGifts_geted_count(int gifts_geted_count) {
		this.gifts_geted_count = gifts_geted_count;
	}
	public double getGifts_geted_money() {
		return gifts_geted_money;
	}
	public void setGifts_geted_money(double gifts_geted_money) {
		this.gifts_geted_money = gifts_geted_money;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNow_time() {
		return now_time;
	}
	public void setNow_time(String now_time) {
		this.now_time = now_time;
	}
	public String getReceivedCount() {
		return receivedCount;
	}
	public void setReceivedCount(String receivedCount) {
		this.receivedCount = receivedCount;
	}
	public String getReceivedMoney() {
		return receivedMoney;
	}
	public void setReceivedMoney(String receivedMoney) {
		this.receivedMoney = receivedMoney;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public double getRpAll() {
		return rpAll;
	}
	public void setRpAll(double rpAll) {
		this.rpAll = rpAll;
	}
	public String getTender_id() {
		return tender_id;
	}
	public void setTender_id(String tender_id) {
		this.tender_id = tender_id;
	}
	public String getValid_day() {
		return valid_day;
	}
	public void setValid_day(String valid_day) {
		this.valid_day = valid_day;
	}

}
