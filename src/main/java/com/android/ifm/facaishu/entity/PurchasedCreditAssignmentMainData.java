/*
 * Holds one purchased record as seventeen private String fields, with accessors that only read or
 * assign. Fifteen field names are shared with PurchasedBeeRoundMainData, and this class adds id
 * and status. It lacks that class's other seven, among them amount, buy_time and red_envelope. The
 * two classes have no common supertype, so code that handles both must read the shared fields
 * through each class separately.
 */
package com.android.ifm.facaishu.entity;

/**债权转让---已购买数据---数据实体类*/
public class PurchasedCreditAssignmentMainData {
	/**
	 * id and status occur only in this class and not in PurchasedBeeRoundMainData. Both are text
	 * and read null until set.
	 */
	private String id;
	private String borrow_apr;
	private String borrow_name;
	private String change_username;
	private String recover_account_capital_wait;
	private String borrow_nid;
	private String borrow_status_nid;
	/**
	 * change_status, status_name and status are three independent fields. Nothing here keeps them
	 * consistent with one another, so each reflects only what was last set on it.
	 */
	private String change_status;
	private String recover_account_interest_wait;
	private String borrow_type;
	private String change_period;
	private String status_name;
	private String change_account;
	/**
	 * repay_last_time is plain text, so any date comparison or formatting needs parsing by the
	 * caller.
	 */
	private String repay_last_time;
	private String status;
	private String borrow_type_name;
	private String tender_id;
	public String getBorrow_type_name() {
		return borrow_type_name;
	}
	public void setBorrow_type_name(String borrow_type_name) {
		this.borrow_type_name = borrow_type_name;
	}
	public String getStatus_name() {
		return status_name;
	}
	public void setStatus_name(String status_name) {
		this.status_name = status_name;
	}
	public String getTender_id() {
		return tender_id;
	}
	public void setTender_id(String tender_id) {
		this.tender_id = tender_id;
	}
	public String getBorrow_type() {
		return borrow_type;
	}
	public void setBorrow_type(String borrow_type) {
		this.borrow_type = borrow_type;
	}
	public String getBorrow_nid() {
		return borrow_nid;
	}
	public void setBorrow_nid(String borrow_nid) {
		this.borrow_nid = borrow_nid;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
	public String getChange_period() {
		return change_period;
	}
	public void setChange_period(String change_period) {
		this.change_period = change_period;
	}
	public String getChange_account() {
		return change_account;
	}
	public void setChange_account(String change_account) {
		this.change_account = change_account;
	}
	public String getRepay_last_time() {
		return repay_last_time;
	}
	public void setRepay_last_time(String repay_last_time) {
		this.repay_last_time = repay_last_time;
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
	public String getRecover_account_capital_wait() {
		return recover_account_capital_wait;
	}
	public void setRecover_account_capital_wait(
			String recover_account_capital_wait) {
		this.recover_account_capital_wait = recover_account_capital_wait;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getChange_username() {
		return change_username;
	}
	public void setChange_username(String change_username) {
		this.change_username = change_username;
	}
}
