/*
 * Reports one app run to Protocol.POST_URL. postRuntimeData turns a start time and a duration into
 * start and end values, gets form fields from PostData.getReportData, and posts them
 * synchronously. It then judges the JSON reply by its "state" field, in the same way as
 * HttpPostLog.
 */
package com.melvovan.client.net;

import com.pelnemex.common.logger.Logger;
import com.melvovan.client.data.PostData;
import com.melvovan.client.facade.Protocol;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 上传统计数据的工具类
 */

public class HttpPostStatistics {
    private static String TAG = "HttpPostStatistics";

    /** 上传应用启动和退出的时间戳 */
    public static boolean postRuntimeData(long[] data) {
        try {
            // data must be {start, duration} with both in the same unit; for example {1000, 250}
            // reports 1000 to 1250. A null array or one with fewer than two elements throws inside
            // the try, and the method returns false.
            long start = data[0];
            long duration = data[1];
            Map<String, String> params = PostData.getReportData(start, start + duration);
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Protocol.POST_URL);
            postFormBuilder.params(params);
            RequestCall request = postFormBuilder.build();

            Response response = request.execute();
            if (response == null) {
                return false;
            }

            return isSuccess(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private static boolean isSuccess(String response) {
        if (response == null) {
            return false;
        }

        try {
            JSONObject json = new JSONObject(response);
            // A "state" of 1 or "1" means success. A missing "state", any other value, or a body
            // that is not JSON all give false.
            String state = json.optString("state");
            if (state == null) {
                return false;
            }

            // 1：正常
            return state.equals("1");
        } catch (Exception e) {
            Logger.e(TAG, "isSuccess");
        }
        return false;
    }
}
