/*
 * Carries seven independent String values behind plain getters and setters, with no validation,
 * conversion or links between them. Each value starts as null until it is set.
 */
package com.android.ifm.facaishu.entity;

public class BeeRoundFragmentData {
	/**
	 * These field names start with a capital letter, so each setter can assign without this.
	 * because its lower-case parameter does not shadow the field.
	 */
	private String Bees;
	private String Bees_account;
	private String Commission;
	private String Complete;
	private String Sure;
	public String getYes_account() {
		return yes_account;
	}
	public void setYes_account(String yes_account) {
		this.yes_account = yes_account;
	}
	private String subscription;
	private String yes_account;
	public String getSubscription() {
		return subscription;
	}
	public void setSubscription(String subscription) {
		this.subscription = subscription;
	}
	public String getBees() {
		return Bees;
	}
	public void setBees(String bees) {
		Bees = bees;
	}
	public String getBees_account() {
		return Bees_account;
	}
	public void setBees_account(String bees_account) {
		Bees_account = bees_account;
	}
	public String getCommission() {
		return Commission;
	}
	public void setCommission(String commission) {
		Commission = commission;
	}
	public String getComplete() {
		return Complete;
	}
	public void setComplete(String complete) {
		Complete = complete;
	}
	public String getSure() {
		return Sure;
	}
	public void setSure(String sure) {
		Sure = sure;
	}
	
}
