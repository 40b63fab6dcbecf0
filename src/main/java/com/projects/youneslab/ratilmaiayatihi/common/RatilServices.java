/*
 * Thin wrapper that builds a RatilDAO for the given context and service id and returns the DAO's
 * findAll list unchanged.
 */
package com.projects.youneslab.ratilmaiayatihi.common;

import android.content.Context;

import com.projects.youneslab.ratilmaiayatihi.dao.RatilDAO;
import com.projects.youneslab.ratilmaiayatihi.entity.AbstractEntity;

import java.util.List;

public class RatilServices {

    private RatilDAO ratilDAO;

    public RatilServices(Context ctx, int serviceId){
        this.ratilDAO = new RatilDAO(ctx, serviceId);
    }

    public List<AbstractEntity> findAll() {
        return ratilDAO.findAll();
    }

}
