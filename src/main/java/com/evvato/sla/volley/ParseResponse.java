package com.evvato.sla.volley;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Parse response.
 */
public class ParseResponse {

    /**
     * Parse hash map.
     *
     * @param jsonString the json string
     * @return the hash map
     */
    public  static HashMap<String,String> parse(String jsonString) {
        JSONObject reader = null;
        HashMap<String ,String> hashmap = new HashMap<>();
        try {
            reader = new JSONObject(jsonString);

            // Success needs "status" to equal "200" and "statusKey" to equal "SUCCESS", both
            // compared case-sensitively.
            if(reader.getString("status").equals(ResponseCodes.SUCC) && reader.getString("statusKey").equals(ResponseCodes.SUCCESS)) {

                hashmap.put("RESULT","SUCCESS");
                // The "results" array is stored as its JSON text, so callers have to parse it
                // again.
                hashmap.put("VALUE",String.valueOf(reader.getJSONArray("results")));
            } else {

                hashmap.put("RESULT","FAILED");
                hashmap.put("VALUE",null);
            }

        } catch (JSONException e) {
            // Malformed JSON or a missing key, "results" included, is reported as a failure.
            e.printStackTrace();
            hashmap.put("RESULT","FAILED");
            hashmap.put("VALUE",null);
        }

        return hashmap;
    }

}
