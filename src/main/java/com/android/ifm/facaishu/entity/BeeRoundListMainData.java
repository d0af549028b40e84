/*
 * Holds one list entry's properties as private fields whose public getters and setters store and
 * return values unchanged, with no validation or derived values. Identifiers qqq_id, tender_id and
 * borrow_nid are longs, most amounts are Strings, and precent and borrow_account_scale are
 * doubles. The fields are independent of each other, so no call order is needed. Unset Strings
 * read as null and unset numeric fields read as zero.
 */
package com.android.ifm.facaishu.entity;

public class BeeRoundListMainData {
	public String getBorrow_type() {
		return borrow_type;
	}

	public void setBorrow_type(String borrow_type) {
		this.borrow_type = borrow_type;
	}

	private String borrow_type;
	/**
	 * Returns 0 when never set, because long fields default to zero, so an unset id and an id of 0
	 * cannot be told apart.
	 */
	public long getQqq_id() {
		return qqq_id;
	}

	public void setQqq_id(long qqq_id) {
		this.qqq_id = qqq_id;
	}

	private long qqq_id;
	private String status;



	/**
	 * account_rest, balance and change_account are Strings, so arithmetic on them needs parsing
	 * and a check for null or non-numeric text first.
	 */
	private String account_rest;

	private String balance;

	private String borrow_name;

	private String change_account;

	private String change_username;

	/**
	 * precent and borrow_account_scale are the only doubles in this class, and both read 0.0 until
	 * set.
	 */
	private double precent;



	public String getAccount_rest() {
		return account_rest;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setAccount_rest(String account_rest) {
		this.account_rest = account_rest;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getBorrow_name() {
		return borrow_name;
	}

	public void setBorrow_name(String borrow_name) {
		this.borrow_name = borrow_name;
	}

	public String getChange_account() {
		return change_account;
	}

	public void setChange_account(String change_account) {
		this.change_account = change_account;
	}

	public String getChange_username() {
		return change_username;
	}

	public void setChange_username(String change_username) {
		this.change_username = change_username;
	}

	public double getPrecent() {
		return precent;
	}

	public void setPrecent(double precent) {
		this.precent = precent;
	}

	public String getRecover_account_capital_wait() {
		return recover_account_capital_wait;
	}

	public void setRecover_account_capital_wait(String recover_account_capital_wait) {
		this.recover_account_capital_wait = recover_account_capital_wait;
	}

	public String getRecover_account_interest_wait() {
		return recover_account_interest_wait;
	}

	public void setRecover_account_interest_wait(
			String recover_account_interest_wait) {
		this.recover_account_interest_wait = recover_account_interest_wait;
	}

	public String getRepay_last_time() {
		return repay_last_time;
	}

	public void setRepay_last_time(String repay_last_time) {
		this.repay_last_time = repay_last_time;
	}

	/**
	 * tender_id is a long here but an int in BidDetailMainData. Copying this value into that class
	 * needs a narrowing cast, and the cast changes any value above 2147483647.
	 */
	public long getTender_id() {
		return tender_id;
	}

	public void setTender_id(long tender_id) {
		this.tender_id = tender_id;
	}

	private String recover_account_capital_wait;

	private String recover_account_interest_wait;

	private String repay_last_time;

	private long tender_id;
	private String account_all;
	/**
	 * number is an int and reads 0 until set. Because of that, an entry whose setter was never
	 * called looks like one with a count of zero.
	 */
	private int number;

	public String getValid_day() {
		return valid_day;
	}

	public void setValid_day(String valid_day) {
		this.valid_day = valid_day;
	}

	private String valid_day;
	public String getAccount_all() {
		return account_all;
	}

	public void setAccount_all(String account_all) {
		this.account_all = account_all;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	private String account;

	/**
	 * borrow_account_scale is a double here but a String in BeeRoundDetailData, so moving it
	 * between the two classes needs formatting or parsing.
	 */
	private double borrow_account_scale;

	private String borrow_apr;

	/**
	 * borrow_nid is a long here but a String in BeeRoundDetailData. Converting the text form with
	 * Long.parseLong throws on null or non-numeric input.
	 */
	private long borrow_nid;

	private String borrow_period;

	private String borrow_period_name;

	private String borrow_status_nid;

	private String borrow_type_name;

	private String name;

	/**
	 * tender_account_min is a String here but a double in BidDetailMainData, so a minimum check
	 * that uses this class must parse it first.
	 */
	private String tender_account_min;

	/**
	 * user_id is text, unlike the long identifiers above, so it keeps any leading zeros or
	 * non-digit characters it is given.
	 */
	private String user_id;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public double getBorrow_account_scale() {
		return borrow_account_scale;
	}

	public void setBorrow_account_scale(double borrow_account_scale) {
		this.borrow_account_scale = borrow_account_scale;
	}

	public String getBorrow_apr() {
		return borrow_apr;
	}

	public void setBorrow_apr(String borrow_apr) {
		this.borrow_apr = borrow_apr;
	}

	public long getBorrow_nid() {
		return borrow_nid;
	}

	public void setBorrow_nid(long borrow_nid) {
		this.borrow_nid = borrow_nid;
	}

	public String getBorrow_period() {
		return borrow_period;
	}

	public void setBorrow_period(String borrow_period) {
		this.borrow_period = borrow_period;
	}

	public String getBorrow_period_name() {
		return borrow_period_name;
	}

	public void setBorrow_period_name(String borrow_period_name) {
		this.borrow_period_name = borrow_period_name;
	}

	public String getBorrow_status_nid() {
		return borrow_status_nid;
	}

	public void setBorrow_status_nid(String borrow_status_nid) {
		this.borrow_status_nid = borrow_status_nid;
	}

	public String getBorrow_type_name() {
		return borrow_type_name;
	}

	public void setBorrow_type_name(String borrow_type_name) {
		this.borrow_type_name = borrow_type_name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTender_account_min() {
		return tender_account_min;
	}

	public void setTender_account_min(String tender_account_min) {
		this.tender_account_min = tender_account_min;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
