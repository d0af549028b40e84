/*
 * Holds the account part of the user centre reply as twelve String fields, each with a plain
 * getter and setter. It is nested as account_result inside UserCenterResponse. Because it
 * implements Serializable, Java serialization of that parent can write this object too, together
 * with all its String fields.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;

public class UserCenterAccountResultEntity implements Serializable {

	/** 投资总金额 */
	private String _total;
	/** 可用余额 account_balance */
	private String _balance;
	/** 账户计算值 */
	private String count;
	/** 账户现金 */
	private String jackpot;
	/** 冻结金额 */
	private String huifu;
	/** 待收金额 */
	private String recover_yes_profit;
	/** 个人额度 */
	private String credit_use;
	/** 会员等级 */
	private String credit_grade;
	/** 登陆密码状态 */
	private String status;
	/** 累计净利息 */
	private String recover_yes_interest;
	/** 管理员qq */
	private String con_kefu_qq;
	/** 默认头像 */
	private String fileurl;

	public String getCon_kefu_qq() {
		return con_kefu_qq;
	}

	public void setCon_kefu_qq(String con_kefu_qq) {
		this.con_kefu_qq = con_kefu_qq;
	}

	public String getFileurl() {
		return fileurl;
	}

	public void setFileurl(String fileurl) {
		this.fileurl = fileurl;
	}

	/**
	 * The leading underscore of _total carries into the accessor names, giving get_total and
	 * set_total rather than getTotal. The same holds for _balance.
	 */
	public String get_total() {
		return _total;
	}

	public void set_total(String _total) {
		this._total = _total;
	}

	/**
	 * Like every amount here, the balance is text. It must be parsed before any sum or comparison,
	 * and it reads null rather than 0 when unset.
	 */
	public String get_balance() {
		return _balance;
	}

	public void set_balance(String _balance) {
		this._balance = _balance;
	}

	public String getCredit_use() {
		return credit_use;
	}

	public void setCredit_use(String credit_use) {
		this.credit_use = credit_use;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getJackpot() {
		return jackpot;
	}

	public void setJackpot(String jackpot) {
		this.jackpot = jackpot;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRecover_yes_profit() {
		return recover_yes_profit;
	}

	public void setRecover_yes_profit(String recover_yes_profit) {
		this.recover_yes_profit = recover_yes_profit;
	}

	public String getCredit_grade() {
		return credit_grade;
	}

	public void setCredit_grade(String credit_grade) {
		this.credit_grade = credit_grade;
	}

	public String getRecover_yes_interest() {
		return recover_yes_interest;
	}

	public void setRecover_yes_interest(String recover_yes_interest) {
		this.recover_yes_interest = recover_yes_interest;
	}

	public String getHuifu() {
		return huifu;
	}

	public void setHuifu(String huifu) {
		this.huifu = huifu;
	}
}
