/*
 * Holds one tender's summary as a mutable bean. Each private field has a getter and setter that
 * store and return the value unchanged, with no checks or conversion. Until a setter runs, String
 * fields read null and double fields read 0.0. Most money, rate, period and time values are
 * Strings that callers must parse themselves; only amount, _award_account and
 * fz_recover_account_interest are doubles. The class implements Serializable without declaring
 * serialVersionUID, so the JVM computes the UID from the class shape. Adding, removing or retyping
 * a field therefore makes instances serialized earlier fail to deserialize.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;

/**
 * 投资管理-我的投资-投标概括
 *
 */
public class InvestmentListDetailContent implements Serializable {
	private String borrow_name;
	private String change_account;
	private String borrow_success_time;
	private String borrow_apr;
	private String style_name;
	/**
	 * A double, unlike most amounts here, so a value that was never set and a real zero both read
	 * 0.0 and cannot be told apart.
	 */
	private double amount;
	private String repay_account_interest;
	/**
	 * The leading underscore carries into the accessor names get_award_account and
	 * set_award_account, so callers must use those exact spellings. It defaults to 0.0.
	 */
	private double _award_account;
	private String borrow_period;
	private String borrow_type;
	private String status_type_name;
	private String tender_id;
	private String account;
	/**
	 * A double, while the similarly named recover_account_interest and repay_account_interest are
	 * Strings. Adding them, for example 12.5 and "3.0", needs Double.parseDouble on the String
	 * first.
	 */
	private double fz_recover_account_interest;
	private String borrow_period_name;
	/**
	 * _account and account are separate fields with separate accessors, get_account and
	 * getAccount. Setting one never changes the other.
	 */
	private String _account;
	private String recover_account_interest;
	private String name;
	private String borrow_nid;
	private String borrow_type_name;
	private String recover_account_interest_wait;

	/**
	 * Returns the stored String as is, or null if setTender_id was never called.
	 */
	public String getTender_id() {
		return tender_id;
	}

	public void setTender_id(String tender_id) {
		this.tender_id = tender_id;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getFz_recover_account_interest() {
		return fz_recover_account_interest;
	}

	public void setFz_recover_account_interest(
			double fz_recover_account_interest) {
		this.fz_recover_account_interest = fz_recover_account_interest;
	}

	public String getChange_account() {
		return change_account;
	}

	public void setChange_account(String change_account) {
		this.change_account = change_account;
	}

	public String getRecover_account_interest_wait() {
		return recover_account_interest_wait;
	}

	public void setRecover_account_interest_wait(
			String recover_account_interest_wait) {
		this.recover_account_interest_wait = recover_account_interest_wait;
	}

	public String getBorrow_type_name() {
		return borrow_type_name;
	}

	public void setBorrow_type_name(String borrow_type_name) {
		this.borrow_type_name = borrow_type_name;
	}

	public String getBorrow_type() {
		return borrow_type;
	}

	public void setBorrow_type(String borrow_type) {
		this.borrow_type = borrow_type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStyle_name() {
		return style_name;
	}

	public void setStyle_name(String style_name) {
		this.style_name = style_name;
	}

	public String getBorrow_nid() {
		return borrow_nid;
	}

	public void setBorrow_nid(String borrow_nid) {
		this.borrow_nid = borrow_nid;
	}

	public String getBorrow_period_name() {
		return borrow_period_name;
	}

	public void setBorrow_period_name(String borrow_period_name) {
		this.borrow_period_name = borrow_period_name;
	}

	public String getBorrow_success_time() {
		return borrow_success_time;
	}

	public void setBorrow_success_time(String borrow_success_time) {
		this.borrow_success_time = borrow_success_time;
	}

	public double get_award_account() {
		return _award_account;
	}

	public void set_award_account(double _award_account) {
		this._award_account = _award_account;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getBorrow_apr() {
		return borrow_apr;
	}

	public void setBorrow_apr(String borrow_apr) {
		this.borrow_apr = borrow_apr;
	}

	public String getStatus_type_name() {
		return status_type_name;
	}

	public void setStatus_type_name(String status_type_name) {
		this.status_type_name = status_type_name;
	}

	public String getRepay_account_interest() {
		return repay_account_interest;
	}

	public void setRepay_account_interest(String repay_account_interest) {
		this.repay_account_interest = repay_account_interest;
	}

	/**
	 * Reads _account, not account. The two can hold different values at the same time.
	 */
	public String get_account() {
		return _account;
	}

	public void set_account(String _account) {
		this._account = _account;
	}

	public String getRecover_account_interest() {
		return recover_account_interest;
	}

	public void setRecover_account_interest(String recover_account_interest) {
		this.recover_account_interest = recover_account_interest;
	}

	public String getBorrow_name() {
		return borrow_name;
	}

	public void setBorrow_name(String borrow_name) {
		this.borrow_name = borrow_name;
	}

	public String getBorrow_period() {
		return borrow_period;
	}

	public void setBorrow_period(String borrow_period) {
		this.borrow_period = borrow_period;
	}

	/**
	 * These seven fields are declared after the first block of accessors. Java allows declarations
	 * anywhere in the class body, so their placement changes nothing. The same seven names, all
	 * Strings, also appear in InvestmentListDetailMainData.
	 */
	private String borrow_username;
	private String recover_period;
	private String recover_time;
	private String recover_account;
	private String recover_interest;
	private String recover_capital;
	/**
	 * Stored as a raw String; this class gives its values no meaning and does not check them.
	 */
	private String r_status;

	public String getBorrow_username() {
		return borrow_username;
	}

	public void setBorrow_username(String borrow_username) {
		this.borrow_username = borrow_username;
	}

	public String getRecover_period() {
		return recover_period;
	}

	public void setRecover_period(String recover_period) {
		this.recover_period = recover_period;
	}

	public String getRecover_time() {
		return recover_time;
	}

	public void setRecover_time(String recover_time) {
		this.recover_time = recover_time;
	}

	public String getRecover_account() {
		return recover_account;
	}

	public void setRecover_account(String recover_account) {
		this.recover_account = recover_account;
	}

	public String getRecover_interest() {
		return recover_interest;
	}

	public void setRecover_interest(String recover_interest) {
		this.recover_interest = recover_interest;
	}

	public String getRecover_capital() {
		return recover_capital;
	}

	public void setRecover_capital(String recover_capital) {
		this.recover_capital = recover_capital;
	}

	public String getR_status() {
		return r_status;
	}

	public void setR_status(String r_status) {
		this.r_status = r_status;
	}

}
