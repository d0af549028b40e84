/*
 * Holds three bonus amounts as doubles, each defaulting to 0.0. Nothing here checks that
 * aggregate_amount relates to the other two.
 */
package com.android.ifm.facaishu.entity;

public class MyBonusEntity {
    
    private double aggregate_amount;
    private double Received_amount; 
    private double Not_receiving_amount;
    public double getAggregate_amount() {
        return aggregate_amount;
    }
    public void setAggregate_amount(double aggregate_amount) {
        this.aggregate_amount = aggregate_amount;
    }
    public double getReceived_amount() {
        return Received_amount;
    }
    public void setReceived_amount(double received_amount) {
        // No "this." is needed here. The parameter received_amount differs in case from the field
        // Received_amount, and Java names are case-sensitive, so this assignment writes the field.
        Received_amount = received_amount;
    }
    public double getNot_receiving_amount() {
        return Not_receiving_amount;
    }
    public void setNot_receiving_amount(double not_receiving_amount) {
        Not_receiving_amount = not_receiving_amount;
    }
   
    
    
    
}
