/*
 * Holds app-wide lists shared between screens. As interface fields they are implicitly public
 * static final, so the references never change. Callers update the contents in place, for example
 * with clear() and then addAll(), rather than assigning new lists.
 */
package com.melvevia.rechargeprimenew.entity;

import com.melvevia.rechargeprimenew.entityResponse.CircleObject;
import com.melvevia.rechargeprimenew.entityResponse.CountryObject;
import com.melvevia.rechargeprimenew.entityResponse.Coupon;
import com.melvevia.rechargeprimenew.entityResponse.RechargeDetailsObject;
import com.melvevia.rechargeprimenew.entityResponse.Record;

import java.util.ArrayList;
import java.util.List;

public interface Globle {
    List<CircleObject> gl_circleList = new ArrayList<CircleObject>();
    List<Record> gl_records = new ArrayList<Record>();
    List<Coupon> gl_coupon = new ArrayList<Coupon>();

    List<RechargeDetailsObject> gl_RechargeDetails = new ArrayList<RechargeDetailsObject>();

    List<CountryObject> gl_StateList = new ArrayList<CountryObject>();
    List<CountryObject> gl_DistrictList = new ArrayList<CountryObject>();
    /**
     * Holds boxed Integer ids, so contains() and remove(Object) compare by value.
     */
    List<Integer> favRechargeId = new ArrayList<>();
}
