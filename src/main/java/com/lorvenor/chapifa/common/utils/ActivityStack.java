/*
 * Screens are registered by the add methods as they open. Each finish method later pops its list
 * from the tail, so the most recently added screen is closed first and the list ends empty. The
 * single instance is created lazily by getInstance and lives for the rest of the process, so every
 * caller shares the same lists.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Singleton holding one list per app section, so a whole flow of screens can be closed at once.
 * Each list grows only through its add method and is emptied by its finish method; the login and
 * live lists also drop finishing screens whenever a new one is added.
 */
public class ActivityStack {

    /**
     * Set once by getInstance and never cleared, so the lists it holds, and the Activity
     * references in them, stay reachable until each list is emptied.
     */
    private static ActivityStack instance;
    private List<Activity> splashActivities = new LinkedList<>();
    /**
     * Pruned of null and finishing screens on every addLiveActivity call, unlike the main, order,
     * shop, product and cart lists, which only shrink in their finish methods.
     */
    private List<Activity> liveActivities = new LinkedList<>();
    private List<Activity> searchActivities = new LinkedList<>();
    private List<Activity> mainActivities = new LinkedList<>();
    private List<Activity> loginActivities = new LinkedList<>();
    private List<Activity> productActivities = new LinkedList<>();
    private List<Activity> orderActivities = new LinkedList<>();
    private List<Activity> cartActivities = new LinkedList<>();
    private List<Activity> shopActivities = new LinkedList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {

        // The unlocked check lets later calls skip the lock; the second check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }

        return instance;
    }


    public void addMainActivity(Activity activity) {
        mainActivities.add(activity);
    }

    /** Drops the screens of a list that are gone or finishing, before a new one is added. */
    private static void dropFinished(List<Activity> activities) {
        // Removal goes through the iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity old = iterator.next();
            // Null entries are dropped here too, so a null passed to an adder is cleared on the
            // next add to that list.
            if (old == null || old.isFinishing()) {
                iterator.remove();
            }
        }
    }

    public void addLoginActivity(Activity activity) {
        dropFinished(loginActivities);
        loginActivities.add(activity);
    }

    public void addOrderActivity(Activity activity) {
        orderActivities.add(activity);
    }

    public void addShopActivity(Activity activity) {
        shopActivities.add(activity);
    }

    public void addProductActivity(Activity activity) {
        productActivities.add(activity);
    }

    public void addCartActivity(Activity activity) {
        cartActivities.add(activity);
    }

    public void addLiveActivity(Activity activity) {
        dropFinished(liveActivities);
        liveActivities.add(activity);
    }

    public void finishMainActivities() {
        // Each pass reads and removes the last entry before finishing it, so the list shrinks by
        // one every time and the loop ends even for null entries; for a list [A, B, C] the screens
        // finish in the order C, B, A.
        while (mainActivities.size() > 0) {
            Activity activity = mainActivities.get(mainActivities.size() - 1);
            mainActivities.remove(mainActivities.size() - 1);
            // Screens already finishing are removed from the list but not finished a second time.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishOrderActivities() {
        while (orderActivities.size() > 0) {
            Activity activity = orderActivities.get(orderActivities.size() - 1);
            orderActivities.remove(orderActivities.size() - 1);
            // Unlike the main, shop and live lists, this one calls finish on any non-null entry,
            // including one that is already finishing.
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void finishShopActivities() {
        while (shopActivities.size() > 0) {
            Activity activity = shopActivities.get(shopActivities.size() - 1);
            shopActivities.remove(shopActivities.size() - 1);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishProductActivities() {
        while (productActivities.size() > 0) {
            Activity activity = productActivities.get(productActivities.size() - 1);
            productActivities.remove(productActivities.size() - 1);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void finishLiveActivities() {
        while (liveActivities.size() > 0) {
            Activity activity = liveActivities.get(liveActivities.size() - 1);
            liveActivities.remove(liveActivities.size() - 1);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishCartActivities() {
        while (cartActivities.size() > 0) {
            Activity activity = cartActivities.get(cartActivities.size() - 1);
            cartActivities.remove(cartActivities.size() - 1);
            if (activity != null) {
                activity.finish();
            }
        }
    }


}
