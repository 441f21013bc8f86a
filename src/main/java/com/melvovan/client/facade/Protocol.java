package com.melvovan.client.facade;

import com.pelnemex.common.safe.DES;
import com.pelnemex.common.safe.MD5;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 通信协议
 */

public class Protocol {
    public static final String PRIVATE_KEY = "XXXXXXXX";
    // The system property melvovan.post.url points uploads elsewhere, such as a local stand-in.
    public static final String POST_URL = System.getProperty("melvovan.post.url", "https://support.vendor.example/api/client");
    public static final String VERSION_NAME = "AndroidCommLib 1.0.0";

    /**
     * DES加密算法
     * @param src 原始数据
     * @param ts 时间戳
     * @param type 取值1~4
     * @return 加密后的数据
     */
    public static Map<String, String> encryptData(String src, long ts, int type) {
        if (src == null || type < 1 || type > 4) {
            return null;
        }

        String data;
        try {
            data = DES.encrypt(src, PRIVATE_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        String hash = MD5.getMD5(data + PRIVATE_KEY + ts);

        Map<String, String> encryptData = new LinkedHashMap<>();
        encryptData.put("data", data);
        encryptData.put("hash", hash);
        encryptData.put("type", "" + type);
        encryptData.put("ts", "" + ts);
        return encryptData;
    }
}
