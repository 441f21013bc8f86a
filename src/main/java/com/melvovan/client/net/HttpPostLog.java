/*
 * Uploads user feedback and files to Protocol.POST_URL as form POSTs through OkHttpUtils. Each
 * public method builds form fields from PostData.getFeedbackData, a file part, or both, then runs
 * the request synchronously on the calling thread. It passes the response body to isSuccess, which
 * reads the JSON "state" field. Any exception, including network failures, is printed and reported
 * as false, so callers see only a yes or no outcome.
 */
package com.melvovan.client.net;

import android.text.TextUtils;

import com.pelnemex.common.logger.Logger;
import com.melvovan.client.data.PostData;
import com.melvovan.client.facade.Protocol;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Description: 上传日志
 */

public class HttpPostLog {
    private static String TAG = "HttpPostLog";


    /**
     * 只上传消息
     * @param content 消息内容
     * @param contactInfo 联系方式
     * @param cacheLog 是否带上本地日志
     * @return 是否上传成功
     */
    public static boolean postMsg(String content, String contactInfo, boolean cacheLog) {
        try {
            Map<String, String> params = PostData.getFeedbackData(content, contactInfo, cacheLog);
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Protocol.POST_URL);
            postFormBuilder.params(params);
            RequestCall request = postFormBuilder.build();

            // execute() is synchronous, so this call blocks its thread until the server answers or
            // the request fails.
            Response response = request.execute();
            // An HTTP error status does not return false here; the body is still read and
            // isSuccess decides.
            if (response == null) {
                return false;
            }

            // string() reads the whole body into memory and closes it.
            return isSuccess(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 只上传文件
     * @param filePath 文件路径
     * @return 是否上传成功
     */
    public static boolean postFile(String filePath) {
        try {
            // A null path throws NullPointerException here, and that ends in the catch as false. A
            // path that does not exist fails later, when the request body is written, and also
            // returns false.
            File file = new File(filePath);

            //请求
            RequestCall requestCall = OkHttpUtils.post().addFile("file", file.getName(), file)
                    .url(Protocol.POST_URL).build();

            Response response = requestCall.execute();
            if (response == null) {
                return false;
            }
            return isSuccess(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 上传消息和文件
     * @param content 消息内容
     * @param contactInfo 联系方式
     * @param attachmentPath 附件路径
     * @param cacheLog 是否带上本地日志
     * @return 是否上传成功
     */
    public static boolean postMsgAndFile(String content, String contactInfo, String attachmentPath, boolean cacheLog) {
        try {
            Map<String, String> params = PostData.getFeedbackData(content, contactInfo, cacheLog);
            PostFormBuilder postFormBuilder = OkHttpUtils.post().params(params);
            // Unlike postFile, the attachment is optional here: a null or empty path, or a file
            // that does not exist, sends the message alone, and that upload can still succeed.
            if (!TextUtils.isEmpty(attachmentPath)) {
                File file = new File(attachmentPath);
                if (file.exists()) {
                    postFormBuilder.addFile("file", file.getName(), file);
                }
            }
            postFormBuilder.url(Protocol.POST_URL);

            RequestCall requestCall = postFormBuilder.build();
            Response response = requestCall.execute();
            if (response == null) {
                return false;
            }
            return isSuccess(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 判断返回的字符串是不是成功返回
     * @param response 服务器返回的字符串
     * @return 是否成功
     */
    private static boolean isSuccess(String response) {
        if (response == null) {
            return false;
        }

        try {
            JSONObject json = new JSONObject(response);
            // optString turns a numeric value into text, so {"state":1} and {"state":"1"} both
            // give "1" and true. {"state":"0"} gives false, and a missing key gives "", which is
            // also false. A body that is not JSON throws and is logged below.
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
