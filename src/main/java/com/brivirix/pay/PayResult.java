/*
 * Parses the JSON string built from the payment result map into status, result and memo fields.
 */
package com.brivirix.pay;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方支付结果类
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {

        // Null or empty input leaves all three fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // getString throws when a key is missing, so fields after the missing key stay null while
        // earlier ones keep their values.
        try {
            JSONObject jsonObject = new JSONObject(rawResult);
            this.resultStatus = jsonObject.getString("resultStatus");
            this.result = jsonObject.getString("result");
            this.memo = jsonObject.getString("memo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + this.resultStatus + "};memo={" + this.memo + "};result={" + this.result + "}";
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
