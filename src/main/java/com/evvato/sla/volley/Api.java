package com.evvato.sla.volley;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The type Api.
 */
public abstract class Api {
    /**
     * The Server host name.
     */
    public static final String SERVER_HOST_NAME = "https://api.example/offsite";
    /**
     * The constant SERVER.
     */
    public static final String SERVER ="Test";

    /**
     * The constant STATUS_SUCCESS.
     */
    protected static final int STATUS_SUCCESS = 200;

    /**
     * The query-string pieces, each "?key=value" or "&key=value".
     */
    ArrayList<String> queryParams = new ArrayList<>();

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    /**
     * Create url.
     *
     * @param key   the key
     * @param value the value
     */
    protected void createUrl(String key,String value){
        // Blank or null values are skipped, so the key never shows up in the query string at all.
        if(!(TextUtils.isEmpty(value))){
            // The first stored pair takes '?' and later ones take '&'. For example,
            // createUrl("a","1") then createUrl("b","2") stores "?a=1" and "&b=2".
            if(queryParams.isEmpty()){
                queryParams.add("?"+key+"="+Uri.encode(value));
            }else{
                queryParams.add("&"+key+"="+Uri.encode(value));
            }
        }
    }

    /**
     * Clear params.
     */
    protected void clearParams(){
        queryParams.clear();
    }

    /**
     * Add params.
     *
     * @param builder the builder
     */
    protected void addParams(StringBuilder builder){
        // Pairs are appended in the order they were added. The builder should already hold the
        // path without a query.
        for(String param:queryParams){
            builder.append(param);
        }
    }
}
