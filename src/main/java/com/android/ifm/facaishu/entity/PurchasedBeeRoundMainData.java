/*
 * Holds one purchased record as twenty-two private fields. Each field has a getter and a setter
 * that only read or assign it, with no validation, parsing or derived values. Whatever fills the
 * object decides what each field contains, and readers get back exactly what was set.
 */
package com.android.ifm.facaishu.entity;

/**小蜜蜂区域---我的申购---已购买数据---数据实体类*/
public class PurchasedBeeRoundMainData {

	/**
	 * Every field except red_envelope is a String, so values such as amount, account_all,
	 * borrow_apr and buy_time stay as text. Any arithmetic, comparison or date handling needs the
	 * caller to parse them first, and an unset one reads as null.
	 */
	private String change_users_id;
	private String borrow_apr;
	private String change_username;
	private String borrow_name;
	private String account_all;
	private String repay_last_time;
	private String number;
	private String change_account;
	private String amount;
	private String tender_id;
	private String borrow_nid;
	/**
	 * recover_account_capital_wait and recover_account_interest_wait are kept as two separate text
	 * values. No total of them is stored here, so any sum must be computed after parsing both.
	 */
	private String recover_account_capital_wait;
	private String change_status;
	private String recover_account_interest_wait;
	private String borrow_type;
	private String change_period;
	private String status_name;
	private String buy_time;
	private String borrow_status_nid;
	private String valid_day;
	private String borrow_type_name;
	/**
	 * This is the only primitive field, so it starts at 0.0 rather than null. An unset value
	 * therefore cannot be told apart from a real zero, unlike the String fields, and showing it as
	 * text needs the caller to format the double.
	 */
	private double red_envelope;
	/**
	 * Accessor names copy the field names with their underscores, so change_users_id gives
	 * getChange_users_id. Renaming a field without its accessors, or the reverse, changes what
	 * callers must call.
	 */
	public String getChange_users_id() {
		return change_users_id;
	}
	public void setChange_users_id(String change_users_id) {
		this.change_users_id = change_users_id;
	}
	public double getRed_envelope() {
		return red_envelope;
	}
	public void setRed_envelope(double red_envelope) {
		this.red_envelope = red_envelope;
	}
	public String getRepay_last_time() {
		return repay_last_time;
	}
	public void setRepay_last_time(String repay_last_time) {
		this.repay_last_time = repay_last_time;
	}
	public String getChange_period() {
		return change_period;
	}
	public void setChange_period(String change_period) {
		this.change_period = change_period;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getStatus_name() {
		return status_name;
	}
	public void setStatus_name(String status_name) {
		this.status_name = status_name;
	}
	public String getBorrow_status_nid() {
		return borrow_status_nid;
	}
	public void setBorrow_status_nid(String borrow_status_nid) {
		this.borrow_status_nid = borrow_status_nid;
	}
	public String getBorrow_type() {
		return borrow_type;
	}
	public void setBorrow_type(String borrow_type) {
		this.borrow_type = borrow_type;
	}
	public String getBorrow_type_name() {
		return borrow_type_name;
	}
	public void setBorrow_type_name(String borrow_type_name) {
		this.borrow_type_name = borrow_type_name;
	}
	public String getBorrow_nid() {
		return borrow_nid;
	}
	public void setBorrow_nid(String borrow_nid) {
		this.borrow_nid = borrow_nid;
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
	public String getRecover_account_interest_wait() {
		return recover_account_interest_wait;
	}
	public void setRecover_account_interest_wait(
			String recover_account_interest_wait) {
		this.recover_account_interest_wait = recover_account_interest_wait;
	}
	public String getChange_status() {
		return change_status;
	}
	public void setChange_status(String change_status) {
		this.change_status = change_status;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getChange_account() {
		return change_account;
	}
	public void setChange_account(String change_account) {
		this.change_account = change_account;
	}
	public String getBorrow_apr() {
		return borrow_apr;
	}
	public void setBorrow_apr(String borrow_apr) {
		this.borrow_apr = borrow_apr;
	}
	public String getBorrow_name() {
		return borrow_name;
	}
	public void setBorrow_name(String borrow_name) {
		this.borrow_name = borrow_name;
	}
	public String getBuy_time() {
		return buy_time;
	}
	public void setBuy_time(String buy_time) {
		this.buy_time = buy_time;
	}
	public String getAccount_all() {
		return account_all;
	}
	public void setAccount_all(String account_all) {
		this.account_all = account_all;
	}
	public String getRecover_account_capital_wait() {
		return recover_account_capital_wait;
	}
	public void setRecover_account_capital_wait(
			String recover_account_capital_wait) {
		this.recover_account_capital_wait = recover_account_capital_wait;
	}
	public String getChange_username() {
		return change_username;
	}
	public void setChange_username(String change_username) {
		this.change_username = change_username;
	}
}
