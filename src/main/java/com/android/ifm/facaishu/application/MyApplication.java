/*
 * Keeps one list of activities per multi-screen flow (login, registration, user info, email,
 * password change, bidding, goods purchase) so all screens of a flow can be closed together when
 * it ends. Each flow has an add method that appends an activity and a finish method that calls
 * finish on every recorded activity in insertion order and then empties the list. The lists live
 * on the object returned by getInstance, so callers must use that accessor to share them.
 */
package com.android.ifm.facaishu.application;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
    private static MyApplication instance;

    /**
     * Creates the instance on first call and returns the same object afterwards, so every caller
     * of getInstance sees the same lists.
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    /**
     * Activities are removed once the flow is finished, so finished ones are not kept.
     */
    private List<Activity> loginLineList = new LinkedList<>();

    /**
     * An activity stays referenced here until finishLoginLineActivities runs; nothing else removes
     * it, and adding the same activity twice stores it twice.
     */
    public void addLoginLineActivity(Activity activity) {
        loginLineList.add(activity);
    }

    public void finishLoginLineActivities() {
        // Calling finish on an activity that has already finished does no harm, and the list is
        // cleared afterwards.
        for (Activity activity : loginLineList) {
            activity.finish();
        }
        loginLineList.clear();
    }

    /**
     * The registration, user info, email, password, bid and goods-purchase lists below repeat the
     * login pattern exactly, each with its own add and finish pair.
     */
    private List<Activity> registLineList = new LinkedList<>();

    public void addRegistLineActivity(Activity activity) {
        registLineList.add(activity);
    }

    public void finishRegistLineActivities() {
        for (Activity activity : registLineList) {
            activity.finish();
        }
        registLineList.clear();
    }

    private List<Activity> userInfoLineList = new LinkedList<>();

    public void addUserInfoLineActivity(Activity activity) {
        userInfoLineList.add(activity);
    }

    public void finishUserInfoLineActivities() {
        for (Activity activity : userInfoLineList) {
            activity.finish();
        }
        userInfoLineList.clear();
    }

    private List<Activity> emailLineList = new LinkedList<>();

    public void addEmailLineActivity(Activity activity) {
        emailLineList.add(activity);
    }

    public void finishEmailLineActivities() {
        for (Activity activity : emailLineList) {
            activity.finish();
        }
        emailLineList.clear();
    }

    private List<Activity> modifyPasswordLineList = new LinkedList<>();

    public void addModifyPasswordLineActivity(Activity activity) {
        modifyPasswordLineList.add(activity);
    }

    public void finishModifyPasswordLineActivities() {
        for (Activity activity : modifyPasswordLineList) {
            activity.finish();
        }
        modifyPasswordLineList.clear();
    }

    private List<Activity> bidLineList = new LinkedList<>();

    public void addBidLineActivity(Activity activity) {
        bidLineList.add(activity);
    }

    /**
     * Finishing an empty list does nothing; clearing after the loop lets the next bid flow start
     * from an empty list.
     */
    public void finishBidLineActivities() {
        for (Activity activity : bidLineList) {
            activity.finish();
        }
        bidLineList.clear();
    }

    private List<Activity> goodsBuyLineList = new LinkedList<>();

    public void addGoodsBuyLineActivity(Activity activity) {
        goodsBuyLineList.add(activity);
    }

    public void finishGoodsBuyLineActivities() {
        for (Activity activity : goodsBuyLineList) {
            activity.finish();
        }
        goodsBuyLineList.clear();
    }
}
