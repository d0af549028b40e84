/*
 * Holds a detail record as private fields behind plain getters and setters, plus a toString that
 * lists every declared field by reflection. Setters store values as given and getters return them,
 * with no checks or derived values. No field depends on another, so calls can come in any order.
 * Every field is a primitive or a String, so the Serializable marker lets Java serialization write
 * the whole object with no other types involved. Because toString reads field names directly,
 * renaming or adding a field changes its output.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class BidDetailMainData implements Serializable{
	private String buy_new;
	public String getBuy_new() {
		return buy_new;
	}

	public void setBuy_new(String buy_new) {
		this.buy_new = buy_new;
	}

	public double getDistribute_account_min() {
		return distribute_account_min;
	}

	public void setDistribute_account_min(double distribute_account_min) {
		this.distribute_account_min = distribute_account_min;
	}

	public long getBorrow_id() {
		return borrow_id;
	}

	public void setBorrow_id(long borrow_id) {
		this.borrow_id = borrow_id;
	}

	/**
	 * borrow_id is a long while tender_id below is an int, and both read 0 until set.
	 */
	private long borrow_id;
	private double distribute_account_min;
	public String getFz_moeny() {
		return fz_moeny;
	}

	public void setFz_moeny(String fz_moeny) {
		this.fz_moeny = fz_moeny;
	}

	public double getFz_account_min() {
		return fz_account_min;
	}

	public void setFz_account_min(double fz_account_min) {
		this.fz_account_min = fz_account_min;
	}

	/**
	 * fz_moeny is text while fz_account_min is a double, so comparing an entered amount against
	 * both needs the String parsed first.
	 */
	private String fz_moeny;
	private double fz_account_min;
	private String change_fee;
	public String getChange_fee() {
		return change_fee;
	}

	public void setChange_fee(String change_fee) {
		this.change_fee = change_fee;
	}

	private String risk_measures;

	public String getRisk_measures() {
		return risk_measures;
	}

	public void setRisk_measures(String risk_measures) {
		this.risk_measures = risk_measures;
	}

	public String getBorrow_type() {
		return borrow_type;
	}

	public void setBorrow_type(String borrow_type) {
		this.borrow_type = borrow_type;
	}

	private String borrow_type;
	public int getBorrow_success_num() {
		return borrow_success_num;
	}

	public void setBorrow_success_num(int borrow_success_num) {
		this.borrow_success_num = borrow_success_num;
	}

	public int getBorrow_loan_num() {
		return borrow_loan_num;
	}

	public void setBorrow_loan_num(int borrow_loan_num) {
		this.borrow_loan_num = borrow_loan_num;
	}

	private int borrow_success_num;
	private int borrow_loan_num;

	public double getChange_account() {
		return change_account;
	}

	public void setChange_account(double change_account) {
		this.change_account = change_account;
	}

	public int getTender_id() {
		return tender_id;
	}

	public void setTender_id(int tender_id) {
		this.tender_id = tender_id;
	}

	public double getAccount_rest() {
		return account_rest;
	}

	public void setAccount_rest(double account_rest) {
		this.account_rest = account_rest;
	}

	private double change_account;



	/**
	 * 优惠券条数
	 *
	 */
	private int gift_count;
	/**
	 * An int, narrower than the long tender_id in BeeRoundListMainData, so a value above
	 * 2147483647 cannot be stored here.
	 */
	private int tender_id;
	private double account_rest;


	public int getGift_count() {
		return gift_count;
	}

	public void setGift_count(int gift_count) {
		this.gift_count = gift_count;
	}

	/**
	 * The accessor names follow the field _balance with its leading underscore, giving get_balance
	 * and set_balance rather than getBalance.
	 */
	public double get_balance() {
		return _balance;
	}

	public void set_balance(double _balance) {
		this._balance = _balance;
	}

	private double _balance;


	private double precent;

	public double getPrecent() {
		return precent;
	}

	public void setPrecent(double precent) {
		this.precent = precent;
	}

	public long getBorrow_nid() {
		return borrow_nid;
	}

	public void setBorrow_nid(long borrow_nid) {
		this.borrow_nid = borrow_nid;
	}

	private long borrow_nid;

	public String getUser_agent() {
		return user_agent;
	}

	public void setUser_agent(String user_agent) {
		this.user_agent = user_agent;
	}

	private String user_agent;
	private String type;
	/**
	 * tender_times reads 0 until set, so zero tenders and an unset count look the same.
	 */
	private int tender_times ;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getTender_times() {
		return tender_times;
	}

	public void setTender_times(int tender_times) {
		this.tender_times = tender_times;
	}

	public String getBorrow_period_name() {
		return borrow_period_name;
	}

	public void setBorrow_period_name(String borrow_period_name) {
		this.borrow_period_name = borrow_period_name;
	}

	public String getAmount_account() {
		return amount_account;
	}

	public void setAmount_account(String amount_account) {
		this.amount_account = amount_account;
	}

	public double getRepay_account_capital_wait() {
		return repay_account_capital_wait;
	}

	public void setRepay_account_capital_wait(double repay_account_capital_wait) {
		this.repay_account_capital_wait = repay_account_capital_wait;
	}

	private String borrow_period_name;
	private String amount_account;
	private double repay_account_capital_wait;
	private String status_type_name;

	public String getStatus_type_name() {
		return status_type_name;
	}

	public void setStatus_type_name(String status_type_name) {
		this.status_type_name = status_type_name;
	}

	public int getBorrow_period() {
		return borrow_period;
	}

	public void setBorrow_period(int borrow_period) {
		this.borrow_period = borrow_period;
	}

	public String getBorrow_type_name() {
		return borrow_type_name;
	}

	public void setBorrow_type_name(String borrow_type_name) {
		this.borrow_type_name = borrow_type_name;
	}

	/**
	 * borrow_period is an int here but a String in BeeRoundListMainData. Converting the text with
	 * Integer.parseInt throws on null or non-numeric input.
	 */
	private int borrow_period;
	private String borrow_type_name;

	public double getBorrow_account_yes() {
		return borrow_account_yes;
	}

	public void setBorrow_account_yes(double borrow_account_yes) {
		this.borrow_account_yes = borrow_account_yes;
	}

	public String getBorrow_style() {
		return borrow_style;
	}

	public void setBorrow_style(String borrow_style) {
		this.borrow_style = borrow_style;
	}

	private double borrow_account_yes;
	private String borrow_style;
	private String result;
	private String borrow_contents;
	/**
	 * borrow_apr is a double here but a String in BeeRoundListMainData, so rates copied between
	 * the two need formatting or parsing.
	 */
	private double borrow_apr;
	private String addtime;

	public double getBorrow_account_scale() {
		return borrow_account_scale;
	}

	public void setBorrow_account_scale(double borrow_account_scale) {
		this.borrow_account_scale = borrow_account_scale;
	}

	public double getRepay_account_interest_wait() {
		return repay_account_interest_wait;
	}

	public void setRepay_account_interest_wait(double repay_account_interest_wait) {
		this.repay_account_interest_wait = repay_account_interest_wait;
	}

	public String getBorrow_end_time() {
		return borrow_end_time;
	}

	public void setBorrow_end_time(String borrow_end_time) {
		this.borrow_end_time = borrow_end_time;
	}

	public String getStyle_title() {
		return style_title;
	}

	public void setStyle_title(String style_title) {
		this.style_title = style_title;
	}

	public double getBorrow_account_wait() {
		return borrow_account_wait;
	}

	public void setBorrow_account_wait(double borrow_account_wait) {
		this.borrow_account_wait = borrow_account_wait;
	}

	private double borrow_account_scale;
	private double repay_account_interest_wait;
	private String borrow_end_time;
	private String style_title;
	private double borrow_account_wait;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getBorrow_contents() {
		return borrow_contents;
	}

	public void setBorrow_contents(String borrow_contents) {
		this.borrow_contents = borrow_contents;
	}

	public double getBorrow_apr() {
		return borrow_apr;
	}
	public void setBorrow_apr(double borrow_apr) {
		this.borrow_apr = borrow_apr;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	private String name;
	private double tender_account_min;
	private String account;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getTender_account_min() {
		return tender_account_min;
	}

	public void setTender_account_min(double tender_account_min) {
		this.tender_account_min = tender_account_min;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	private int number;

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	private String gift_content;

	public String getGift_content() {
		return gift_content;
	}

	public void setGift_content(String gift_content) {
		this.gift_content = gift_content;
	}



	private String vouch_org;

	public String getVouch_org() {
		return vouch_org;
	}

	public void setVouch_org(String vouch_org) {
		this.vouch_org = vouch_org;
	}

	/**
	 * Builds ClassName[...] from getDeclaredFields, appending name=value, a newline and a comma
	 * for each field, then cutting off the final comma. For two fields a=1 and b=null the loop
	 * builds a=1, newline, comma, b=null, newline, comma, and the result ends with b=null and a
	 * newline before the closing bracket. Private fields can be read without setAccessible because
	 * the calling code belongs to this class. Any exception skips that field silently.
	 * getDeclaredFields returns fields in no specified order, so the output order may differ
	 * between runtimes.
	 */
	@Override
	public String toString() {
		String values ="";
		// This array is only used for its length, which guards the substring below. With zero
		// fields, values stays empty and substring(0, -1) would throw.
		Field[] fields = this.getClass().getDeclaredFields();
		for(Field field:this.getClass().getDeclaredFields()){
			try {
				// String concatenation turns a null field into the text null and primitives into
				// their decimal form. For example, an unset precent prints as 0.0 and an unset
				// name as null.
				values = values+field.getName()+"="+field.get(this)+"\n,";
			} catch (Exception e) {
			}
		}
		// drop the trailing comma
		return this.getClass().getSimpleName()+"[" +(fields.length==0?values : values.substring(0, values.length()-1))+"]";
	}
}
